/*
 * Shows a three-column grid of the PNG and JPEG images found, recursively, under the folder passed
 * in the pathOfFolder extra, with a banner ad loaded into its frame. The paths are gathered once
 * in onCreate and handed to ImageAdapter.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.adapters.ImageAdapter;
import app.editor.AppHelper;

import java.io.File;
import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class PreviewFrameActivity extends AppCompatActivity {
    public  AppHelper bannerHelper;
    public FrameLayout bannerFrame;
    public RecyclerView frameList;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ImageAdapter imageAdapter;
    public ArrayList<String> collectedPaths =new ArrayList<>();
    public String folderPath;
    public ImageView backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview_frame);

        backButton=findViewById(R.id.ivBack);
        frameList = findViewById(R.id.rvlistImage);
        bannerFrame = findViewById(R.id.frameBanner);
        bannerHelper = new AppHelper();
        bannerHelper.loadBannerAd(PreviewFrameActivity.this, bannerFrame);
        Intent intent = getIntent();
        // The extra must be present, because a null path makes new File throw before the grid is
        // built.
        folderPath = intent.getStringExtra("pathOfFolder");
        // The returned list is the collectedPaths field itself, so imagePaths and collectedPaths
        // are the same object.
        imagePaths = collectImagePaths(new File(folderPath));
        frameList.setLayoutManager(new GridLayoutManager( PreviewFrameActivity.this,3));
        imageAdapter = new ImageAdapter( PreviewFrameActivity.this, imagePaths);
        frameList.setAdapter(imageAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Walks the tree depth first and appends each path ending in .png, .jpg or .jpeg
     * (case-sensitive) to the field collectedPaths. Nested calls add to that same list, so their
     * return value isn't needed. A missing or empty folder leaves the list unchanged, and a second
     * call would append the same paths again.
     */
    public ArrayList<String> collectImagePaths(File file) {
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File child : files) {
                if (child.isDirectory()) {
                    collectImagePaths(child);

                } else if (child.getName().endsWith(".png") || child.getName().endsWith(".jpg") || child.getName().endsWith(".jpeg")) {
                    collectedPaths.add(child.getAbsolutePath());
                }
            }
        }

        return collectedPaths;
    }
}
