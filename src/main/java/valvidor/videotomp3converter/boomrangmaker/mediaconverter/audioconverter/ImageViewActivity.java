/*
 * onCreate inflates activity_image_view and passes the string from the launching intent's "ivPath"
 * extra straight to Glide. Glide loads it off the main thread and ties the request to this
 * activity's lifecycle, so closing the screen stops the load.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the image file given by the "ivPath" extra full screen.
 */
public class ImageViewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ImageView imageView = findViewById(R.id.imageView);
        Glide.with(this).load(getIntent().getStringExtra("ivPath")).into(imageView);
    }
}
