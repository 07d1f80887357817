/*
 * Home screen with three cards that open the converter, settings and saved-creations screens, plus
 * a bottom-sheet exit prompt on back press. Each card tap and the back press first store a target
 * key in clickedScreenType and then call openScreen. That key is read only after an interstitial
 * has been dismissed or has failed to load, or right away when no ad is tried, so it must be set
 * before the call. A static counter on AppHelper decides whether an ad is tried, so the ad cadence
 * is shared by every screen that changes that counter. onCreate also loads a banner ad and, on
 * Android O and later, registers a notification channel.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.editor.AppHelper;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class DashboardActivity extends AppCompatActivity {

    /**
     * The three home cards; their click handlers only set clickedScreenType and leave navigation
     * to openScreen.
     */
    public ImageView cardVideoMp3, cardSetting, cardMyCreation;
    public AppHelper appHelper;
    public FrameLayout bannerFrame;
    public FrameLayout adPlaceholder;
    /**
     * Created anew by each showAdLoading call; hideAdLoading dismisses whichever instance this
     * field holds last.
     */
    public ProgressDialog adProgressDialog;
    /**
     * Built once by initExitDialog during onCreate; showExitDialog uses this sheet and the two
     * buttons below without building them, so initExitDialog has to run first.
     */
    public BottomSheetDialog exitDialog;
    public TextView cancelButton, exitButton;
    /**
     * Holds CONVERT, SETTING, CREATION or EXIT, and is read when an ad callback fires, not when
     * the tap happens, so the callbacks act on whatever value was set last.
     */
    public String clickedScreenType;
    /**
     * Assigned only in onAdLoaded and shown right away.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        appHelper = new AppHelper();

        cardVideoMp3 = findViewById(R.id.cardVideoMp3);
        cardSetting = findViewById(R.id.cardSetting);
        cardMyCreation = findViewById(R.id.cardMyCreation);

        bannerFrame = findViewById(R.id.frameBanner);

        // Must run before any path can reach showExitDialog, which uses the views this call looks
        // up.
        initExitDialog();
        appHelper.loadBannerAd(this, bannerFrame);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, notifications need a channel; this one registers the id
            // MyNotification with default importance.
            NotificationChannel channel = new NotificationChannel("MyNotification", "MyNotifications", NotificationManager.IMPORTANCE_DEFAULT);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // A missing NotificationManager ends onCreate with an AssertionError instead of
            // skipping channel setup.
            if (notificationManager == null) {
                throw new AssertionError();
            }
            notificationManager.createNotificationChannel(channel);
        }

        cardVideoMp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedScreenType = "CONVERT";
                openScreen();
            }
        });

        cardSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedScreenType = "SETTING";
                openScreen();
            }
        });

        cardMyCreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedScreenType = "CREATION";
                openScreen();
            }
        });

    }

    /**
     * The counter is static on AppHelper, so it survives across instances. With adInterval 3,
     * openings 1, 4 and 7 take the ad path. adCounter goes 0, 1, 2, 3, is reset to 0, then becomes
     * 1.
     */
    public void openScreen() {
        // An interstitial is only loaded on the first of every adInterval screen openings
        if (AppHelper.adCounter == AppHelper.adInterval) {
            // Wrapping at adInterval resets the counter instead of taking a modulus; with
            // adInterval 1 every opening resets to 0 and tries an ad.
            AppHelper.adCounter = 0;
        }
        if (AppHelper.adCounter == 0) {
            // The progress dialog covers the wait for the ad, and both load callbacks dismiss it
            // before navigating.
            showAdLoading();
            // The load is asynchronous: openScreen returns and increments the counter before
            // either callback runs.
            InterstitialAd.load(DashboardActivity.this, getString(R.string.inter_id), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            hideAdLoading();
                            interstitialAd = ad;
                            Log.i("TAG", "onAdLoaded");
                            // Navigation waits for onAdDismissedFullScreenContent, so the chosen
                            // screen opens only after the user closes the ad.
                            interstitialAd.show(DashboardActivity.this);
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // String.matches takes a regex, but these all-letter patterns
                                    // must match the whole string, so each test behaves like
                                    // equals; any other value, including CREATION, falls through
                                    // to MyCreationActivity.
                                    if (clickedScreenType.matches("CONVERT")) {
                                        startActivity(new Intent(DashboardActivity.this, MainActivity
                                                .class));
                                    } else if (clickedScreenType.matches("SETTING")) {
                                        startActivity(new Intent(DashboardActivity.this, SettingActivity
                                                .class));
                                    } else if (clickedScreenType.matches("EXIT")) {
                                        // For EXIT, dismissing the ad still leads to the exit
                                        // sheet, and the activity only finishes if the user
                                        // confirms there.
                                        showExitDialog();
                                    } else {
                                        startActivity(new Intent(DashboardActivity.this, MyCreationActivity
                                                .class));
                                    }

                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load navigates with the same mapping as the dismissed-ad
                            // case, so a missing ad does not leave the user stuck on the
                            // dashboard.
                            hideAdLoading();
                            if (clickedScreenType.matches("CONVERT")) {
                                startActivity(new Intent(DashboardActivity.this, MainActivity
                                        .class));
                            } else if (clickedScreenType.matches("SETTING")) {
                                startActivity(new Intent(DashboardActivity.this, SettingActivity
                                        .class));
                            } else if (clickedScreenType.matches("EXIT")) {
                                showExitDialog();
                            } else {
                                startActivity(new Intent(DashboardActivity.this, MyCreationActivity
                                        .class));
                            }

                        }
                    });
        } else {
            // Openings that skip the ad navigate at once, inside the click or back handler.
            if (clickedScreenType.matches("CONVERT")) {
                startActivity(new Intent(DashboardActivity.this, MainActivity.class));
            } else if (clickedScreenType.matches("SETTING")) {
                startActivity(new Intent(DashboardActivity.this, SettingActivity.class));
            } else if (clickedScreenType.matches("EXIT")) {
                showExitDialog();
            } else {
                startActivity(new Intent(DashboardActivity.this, MyCreationActivity.class));
            }
        }
        // Runs on both paths right after the branch; with adInterval 3, the two openings after an
        // ad attempt skip it.
        AppHelper.adCounter++;
    }

    public void showAdLoading() {
        adProgressDialog = new ProgressDialog(this);
        adProgressDialog.setMessage("Ads is loading....");
        // Taps outside the dialog do not close it.
        adProgressDialog.setCanceledOnTouchOutside(false);
        adProgressDialog.show();
    }

    public void hideAdLoading() {
        // Guarded so a call before any showAdLoading, or after the dialog is already gone, does
        // nothing.
        if (adProgressDialog != null && adProgressDialog.isShowing()) {
            adProgressDialog.dismiss();
        }
    }

    public void initExitDialog() {
        View viewText = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        exitDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        exitDialog.setContentView(viewText);
        exitButton = viewText.findViewById(R.id.btn_exit);
        adPlaceholder = viewText.findViewById(R.id.fl_adplaceholder1);
        cancelButton = viewText.findViewById(R.id.btn_cancel);

        RelativeLayout adsLayout = viewText.findViewById(R.id.linMainAds);
        ImageView adImage = viewText.findViewById(R.id.ivInterImage);
        VideoView adVideo = viewText.findViewById(R.id.ivInterVideoView);
        LottieAnimationView adLottie = viewText.findViewById(R.id.ivInterLottie);
    }

    public void showExitDialog() {
        // The ad placeholder in the sheet is made visible each time the sheet is shown.
        adPlaceholder.setVisibility(View.VISIBLE);
        if (exitDialog != null) {
            exitDialog.show();
        }
        // Both listeners are set again on every call; each call replaces the previous listener, so
        // repeated calls do not stack handlers.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                // Closes the sheet, then finishes only this activity; what appears next depends on
                // the back stack below it.
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back press goes through openScreen like a card tap, so it also advances the ad counter
        // and may show an interstitial before the exit sheet.
        clickedScreenType = "EXIT";
        openScreen();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
