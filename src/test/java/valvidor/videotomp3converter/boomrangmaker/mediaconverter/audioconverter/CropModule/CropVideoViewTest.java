/*
 * Checks how CropVideoView turns touches on the view into a crop rectangle in video pixels, read
 * back through getCropRect with the offset in left/top and the size in right/bottom. Each test
 * sends whole gestures through drag, and each expected rectangle follows from the previous
 * gesture's result.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.CropModule;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CropVideoViewTest {
    CropVideoView view;

    /** A 400x300 view showing an 800x600 video: a view pixel is two video pixels. */
    @Before
    public void setUp() {
        view = new CropVideoView(RuntimeEnvironment.getApplication());
        // Exact measure specs and a layout give the view a real size, which it needs before it can
        // map touches onto the video.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        // With no rotation the default frame is 80% of each side, centred: 640x480 at (80, 60).
        view.setVideoSize(800, 600, 0);
    }

    /** Drags from one view point to another. */
    void drag(float x, float y, float toX, float toY) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A midway move before the last one, so the gesture arrives in steps as a finger's would.
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void rectIsInVideoPixelsAsOffsetAndSize() {
        assertEquals(new Rect(80, 60, 640, 480), view.getCropRect());
        // A 90-degree rotation swaps the video's sides to 600x800, so the same centred 80% frame
        // becomes 480x640 at (60, 80).
        view.setVideoSize(800, 600, 90);
        assertEquals(new Rect(60, 80, 480, 640), view.getCropRect());
    }

    @Test
    public void dragsStopAtTheVideosEdge() {
        // The left edge sits at view x 40 (video 80). Pulled to -100 it stops at 0, and the right
        // edge stays at 720, so the width becomes 720.
        drag(40, 150, -100, 150);
        assertEquals(new Rect(0, 60, 720, 480), view.getCropRect());
        // A grab inside the frame moves it whole. A 720x480 frame in an 800x600 video can go no
        // further than (80, 120).
        drag(200, 150, 900, 900);
        assertEquals(new Rect(80, 120, 720, 480), view.getCropRect());
        // The bottom-right corner now sits at the view's corner. Release at view (250, 200) is
        // video (500, 400), giving a size of 500-80 by 400-120.
        drag(399, 299, 250, 200);
        assertEquals(new Rect(80, 120, 420, 280), view.getCropRect());
    }

    @Test
    public void fixedAspectIsKeptOnEdgesAndCorners() {
        view.setAspectRatio(1, 1);
        // The square is as tall as 80% of the height (480) and is centred across 800, so it starts
        // at x 160.
        assertEquals(new Rect(160, 60, 480, 480), view.getCropRect());
        // The top edge stops at the video's top; left and right spread evenly to keep the square.
        drag(200, 30, 200, -50);
        // Pulling the top edge up from video y 60 to 0 adds 60 to the height (540), and 30 goes to
        // each side: left 160-30 = 130.
        assertEquals(new Rect(130, 0, 540, 540), view.getCropRect());
        // The bottom-left corner pulled out past the video: the frame grows to the video's height.
        drag(65, 270, -50, 350);
        // The right edge stays at 130+540 = 670 and the height is capped at 600, so the square's
        // left edge is 670-600 = 70.
        assertEquals(new Rect(70, 0, 600, 600), view.getCropRect());
        // The right edge pulled past the video's right keeps the square inside the video.
        drag(335, 150, 500, 150);
        Rect rect = view.getCropRect();
        assertEquals(rect.right, rect.bottom);
        assertEquals(true, rect.left >= 0 && rect.left + rect.right <= 800 && rect.top + rect.bottom <= 600);
    }
}
