/*
 * Routes straight to DashboardActivity and finishes, so back does not return to this screen.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;

import java.util.ArrayList;

/**
 * Launcher: opens the home screen and finishes. Holds the device's video list, filled by MainActivity
 * and shown by VideoListActivity.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Static, so the list lives as long as the process and every activity sees the same instance;
     * it starts empty.
     */
    public static ArrayList<VideoModel2> videoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}
