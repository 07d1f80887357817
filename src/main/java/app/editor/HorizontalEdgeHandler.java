/*
 * Handles a TOP or BOTTOM drag under an aspect ratio by working on CropEdge's shared coordinates.
 * The dragged edge moves, and the width the new height needs is split evenly between LEFT and
 * RIGHT. A side edge that comes within snapRadius of the image is snapped only when a dry run
 * shows the refitted frame stays inside.
 */
package app.editor;

import android.graphics.Rect;

import static app.editor.CropEdge.BOTTOM;
import static app.editor.CropEdge.LEFT;
import static app.editor.CropEdge.RIGHT;
import static app.editor.CropEdge.TOP;

/**
 * Handles drags of the TOP or BOTTOM edge: the dragged edge moves first, then the left and right
 * edges are spread to match the aspect ratio.
 */
public class HorizontalEdgeHandler extends AspectEdgeHandler {
    public CropEdge edge;

    public HorizontalEdgeHandler(CropEdge edge) {
        // Passes no vertical edge, so the inherited corner logic is never used; the dragged edge
        // is kept in edge.
        super(edge, null);
        this.edge = edge;
    }

    @Override
    public void adjustAspect(float x, float y, float aspectRatio, Rect imageRect, float snapRadius) {
        // Applies the drag first, so the coordinates read below already include it.
        edge.adjustCoordinate(x, y, imageRect, snapRadius, aspectRatio);

        float adjLeft = LEFT.getCoordinate();
        float top = TOP.getCoordinate();
        float adjRight = RIGHT.getCoordinate();
        float bottom = BOTTOM.getCoordinate();

        // Move the left and right edges by half the difference each to keep the aspect ratio.
        float newWidth = AspectCalculator.widthFor(top, bottom, aspectRatio);
        // Half the gap goes to each side. For example, newWidth 120 against a current width of 100
        // moves left out by 10 and right out by 10.
        float widthChange = (newWidth - (adjRight - adjLeft)) / 2;

        adjLeft -= widthChange;
        adjRight += widthChange;

        // Written back before the checks below, which read the shared coordinates rather than
        // these locals.
        LEFT.setCoordinate(adjLeft);
        RIGHT.setCoordinate(adjRight);

        // Left is corrected before right, so the right check sees the corrected left coordinate.
        if (LEFT.isOutsideMargin(imageRect, snapRadius)) {
            // Snaps only when the resulting rectangle stays in bounds; otherwise the edges keep
            // their spread values.
            if (!edge.isNewRectangleOutOfBounds(LEFT, imageRect, aspectRatio)) {
                float offset = LEFT.snapToRect(imageRect);
                // The opposite edge moves by the negated snap amount, and the aspect is reapplied
                // afterwards.
                RIGHT.offset(-offset);
                edge.adjustCoordinate(aspectRatio);
            }
        }

        // Runs even after a LEFT snap, so both sides can be pulled in during one move, each with
        // its own dry run.
        if (RIGHT.isOutsideMargin(imageRect, snapRadius)) {
            if (!edge.isNewRectangleOutOfBounds(RIGHT, imageRect, aspectRatio)) {
                float offset = RIGHT.snapToRect(imageRect);
                LEFT.offset(-offset);
                // Refits the dragged edge to the narrower width, so the height follows the width
                // after a snap.
                edge.adjustCoordinate(aspectRatio);
            }
        }
    }
}
