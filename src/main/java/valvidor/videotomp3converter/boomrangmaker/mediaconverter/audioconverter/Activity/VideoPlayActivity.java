/*
 * Plays one video whose location comes from the "URL" intent extra in a PlayerView, with the
 * player built in onCreate by a chain of builder calls. The activity implements both player
 * interfaces itself, and their callbacks are all empty, apart from Z and Y, which return false.
 * Back and destroy both call player.R() when a player exists. The title bar shows the last path
 * segment of the location.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;

import h.a.a.a.d_2;

import java.io.File;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class VideoPlayActivity extends AppCompatActivity implements h.a.a.a.c_2, d_2 {

    /**
     * Stays "" unless the intent supplies the "URL" extra.
     */
    public String videoUrl = "";
    public h.a.a.a.b_2 player;
    public PlayerView playerView;
    public TextView fileNameView;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        // Checked because player is assigned only at the end of onCreate.
        if (player != null) {
            player.R();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.R();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        VideoView videoView = findViewById(R.id.video_view);
        playerView = findViewById(R.id.exoPlayerView);

        ProgressBar progressBar = findViewById(R.id.progressBar);
        fileNameView = findViewById(R.id.txtFileName);
        backButton = findViewById(R.id.ivBack);

        Intent intent = getIntent();
        if (intent != null) {
            videoUrl = intent.getStringExtra("URL");
        }

        h.a.a.a.b_2.b_3 playerBuilder = new h.a.a.a.b_2.b_3(this, playerView);

        playerBuilder.l(videoUrl);

        playerBuilder.i(true);
        playerBuilder.e(false);
        playerBuilder.c(savedInstanceState);
        playerBuilder.k(true);
        playerBuilder.b(getResources().getColor(R.color.white));
        playerBuilder.g();
        playerBuilder.a(false, false);
        playerBuilder.h();

        // The activity itself is handed to the builder twice, once for each listener interface it
        // implements.
        playerBuilder.f(this);
        playerBuilder.j(this);

        // The built player is kept so that onBackPressed and onDestroy can call R() on it.
        player = playerBuilder.d();

        // Only the last path segment is shown, for example /movies/clip.mp4 shows clip.mp4.
        fileNameView.setText(new File(videoUrl).getName());
        backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * This callback and the ones that follow are deliberately empty, so no player event changes
     * this screen.
     */
    public void W(boolean isLoading, long bufferedPosition, int bufferedPercentage) {
    }

    public void d0(int currentWindowIndex) {

    }

    public void c0(int currentWindowIndex) {

    }

    public void a0(int currentWindowIndex) {

    }

    public void e0(int currentWindowIndex) {

    }

    public void f0(int currentWindowIndex) {

    }

    public void b0(String errorString) {
    }

    public void U(boolean isToPrepare) {
    }

    public void k0() {
    }

    public void i0(int window, long position, boolean isResumeWhenReady) {

    }

    public void h0(int currentWindowIndex, int nextWindowIndex, boolean isPlayBackStateReady) {

    }

    public void X(boolean isMuted) {
    }

    public void j0() {
    }

    /**
     * Always returns false, as does Y.
     */
    public boolean Z() {
        return false;
    }

    public boolean Y() {
        return false;
    }

    public void V() {

    }

    public void g0(ImageView imageView) {

    }

}
