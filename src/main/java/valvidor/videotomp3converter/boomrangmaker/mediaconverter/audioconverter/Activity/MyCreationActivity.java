/*
 * Shows the user's creations in four icon-only tabs (video, music, image and GIF) over a ViewPager
 * whose pages come from MediaPagerAdapter, with a banner ad loaded into its frame. Tabs and pager
 * are kept in step both ways. A swipe selects the matching tab through
 * TabLayoutOnPageChangeListener, and a tab tap moves the pager. The selected icon is tinted green
 * and unselected ones light gray.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.media.adapters.MediaPagerAdapter;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;
import app.editor.AppHelper;

import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class MyCreationActivity extends AppCompatActivity {

    public AppHelper bannerHelper;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public static ArrayList<VideoModel2> creationList = new ArrayList<>();
    public ImageView backButton;
    public FrameLayout bannerFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        // initViews must run first, because the back button and setupTabs use the views it looks
        // up.
        initViews();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupTabs();


    }

    public void initViews() {
        backButton=findViewById(R.id.ivBack);
        tabLayout = findViewById(R.id.sliding_tabs);
        viewPager = findViewById(R.id.viewpager);
        bannerHelper = new AppHelper();
        bannerFrame = findViewById(R.id.frameBanner);
        bannerHelper.loadBannerAd(MyCreationActivity.this, bannerFrame);

    }

    /**
     * Adds the four tabs in a fixed order, attaches the pager adapter, then wires the listeners in
     * both directions.
     */
    public final void setupTabs() {
        TabLayout.Tab videoTab = tabLayout.newTab();
        videoTab.setIcon(getResources().getDrawable(R.drawable.ic_video_creation));
        tabLayout.addTab(videoTab);
        TabLayout.Tab musicTab = tabLayout.newTab();
        musicTab.setIcon(getResources().getDrawable(R.drawable.ic_music_creation));
        tabLayout.addTab(musicTab);
        TabLayout.Tab imageTab = tabLayout.newTab();
        imageTab.setIcon(getResources().getDrawable(R.drawable.ic_image_creation));
        tabLayout.addTab(imageTab);
        TabLayout.Tab gifTab = tabLayout.newTab();
        gifTab.setIcon(getResources().getDrawable(R.drawable.ic_gif_creation));
        tabLayout.addTab(gifTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new MediaPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // The first icon is tinted by hand because no selection listener is attached yet when the
        // first added tab becomes selected.
        tabLayout.getTabAt(viewPager.getCurrentItem()).getIcon().setColorFilter(Color.parseColor("#6DAC06"), PorterDuff.Mode.SRC_IN);
        // A page swipe selects the matching tab, which then runs onTabSelected below and retints
        // the icons.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the page index, so the tab order must match
                // the adapter's page order.
                int tabPosition = tab.getPosition();
                tab.getIcon().setColorFilter(Color.parseColor("#6DAC06"), PorterDuff.Mode.SRC_IN);
                MyCreationActivity.getViewPager(MyCreationActivity.this).setCurrentItem(tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected icons go back to light gray, so only the selected icon stays green.
                tab.getIcon().setColorFilter(Color.parseColor("#E5E5E5"), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Static accessor that the tab listener uses to reach this activity's pager.
     */
    public static ViewPager getViewPager(MyCreationActivity activity) {
        return activity.viewPager;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
