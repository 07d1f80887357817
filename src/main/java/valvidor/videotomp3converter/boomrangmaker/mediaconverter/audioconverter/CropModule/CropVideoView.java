/*
 * Keeps the crop frame as a RectF in video pixels and converts each touch from view pixels with
 * one fit scale and centring offset, so drawing and touch stay in step. A press picks what the
 * finger moves: a corner, one edge or the whole frame. Each move loads the frame into CropEdge's
 * shared coordinates, lets the edge handlers or CropEdge move them, copies them back and redraws.
 * getCropRect turns the frame into even numbers for the crop.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.CropModule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.editor.AspectEdgeHandler;
import app.editor.CropEdge;
import app.editor.HorizontalEdgeHandler;
import app.editor.VerticalEdgeHandler;
import d.g.b.a.a1;

/**
 * The crop frame over the video. The frame is kept in video pixels (the picture as shown, that is
 * after its rotation); the video is drawn fitted and centred in the view, and a touch near an edge
 * or a corner moves that edge or corner, a touch inside moves the whole frame.
 */
public class CropVideoView extends FrameLayout {
    /**
     * Both radii are in dp and are turned into video pixels on each touch, so they feel the same
     * at any zoom.
     */
    private static final float TOUCH_RADIUS_DP = 24;
    private static final float SNAP_RADIUS_DP = 3;

    private a1 player;
    private final Rect videoRect = new Rect();
    private final RectF frame = new RectF();
    private float aspectRatio;

    /**
     * Set on press and cleared on release: at most one edge per axis, and one of each for a
     * corner.
     */
    private CropEdge touchedX, touchedY;
    private AspectEdgeHandler aspectHandler;
    private boolean moving;
    private float lastX, lastY;

    private final Paint shade = new Paint();
    private final Paint border = new Paint();

    public CropVideoView(Context context) {
        this(context, null);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        // Two dp in pixels, so the border looks the same at any screen density.
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The player whose video this view frames. */
    public void setPlayer(a1 player) {
        this.player = player;
    }

    /** The video's size as stored and its rotation in degrees; the frame starts a tenth inside each side. */
    public void setVideoSize(int width, int height, int rotation) {
        // A quarter turn swaps width and height: 1920 by 1080 at 90 degrees becomes 1080 by 1920,
        // and the frame starts at (108, 192) to (972, 1728).
        if (rotation % 180 != 0) {
            int w = width;
            width = height;
            height = w;
        }
        videoRect.set(0, 0, width, height);
        frame.set(width / 10f, height / 10f, width * 0.9f, height * 0.9f);
        // Setting the frame above drops the shape of a ratio set earlier, so the ratio is applied
        // again.
        if (aspectRatio > 0) {
            fitAspect();
        }
        invalidate();
    }

    /**
     * Keeps the frame at width / height = x / y from now on; 0 for either lets it take any shape.
     * The frame is refitted about its centre.
     */
    public void setAspectRatio(int x, int y) {
        // For example, 16 and 9 give 1.778. A ratio set before the video size is kept and applied
        // by setVideoSize.
        aspectRatio = x > 0 && y > 0 ? (float) x / y : 0;
        if (aspectRatio > 0 && !videoRect.isEmpty()) {
            fitAspect();
            invalidate();
        }
    }

    private void fitAspect() {
        // Largest box of the ratio that fits inside the current frame: an 864 by 1536 frame at
        // ratio 1 becomes 864 by 864 about the same centre.
        float w = Math.min(frame.width(), frame.height() * aspectRatio);
        float h = w / aspectRatio;
        frame.set(frame.centerX() - w / 2, frame.centerY() - h / 2, frame.centerX() + w / 2, frame.centerY() + h / 2);
    }

    /**
     * The frame in video pixels as the crop command reads it: left and top are the offset, right
     * and bottom the width and height. All four are even, as the encoder's 4:2:0 pictures need.
     */
    public Rect getCropRect() {
        // & ~1 clears the lowest bit, rounding down to even: 109.3 rounds to 109 and becomes 108.
        int left = Math.round(frame.left) & ~1;
        int top = Math.round(frame.top) & ~1;
        // Width and height are taken from the even left and top, then made even too: right 972.4
        // with left 108 gives 864.
        return new Rect(left, top, (Math.round(frame.right) - left) & ~1, (Math.round(frame.bottom) - top) & ~1);
    }

    /** Video pixels per view pixel are 1 / scale; the video is centred. */
    private float scale() {
        // The smaller of the two scales fits the whole video in the view: a 1920 by 1080 video in
        // a 1080 by 1920 view gets 0.5625 and is shown 1080 by 607.5.
        return Math.min((float) getWidth() / videoRect.width(), (float) getHeight() / videoRect.height());
    }

    private float toVideoX(float x) {
        // Removes the centring margin, then undoes the scale.
        return (x - (getWidth() - videoRect.width() * scale()) / 2) / scale();
    }

    private float toVideoY(float y) {
        // In the example above, the top margin is (1920 - 607.5) / 2 = 656.25 view pixels.
        return (y - (getHeight() - videoRect.height() * scale()) / 2) / scale();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a video size or a laid-out view the scale would divide by zero, so touches are
        // declined.
        if (videoRect.isEmpty() || getWidth() == 0) {
            return false;
        }
        float x = toVideoX(event.getX());
        float y = toVideoY(event.getY());
        float density = getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The grab radius is converted to video pixels: 24 dp at density 3 and scale
                // 0.5625 is 128 video pixels.
                press(x, y, TOUCH_RADIUS_DP * density / scale());
                break;
            case MotionEvent.ACTION_MOVE:
                drag(x, y, SNAP_RADIUS_DP * density / scale());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture; the next press chooses what to move again.
                touchedX = touchedY = null;
                moving = false;
                break;
        }
        // Updated on every event, so moving the whole frame uses the distance since the previous
        // event.
        lastX = x;
        lastY = y;
        // Returning true for the press is what makes the view receive the moves that follow.
        return true;
    }

    private void press(float x, float y, float radius) {
        // Left is tested before right and top before bottom, so on a frame narrower than twice the
        // radius the left or top edge wins.
        touchedX = Math.abs(x - frame.left) < radius ? CropEdge.LEFT : Math.abs(x - frame.right) < radius ? CropEdge.RIGHT : null;
        touchedY = Math.abs(y - frame.top) < radius ? CropEdge.TOP : Math.abs(y - frame.bottom) < radius ? CropEdge.BOTTOM : null;
        // An edge counts only where the finger is along it, not beyond the frame's corners.
        if (touchedX != null && (y < frame.top - radius || y > frame.bottom + radius)) {
            touchedX = null;
        }
        if (touchedY != null && (x < frame.left - radius || x > frame.right + radius)) {
            touchedY = null;
        }
        // True only when no edge is near and the finger is inside the frame; a press outside and
        // away from the edges moves nothing.
        moving = touchedX == null && touchedY == null && frame.contains(x, y);
        // A corner gets the handler with the horizontal edge first, as AspectEdgeHandler's
        // constructor takes it. The handler is built even without a ratio but used only with one.
        aspectHandler = touchedX != null && touchedY != null ? new AspectEdgeHandler(touchedY, touchedX)
                : touchedY != null ? new HorizontalEdgeHandler(touchedY)
                : touchedX != null ? new VerticalEdgeHandler(touchedX) : null;
    }

    private void drag(float x, float y, float snapRadius) {
        if (moving) {
            // The whole frame follows the finger and stops at the video's sides.
            float dx = Math.max(videoRect.left - frame.left, Math.min(videoRect.right - frame.right, x - lastX));
            float dy = Math.max(videoRect.top - frame.top, Math.min(videoRect.bottom - frame.bottom, y - lastY));
            frame.offset(dx, dy);
            return;
        }
        if (aspectHandler == null) {
            return;
        }
        // CropEdge keeps the frame in shared state, so it is loaded from this view's frame before
        // every move and copied back afterwards.
        CropEdge.LEFT.setCoordinate(frame.left);
        CropEdge.TOP.setCoordinate(frame.top);
        CropEdge.RIGHT.setCoordinate(frame.right);
        CropEdge.BOTTOM.setCoordinate(frame.bottom);
        if (aspectRatio > 0) {
            aspectHandler.adjustAspect(x, y, aspectRatio, videoRect, snapRadius);
        } else {
            // Without a ratio each touched edge moves on its own, so a corner moves both edges
            // freely.
            for (CropEdge edge : new CropEdge[]{touchedX, touchedY}) {
                if (edge != null) {
                    edge.adjustCoordinate(x, y, videoRect, snapRadius, 0);
                }
            }
        }
        frame.set(CropEdge.LEFT.getCoordinate(), CropEdge.TOP.getCoordinate(),
                CropEdge.RIGHT.getCoordinate(), CropEdge.BOTTOM.getCoordinate());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the shade and border lie over the video.
        super.dispatchDraw(canvas);
        if (videoRect.isEmpty()) {
            return;
        }
        float s = scale();
        float ox = (getWidth() - videoRect.width() * s) / 2;
        float oy = (getHeight() - videoRect.height() * s) / 2;
        RectF shown = new RectF(ox + frame.left * s, oy + frame.top * s, ox + frame.right * s, oy + frame.bottom * s);
        // Four bands shade the video outside the frame: full width above and below it, and left
        // and right of it between those bands.
        canvas.drawRect(ox, oy, ox + videoRect.width() * s, shown.top, shade);
        canvas.drawRect(ox, shown.bottom, ox + videoRect.width() * s, oy + videoRect.height() * s, shade);
        canvas.drawRect(ox, shown.top, shown.left, shown.bottom, shade);
        canvas.drawRect(shown.right, shown.top, ox + videoRect.width() * s, shown.bottom, shade);
        canvas.drawRect(shown, border);
    }
}
