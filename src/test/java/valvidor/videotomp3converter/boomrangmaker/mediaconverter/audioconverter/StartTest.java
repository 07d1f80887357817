/*
 * Drives the app in Robolectric the way a user would, both for this test and for TrimTest. launch
 * resolves the manifest's launcher activity and builds it. It then keeps building whatever
 * activity the last one started, taking each intent off the application's started-activity queue
 * until that queue is empty. follow takes one such step after a tap, using await to run the paused
 * main looper until an intent appears. start turns an explicit intent into a resumed activity, and
 * texts flattens a view tree into its visible strings for printing.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the manifest's launcher as a user does and prints the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher and follows what it starts until a screen stays. */
    public static Activity launch() {
        // Limiting the intent to the app's own package means only its launcher activity can match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity gives null when nothing in the manifest matches, and the next line then
        // fails with a NullPointerException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // Naming the class makes the intent explicit, which start needs because it loads the class
        // from getComponent.
        Intent next = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity shown = null;
        // getNextStartedActivity removes the intent it returns, so each pass consumes one start. A
        // first screen that starts a second gives two passes, and the loop returns the first
        // screen that starts nothing further.
        while (next != null) {
            shown = start(next);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return shown;
    }

    /**
     * Runs the main looper (and waits for FFmpeg's own threads) until the app starts a screen,
     * then builds and resumes it.
     */
    public static <T extends Activity> T follow() {
        // peek leaves the intent queued, so the get on the next line returns that same intent.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Runs the main looper (and lets the app's threads work) until the condition holds. */
    public static void await(BooleanSupplier done) {
        // The deadline is wall-clock time, 60 s from the call. The check comes before each idle,
        // so a condition that never holds ends in a "timed out" failure instead of a hang.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling advances the paused main looper by 250 ms and runs what falls due, delayed
            // posts included. The real 20 ms sleep then gives other threads time to post their
            // results.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Builds and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // An intent with no component makes getComponent return null, and this line then
            // throws, so only explicit intents work here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible. The intent is attached so
            // the activity can read its extras.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the screen's visible views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Checking only this view's visibility still prunes whole GONE and INVISIBLE subtrees,
        // because their children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are dropped. Button and EditText are TextViews, so their labels and contents
        // appear too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The walk is depth-first in child order, so a parent's text comes before its
                // children's and siblings keep their layout order.
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void launcherReachesHome() {
        Activity screen = launch();
        // The printed list is only for reading the run; the class name is what gets checked.
        System.out.println("Reached " + screen.getClass().getSimpleName() + ", showing "
                + texts(screen.getWindow().getDecorView()));
        assertEquals("DashboardActivity", screen.getClass().getSimpleName());
    }
}
