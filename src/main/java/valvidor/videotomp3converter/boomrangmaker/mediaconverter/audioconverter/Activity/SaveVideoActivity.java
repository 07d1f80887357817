/*
 * Shows the result of a conversion after copying it into a public Downloads folder, and lets the
 * user preview, play or share it, or go on to the creations list. onCreate reads the output path
 * and a save type from the intent, copies the file, and then bindViews chooses one of four layouts
 * by that type. The mp4 and split types show a thumbnail and a duration, GIF shows the animation,
 * and any other type is treated as audio. Every click handler reads the shared outputPath field.
 * The audio sheet keeps its MediaPlayer in a field that is used across later clicks.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.editor.AppHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SaveVideoActivity extends AppCompatActivity {


    /**
     * Must be set before bindViews runs, because the name, duration, thumbnail and all click
     * handlers read it.
     */
    public String outputPath;
    public LinearLayout playVideoButton, myCreationButton;
    public LinearLayout shareVideoButton;
    public TextView fileNameText, videoNameText, durationText;
    public ImageView videoThumbnail, backButton;
    public CardView videoCardView;
    /**
     * Each showMusicPlayerDialog call replaces this with a new player, and the sheet's play, seek
     * and cancel controls act on whichever player is current.
     */
    public MediaPlayer mediaPlayer;
    public LinearLayout saveVideoLayout;
    /**
     * Compared with String.matches, so "mp4", "split" and "GIF" must match the whole string
     * exactly, and any other value takes the audio path. It must not be null when bindViews or
     * shareFile runs.
     */
    public String saveType;

    public AppHelper adManager;

    public FrameLayout bannerLayout;
    public View customLayout;
    public GifImageView gifView;

    public FrameLayout adPlaceholder;


    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    /**
     * The review prompt counter: onCreate turns 6 back to 0 and requests the review flow only when
     * the counter is 5.
     */
    public int reviewStep;
    // Runs the music sheet's seek bar updates, one loop at a time.
    public final Handler seekBarHandler = new Handler();

    /**
     * The order matters here: the copy must finish and outputPath must be updated before bindViews
     * reads it. adManager must also exist before bindViews, because bindViews loads the banner
     * through it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_save_video);
        Intent intent = getIntent();
        outputPath =intent.getStringExtra("OutPut");
        saveType = intent.getStringExtra("Save");

        // Copy the result into Downloads/<app name>
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), getResources().getString(R.string.app_name));

        // If the folder can't be created, the copy below fails and the caller's path is kept.
        if (!file.exists()) {

            file.mkdirs();
        }
        // The copy keeps the source file's name, so a file with the same name already in the
        // folder is overwritten by FileOutputStream.
        File copiedFile = new File(file, new File(outputPath).getName());
        // From here on outputPath names the copy in Downloads, not the file the caller passed in.
        // A failed copy keeps the file the caller passed in.
        if (copyFile(outputPath, copiedFile.getAbsolutePath())) {
            outputPath = copiedFile.getAbsolutePath();
        }
        adManager = new AppHelper();


        bindViews();



        adPlaceholder = findViewById(R.id.fl_adplaceholder);




        if (reviewStep == 6) {
            reviewStep = 0;
        }

        // Launch the in-app review flow when the counter reaches 5
        if (reviewStep == 5) {
            reviewManager = ReviewManagerFactory.create(this);

            // requestReviewFlow works asynchronously, so the flow is launched only from its
            // completion callback and only if the request succeeded.
            Task<ReviewInfo> request = reviewManager.requestReviewFlow();

            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        reviewInfo = task.getResult();
                        Task<Void> flow = reviewManager.launchReviewFlow(SaveVideoActivity.this, reviewInfo);
                        flow.addOnSuccessListener(result -> {
                        });
                    }
                }
            });

            reviewStep++;
        }


        backButton.setOnClickListener(this::closeScreen);

        shareVideoButton.setOnClickListener(this::shareOutput);

        myCreationButton.setOnClickListener(this::openMyCreation);



    }

    private void shareOutput(View view) {

        shareFile(outputPath);

    }

    /**
     * finish removes this screen, so pressing back in the creations list does not return here.
     */
    private void openMyCreation(View view) {

        startActivity(new Intent(this, MyCreationActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void closeScreen(View view) {

        finish();
    }

    /**
     * Copies in 1024-byte chunks and returns whether the whole copy was written. Every exception
     * is swallowed and gives false, with both streams closed. The media scan runs only when the
     * whole copy has finished.
     */
    public final boolean copyFile(String inputPath, String outputPath) {
        // For example, a 2500-byte file is read in chunks of 1024, 1024 and 452 bytes, and then
        // read returns -1, which ends the loop. The try-with-resources also closes both streams
        // after the explicit closes, and closing a file stream twice has no effect.
        try (InputStream in = new FileInputStream(inputPath);
             OutputStream out = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
            // The scan uses the destination path, so the media index learns about the copy and not
            // the source.
            scanMediaFile(outputPath);
            return true;

        } catch (FileNotFoundException e) {

        } catch (Exception e) {

        }
        return false;
    }

    /**
     * scanFile runs asynchronously and its callback only logs the path. A null MIME type array
     * lets the scanner infer the type from the file extension.
     */
    public final void scanMediaFile(String file) {
        MediaScannerConnection.scanFile(this, new String[]{file},
                null,
                (path, uri) -> {
                    Log.i("TAG", "Finished scanning " + path);
                });
    }

    /**
     * Both branches turn the file into a content URI from the app's FileProvider, with the
     * authority built as the package name plus ".fileprovider". getUriForFile throws if the file
     * lies outside the paths configured for that provider.
     */
    public void shareFile(String filePath) {

        // A split result is a video too, and a GIF goes out as image/gif.
        if (saveType.matches("mp4") || saveType.matches("split")) {
            Uri uri = FileProvider.getUriForFile(this,
                    this.getPackageName() + ".fileprovider", new File(filePath));
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("video/*");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Create By : Video to MP3 converter \n\n https://play.google.com/store/apps/details?id=" + this.getPackageName());
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(sharingIntent, "Share Video"));
        } else {
            // This branch reads outputPath, not filePath. The only shown caller passes
            // outputPath, so both name the same file.
            Uri uri = FileProvider.getUriForFile(this,
                    this.getPackageName() + ".fileprovider", new File(outputPath));
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType(saveType.matches("GIF") ? "image/gif" : "audio/*");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Create By : Video to MP3 converter \n\n https://play.google.com/store/apps/details?id=" + this.getPackageName());
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(sharingIntent, "Share Audio"));
        }


    }

    /**
     * Expects outputPath, saveType and adManager to be set already. Some of the views it looks up
     * are kept only in local variables.
     */
    public void bindViews() {

        fileNameText = findViewById(R.id.txtFileName);
        videoNameText = findViewById(R.id.txtVideoName);

        durationText = findViewById(R.id.videoDuration);

        myCreationButton = findViewById(R.id.MyCreation);
        shareVideoButton = findViewById(R.id.ShareVideo);
        playVideoButton = findViewById(R.id.lPlayVideo);
        ImageView musicPlayIcon = findViewById(R.id.ivMusicPlay);
        ImageView shareIcon = findViewById(R.id.ivShare);
        videoCardView = findViewById(R.id.cardVideoView);
        videoThumbnail = findViewById(R.id.ivVideoView);
        backButton = findViewById(R.id.ivBack);
        ImageView playButton = findViewById(R.id.ivPlay);
        saveVideoLayout = findViewById(R.id.lSaveVideo);
        gifView = findViewById(R.id.ivGIfView);


        File output = new File(outputPath);

        fileNameText.setText(output.getName());
        RelativeLayout adLayout = findViewById(R.id.linMainAds);
        ImageView adImageView = findViewById(R.id.ivInterImage);
        VideoView adVideoView = findViewById(R.id.ivInterVideoView);
        LottieAnimationView adLottieAnimationView = findViewById(R.id.ivInterLottie);
        customLayout = findViewById(R.id.customLayout);
        bannerLayout = findViewById(R.id.frameBanner);
        // The banner goes into the frameBanner container; the loading itself happens in AppHelper.
        adManager.loadBannerAd(this, bannerLayout);







        // The mp4 and split branches set the same views. They differ only in playback: mp4 opens
        // VideoPlayActivity inside the app, while split hands the file to an outside player.
        if (saveType.matches("mp4")) {

            videoThumbnail.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            saveVideoLayout.setVisibility(View.VISIBLE);
            videoCardView.setVisibility(View.VISIBLE);
            String fileName = new File(outputPath).getName();
            videoNameText.setText(fileName);
            durationText.setVisibility(View.VISIBLE);
            // If the metadata can't be read, getVideoDuration returns an empty string, and the
            // duration label is left blank.
            String durationStr = getVideoDuration(new File(outputPath));
            durationText.setText(durationStr);
            // asBitmap makes Glide decode a single still frame from the video file for the
            // thumbnail.
            Glide.with(getApplicationContext())
                    .asBitmap().load(new File(outputPath).getAbsolutePath())
                    .into(videoThumbnail);
            playVideoButton.setOnClickListener(this::openVideoPlayer);


        } else if (saveType.matches("split")) {
            gifView.setVisibility(View.GONE);
            videoThumbnail.setVisibility(View.VISIBLE);
            saveVideoLayout.setVisibility(View.VISIBLE);
            videoCardView.setVisibility(View.VISIBLE);
            String fileName = new File(outputPath).getName();
            videoNameText.setText(fileName);
            durationText.setVisibility(View.VISIBLE);
            String durationStr = getVideoDuration(new File(outputPath));
            durationText.setText(durationStr);
            Glide.with(getApplicationContext())
                    .asBitmap().load(new File(outputPath).getAbsolutePath())
                    .into(videoThumbnail);

            playVideoButton.setOnClickListener(this::openVideoExternally);


        } else if (saveType.matches("GIF")) {

            videoThumbnail.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            videoCardView.setVisibility(View.GONE);
            File imgFile = new File(outputPath);

            // If GifDrawable can't read the file, the view gets no background; the error is only
            // printed, and the file name is still shown.
            try {
                GifDrawable gifFromFile = new GifDrawable(imgFile);

                gifView.setBackground(gifFromFile);

            } catch (IOException e) {
                e.printStackTrace();

            }



            String fileName = new File(outputPath).getName();

            videoNameText.setText(fileName);


            durationText.setVisibility(View.GONE);

        } else {

            gifView.setVisibility(View.GONE);
            videoCardView.setVisibility(View.GONE);
            durationText.setVisibility(View.VISIBLE);

            // This temporary player only reads the duration and is released straight away, so the
            // later playback uses a separate player.
            MediaPlayer mp = MediaPlayer.create(this, Uri.parse(outputPath));
            // The duration is in milliseconds, and formatTime turns it into HH:MM:SS. A file the
            // player can't open shows 00:00:00.
            int duration = 0;
            if (mp != null) {
                duration = mp.getDuration();
                mp.release();
            }
            String fileName = new File(outputPath).getName();

            videoNameText.setText(fileName);

            durationText.setText(formatTime(duration));
            playVideoButton.setOnClickListener(this::onPlayAudioClick);


        }

    }

    private void openVideoPlayer(View view) {

        Intent intent = new Intent(this, VideoPlayActivity.class);
        // VideoPlayActivity receives the path under the "URL" key.
        intent.putExtra("URL", outputPath);
        startActivity(intent);
    }

    private void openVideoExternally(View view) {

        // The file is shared as a content URI rather than a file path, so the receiving app gets a
        // URI from the FileProvider.
        Uri contentUri = FileProvider.getUriForFile(
                getApplicationContext(),
                getApplicationContext().getPackageName() + ".fileprovider",
                new File(outputPath)
        );

        Intent intent = new Intent(Intent.ACTION_VIEW, contentUri);
        // setDataAndType keeps the same URI and adds the video MIME type, which is used to choose
        // the app that opens it.
        intent.setDataAndType(contentUri, "video/*");
        startActivity(intent);
    }

    private void onPlayAudioClick(View view) {

        showMusicPlayerDialog(outputPath);
    }

    /**
     * Prepares the field player synchronously from path, then reads the duration with a second,
     * temporary player built from outputPath. If the file can't be read, or create returns null,
     * the exception is swallowed and no sheet appears.
     */
    public void showMusicPlayerDialog(String path) {
        try {

            mediaPlayer = new MediaPlayer();

            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.setLooping(false);


            View viewText = LayoutInflater.from(this).inflate(R.layout.music_play_dialog, null);

            BottomSheetDialog bottomSheetDialogEdit = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
            bottomSheetDialogEdit.setContentView(viewText);

            TextView btnCancelMusic = viewText.findViewById(R.id.btnCancelMusic);

            TextView DialogsongName = viewText.findViewById(R.id.DialogsongName);
            TextView DialogsongDuration = viewText.findViewById(R.id.DialogsongDuration);

            ImageView ivPlayDialogMusic = viewText.findViewById(R.id.ivPlayDialogMusic);
            SeekBar seekBarMusic = viewText.findViewById(R.id.seekBarMusic);


            MediaPlayer mp = MediaPlayer.create(this, Uri.parse(outputPath));
            int duration = mp.getDuration();
            mp.release();
            // The sheet shows the full absolute path of the file rather than just its name.
            DialogsongName.setText(new File(outputPath).getAbsolutePath());
            DialogsongDuration.setText(formatTime(duration));
            // The seek bar counts whole seconds. For example, a 185000 ms track gives a maximum of
            // 185, and dragging to 60 later seeks to 60000 ms.
            seekBarMusic.setMax(duration / 1000);

            // Cancel stops playback only if the player is playing, then closes the sheet.
            btnCancelMusic.setOnClickListener(view -> stopAndDismiss(bottomSheetDialogEdit, view));

            ivPlayDialogMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Pause keeps the playback position. Resuming resets the seek bar to 0 before
                    // start, and the first pass of the loop then moves it to the real position.
                    if (mediaPlayer.isPlaying()) {
                        ivPlayDialogMusic.setImageResource(R.drawable.ic_play);
                        mediaPlayer.pause();
                    } else {
                        seekBarMusic.setProgress(0);
                        ivPlayDialogMusic.setImageResource(R.drawable.iv_pause_black);
                        mediaPlayer.start();

                        // The handler belongs to the UI thread this click runs on. runOnUiThread
                        // runs the loop below at once, and the loop then reposts itself every 1000
                        // ms through seekBarHandler while the player plays. An earlier loop is
                        // removed first.
                        seekBarHandler.removeCallbacksAndMessages(null);

                        // Update the seek bar once per second while playing
                        SaveVideoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The loop stops reposting itself once the player is no longer
                                // playing, for example after a pause or when the track ends.
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                                    int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                                    seekBarMusic.setProgress(mCurrentPosition);
                                    seekBarHandler.postDelayed(this, 1000);
                                }
                            }
                        });
                    }

                }
            });

            seekBarMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Checking fromUser ignores the progress changes made by the update loop, so
                    // only the user's drags seek the player.
                    if (mediaPlayer != null && fromUser) {
                        mediaPlayer.seekTo(progress * 1000);

                    }
                }
            });

            bottomSheetDialogEdit.show();


        } catch (Exception e) {

        }


    }

    /**
     * A paused player is not stopped here. The sheet is dismissed only if it is still showing.
     */
    private void stopAndDismiss(BottomSheetDialog bottomSheetDialogEdit, View view) {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (bottomSheetDialogEdit != null && bottomSheetDialogEdit.isShowing()) {
            bottomSheetDialogEdit.dismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Example: 3725000 ms gives 1 hour, 62 % 60 = 2 minutes and 5000 / 1000 = 5 seconds, so the
     * result is 01:02:05. Hours are not wrapped at 24, unlike in getVideoDuration.
     */
    public String formatTime(long millis) {
        int dur = (int) millis;
        int hrs = (dur / 3600000);
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;

        return String.format("%02d:%02d:%02d", hrs, mns, scs);
    }

    /**
     * Reads the duration in milliseconds and formats it as MM:SS, or as HH:MM:SS once there is at
     * least one hour. For example, 65000 ms gives 01:05. Missing metadata makes parseLong throw,
     * and any error returns an empty string. Hours wrap at 24, so 25 hours appears as 01:00:00.
     */
    public String getVideoDuration(File file) {


        String strDuration = "";
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String duration;
            try {
                retriever.setDataSource(file.getPath());
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                // The finally block releases the retriever even when setDataSource throws.
                retriever.release();
            }
            long milliseconds = Long.parseLong(duration);

            long second = (milliseconds / 1000) % 60;
            long minute = (milliseconds / (1000 * 60)) % 60;
            long hour = (milliseconds / (1000 * 60 * 60)) % 24;

            if (hour == 0) {
                strDuration = String.format("%02d:%02d", minute, second);
            } else {
                strDuration = String.format("%02d:%02d:%02d", hour, minute,
                        second);
            }
        } catch (Exception e) {

        }

        return strDuration;
    }


}
