/*
 * Drives a corner drag while an aspect ratio holds. One of the two edges takes the finger through
 * CropEdge's clamped move, and the other is derived from the ratio. The result lives in CropEdge's
 * shared coordinates, which the caller loads before this call and reads after it.
 */
package app.editor;

import android.graphics.Rect;

/**
 * Moves the crop frame's edges under a finger while the frame keeps an aspect ratio. This class
 * handles a corner (one horizontal edge, TOP or BOTTOM, and one vertical edge, LEFT or RIGHT);
 * HorizontalEdgeHandler and VerticalEdgeHandler handle a single horizontal or vertical edge.
 */
public class AspectEdgeHandler {
    public final CropEdge horizontalEdge;
    public final CropEdge verticalEdge;

    public AspectEdgeHandler(CropEdge horizontalEdge, CropEdge verticalEdge) {
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
    }

    /**
     * The edge whose pull gives the smaller frame follows the finger, the other one follows the
     * ratio; if that one leaves the image it is put on the image's side and the first refitted.
     */
    public void adjustAspect(float x, float y, float aspectRatio, Rect imageRect, float snapRadius) {
        // Spans the frame would get if each edge followed the finger, measured from the fixed
        // opposite edges. For example, width 300 and height 100 at ratio 2 compare 300 with 200,
        // so the horizontal edge leads.
        float width = Math.abs(x - verticalEdge.opposite().getCoordinate());
        float height = Math.abs(y - horizontalEdge.opposite().getCoordinate());
        CropEdge primary = width > height * aspectRatio ? horizontalEdge : verticalEdge;
        CropEdge secondary = primary == horizontalEdge ? verticalEdge : horizontalEdge;

        primary.adjustCoordinate(x, y, imageRect, snapRadius, aspectRatio);
        secondary.adjustCoordinate(aspectRatio);
        // With margin 0 the refit runs only when the derived edge is actually past the image's
        // side, and the leading edge is then refitted from the clipped span.
        if (secondary.isOutsideMargin(imageRect, 0)) {
            secondary.snapToRect(imageRect);
            primary.adjustCoordinate(aspectRatio);
        }
    }
}
