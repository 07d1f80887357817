/*
 * Static helpers that take the calling Activity and use it for intents, resources and window
 * metrics. They open a page in a custom tab, rate and share the app through its store listing,
 * send a feedback mail, build a progress dialog and load an adaptive banner ad. State lives in
 * public static fields shared across the process. The two ad methods are instance methods, so
 * callers need an AppHelper object for them, and loadBannerAd takes its size from getAdSize.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class AppHelper {
    /**
     * One instance is shared process-wide and SimpleDateFormat keeps mutable state, so use it from
     * one thread at a time; the pattern gives day/month/four-digit year, then 24-hour time.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    static {
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VideoToMP3");
    }

    /**
     * This is only a path under the public Music folder; constructing the File does not create the
     * directory.
     */
    public static File musicOutputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "VideoToMP3");
    /**
     * These public static fields hold one value per process that any class can read or change;
     * nothing in this class updates them.
     */
    public static int cancelFlag = 0;
    public static String siteUrl = "https://site.example/page";
    public static Dialog progressDialog;
    public static int adInterval = 10;
    public static int adCounter = 0;

    // CustomTab
    public static void openCustomTab(Activity activity, String url) {
        // Any failure, such as no app able to handle the link, is caught and printed, so the call
        // returns without opening anything.
        try {
            int colorInt = Color.parseColor("#6DAC06");
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(colorInt);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    public static void showProgressDialog(Activity activity) {
        // Builds the dialog and replaces progressDialog but does not show it; callers show and
        // dismiss it through that field.
        progressDialog = new Dialog(activity, R.style.UploadDialog);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void rateApp(Activity activity) {
        // The market: URI targets the store app; if no activity handles it, startActivity throws
        // and the catch retries with the web listing for the same package id.
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(rateIntent);
        } catch (Exception e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            activity.startActivity(rateIntent);
        }
    }

    public static void shareApp(Activity activity) {
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        intentShare.setType("text/plain");
        // Opens the share target as its own document in the recents list, not inside this app's
        // task.
        intentShare.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intentShare.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(intentShare);

    }

    public static void sendFeedbackEmail(Activity activity, String body, String subject) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
            // prefer the Gmail app when it can handle the intent
            ResolveInfo best = null;
            final PackageManager pm = activity.getPackageManager();
            final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
            // A later match overwrites an earlier one, so with several candidates the last one in
            // the returned list is used.
            for (final ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail"))
                    best = info;
            // With a match the intent becomes explicit and skips the chooser; with none it stays
            // implicit.
            if (best != null)
                emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            activity.startActivity(emailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when frameLyt is null; otherwise it adds a new AdView on each call, so calling
     * it twice adds two banners.
     */
    public void loadBannerAd(Activity activity, FrameLayout frameLyt) {
        if (frameLyt != null) {
            frameLyt.setVisibility(View.VISIBLE);
            AdView mAdView = new AdView(activity);
            mAdView.setAdUnitId(activity.getString(R.string.banner_id));
            frameLyt.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize(activity);
            mAdView.setAdSize(adSize);
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Width in dp is the pixel width divided by density; for example, 1080 px at density 2.625
     * gives 411.4, which the cast cuts to 411.
     */
    public final AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
