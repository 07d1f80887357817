/*
 * Handles a LEFT or RIGHT drag under an aspect ratio by working on CropEdge's shared coordinates.
 * The dragged edge moves, and the height the new width needs is split evenly between TOP and
 * BOTTOM. A horizontal edge that comes within snapRadius of the image is snapped only when a dry
 * run shows the refitted frame stays inside.
 */
package app.editor;

import android.graphics.Rect;

import static app.editor.CropEdge.BOTTOM;
import static app.editor.CropEdge.LEFT;
import static app.editor.CropEdge.RIGHT;
import static app.editor.CropEdge.TOP;

/**
 * Handles drags of the LEFT or RIGHT edge: the dragged edge moves first, then the top and bottom
 * edges are spread to match the aspect ratio.
 */
public class VerticalEdgeHandler extends AspectEdgeHandler {
    public CropEdge edge;

    public VerticalEdgeHandler(CropEdge edge) {
        // Passes no horizontal edge, so the inherited corner logic is never used; the dragged edge
        // is kept in edge.
        super(null, edge);
        this.edge = edge;
    }

    @Override
    public void adjustAspect(float x, float y, float aspectRatio, Rect imageRect, float snapRadius) {
        // Applies the drag first, so the coordinates read below already include it.
        edge.adjustCoordinate(x, y, imageRect, snapRadius, aspectRatio);

        float left = LEFT.getCoordinate();
        float adjTop = TOP.getCoordinate();
        float right = RIGHT.getCoordinate();
        float adjBottom = BOTTOM.getCoordinate();

        // Move the top and bottom edges by half the difference each to keep the aspect ratio.
        float newHeight = AspectCalculator.heightFor(left, right, aspectRatio);
        // Half the gap goes to each side. For example, newHeight 80 against a current height of
        // 100 moves top down by 10 and bottom up by 10.
        float heightChange = (newHeight - (adjBottom - adjTop)) / 2;

        adjTop -= heightChange;
        adjBottom += heightChange;

        // Written back before the checks below, which read the shared coordinates rather than
        // these locals.
        TOP.setCoordinate(adjTop);
        BOTTOM.setCoordinate(adjBottom);

        // Top is corrected before bottom, so the bottom check sees the corrected top coordinate.
        if (TOP.isOutsideMargin(imageRect, snapRadius)) {
            // Snaps only when the resulting rectangle stays in bounds; otherwise the edges keep
            // their spread values.
            if (!edge.isNewRectangleOutOfBounds(TOP, imageRect, aspectRatio)) {
                float offset = TOP.snapToRect(imageRect);
                // The opposite edge moves by the negated snap amount, and the aspect is reapplied
                // afterwards.
                BOTTOM.offset(-offset);
                edge.adjustCoordinate(aspectRatio);
            }
        }

        // Runs even after a TOP snap, so both edges can be pulled in during one move, each with
        // its own dry run.
        if (BOTTOM.isOutsideMargin(imageRect, snapRadius)) {
            if (!edge.isNewRectangleOutOfBounds(BOTTOM, imageRect, aspectRatio)) {
                float offset = BOTTOM.snapToRect(imageRect);
                TOP.offset(-offset);
                // Refits the dragged edge to the shorter height, so the width follows the height
                // after a snap.
                edge.adjustCoordinate(aspectRatio);
            }
        }
    }
}
