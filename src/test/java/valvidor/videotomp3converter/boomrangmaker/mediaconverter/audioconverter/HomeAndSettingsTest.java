/*
 * Opens the home screen's cards and the settings rows starting from the launcher, and checks each
 * screen or intent that results. The home test walks the card clicks in order, because only the
 * first one meets the ad gate. The settings test reads the started intents one at a time from the
 * shadow activity, in the order the rows are tapped.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.editor.AppHelper;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.DashboardActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.MainActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.MyCreationActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.SettingActivity;

/** Home's cards and exit sheet, and the settings rows, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndSettingsTest {

    @Before
    public void resetAdCycle() {
        // The counter is static and outlives a test. Resetting it makes the first card tap in each
        // test the one that goes through the ad gate.
        AppHelper.adCounter = 0;
    }

    /** Clicks a view of the screen and follows the app to the screen it opens. */
    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        // Follows to the screen that the click started, so the next line can check its type.
        return StartTest.follow();
    }

    @Test
    public void homeCardsOpenTheirScreensAndBackOffersExit() {
        DashboardActivity home = (DashboardActivity) StartTest.launch();
        // the first opening goes through the ad gate (a load that fails), the next ones straight on
        assertTrue(open(home, R.id.cardVideoMp3) instanceof MainActivity);
        // The ad load fails in the test, and the gate's progress dialog must be closed before the
        // next screen opens.
        assertFalse(home.adProgressDialog.isShowing());
        assertTrue(open(home, R.id.cardSetting) instanceof SettingActivity);
        assertTrue(open(home, R.id.cardMyCreation) instanceof MyCreationActivity);

        home.onBackPressed();
        // The exit sheet appears only after the main looper runs its posted work.
        ShadowLooper.idleMainLooper();
        assertTrue(home.exitDialog.isShowing());
        home.cancelButton.performClick();
        assertFalse(home.exitDialog.isShowing());
        // Cancel only dismisses the sheet, and home stays open.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(home.exitDialog.isShowing());
        home.exitButton.performClick();
        assertFalse(home.exitDialog.isShowing());
        // Exit dismisses the sheet and finishes home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsRowsSendMailRateShareAndOpenPrivacy() {
        Activity settings = open(StartTest.launch(), R.id.cardSetting);
        // The store page link built from the package name, which the share row must send.
        String link = "https://play.google.com/store/apps/details?id=" + settings.getPackageName();

        settings.findViewById(R.id.relSuggestion).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        EditText message = sheet.findViewById(R.id.edtMsg);
        // sending with nothing typed: the mail goes out with an empty text
        sheet.findViewById(R.id.txtSend).performClick();
        // Each getNextStartedActivity call takes the oldest intent that has not been read yet, so
        // the checks follow the tap order.
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // An empty message field still sends the mail, with an empty string as its text.
        assertEquals("", mail.getStringExtra(Intent.EXTRA_TEXT));
        message.setText("Add a flac output");
        sheet.findViewById(R.id.txtSend).performClick();
        mail = shadowOf(settings).getNextStartedActivity();
        assertEquals("Add a flac output", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Video To MP3 converter Suggestions", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        settings.findViewById(R.id.relRateUs).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate row opens the store's market scheme for this package.
        assertEquals("market://details?id=" + settings.getPackageName(), rate.getDataString());

        settings.findViewById(R.id.relShareApp).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.relPrivacy).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(AppHelper.siteUrl, privacy.getDataString());
        // The privacy link opens as a custom tab, which the session extra marks.
        assertTrue(privacy.hasExtra("android.support.customtabs.extra.SESSION"));
    }
}
