/*
 * Holds the crop frame as four mutable enum constants whose coordinates are state for the whole
 * process, shared by every handler and view. Callers load all four, call the finger move and the
 * ratio refits, then read all four back. The methods read each other's coordinates, so the order
 * of these calls decides the result.
 */
package app.editor;

import android.graphics.Rect;

/**
 * The four edges of the crop frame. Each holds its coordinate (an x for LEFT and RIGHT, a y for
 * TOP and BOTTOM) in the units of the image rectangle it is moved in; there is one frame at a time.
 */
public enum CropEdge {
    /**
     * The order of the constants matters: opposite() pairs ordinals two apart, and
     * isNewRectangleOutOfBounds saves and restores coordinates by ordinal.
     */
    LEFT, TOP, RIGHT, BOTTOM;

    private float coordinate;

    public float getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public void offset(float distance) {
        coordinate += distance;
    }

    public CropEdge opposite() {
        // Pairs ordinals two apart: LEFT (0) with RIGHT (2), and TOP (1) with BOTTOM (3).
        return values()[(ordinal() + 2) % 4];
    }

    /** LEFT and RIGHT move along x. */
    public boolean isVertical() {
        return this == LEFT || this == RIGHT;
    }

    /**
     * Moves this edge to the finger. It stops at the image's side (and snaps to it within
     * snapRadius), keeps the frame at least a tenth of the image's shorter side, and with an aspect
     * ratio (0 for none) keeps the frame's other side within the image and above that minimum.
     */
    public void adjustCoordinate(float x, float y, Rect imageRect, float snapRadius, float aspectRatio) {
        boolean vertical = isVertical();
        // sign is the outward direction. LEFT and TOP grow the frame toward smaller coordinates,
        // RIGHT and BOTTOM toward larger ones.
        float sign = (this == LEFT || this == TOP) ? -1 : 1;
        float side = vertical ? (sign < 0 ? imageRect.left : imageRect.right)
                : (sign < 0 ? imageRect.top : imageRect.bottom);
        float min = Math.min(imageRect.width(), imageRect.height()) / 10f;
        float max = vertical ? imageRect.width() : imageRect.height();
        if (aspectRatio > 0) {
            // For example, an image 1000 by 500 at ratio 2 gives a vertical edge max min(1000,
            // 1000) and min max(50, 100) = 100. A horizontal edge gets max 500 and min 50, so the
            // two minimum spans match the ratio.
            max = Math.min(max, vertical ? imageRect.height() * aspectRatio : imageRect.width() / aspectRatio);
            min = vertical ? Math.max(min, min * aspectRatio) : Math.max(min, min / aspectRatio);
        }
        float pos = vertical ? x : y;
        // Snaps when the finger is within snapRadius of the side or past it. For example, LEFT
        // with side 0 and pos -5 gives (-5 - 0) * -1 = 5 > 0.
        if (Math.abs(side - pos) < snapRadius || (pos - side) * sign > 0) {
            pos = side;
        }
        float anchor = opposite().coordinate;
        // Length is measured outward from the fixed opposite edge and clamped. A finger past the
        // opposite edge gives a negative length that becomes min, so the edge never crosses it;
        // for example, RIGHT with LEFT at 100, pos 130 and min 50 lands at 150.
        float length = Math.max(min, Math.min(max, (pos - anchor) * sign));
        coordinate = anchor + sign * length;
    }

    /** Moves this edge so that the frame has the aspect ratio; the other three stay. */
    public void adjustCoordinate(float aspectRatio) {
        // Reads the other three edges, so they must already hold the frame. For example, TOP 0,
        // BOTTOM 90 and ratio 16/9 set RIGHT to LEFT + 160.
        switch (this) {
            case LEFT:
                coordinate = RIGHT.coordinate - AspectCalculator.widthFor(TOP.coordinate, BOTTOM.coordinate, aspectRatio);
                break;
            case RIGHT:
                coordinate = LEFT.coordinate + AspectCalculator.widthFor(TOP.coordinate, BOTTOM.coordinate, aspectRatio);
                break;
            case TOP:
                coordinate = BOTTOM.coordinate - AspectCalculator.heightFor(LEFT.coordinate, RIGHT.coordinate, aspectRatio);
                break;
            default:
                coordinate = TOP.coordinate + AspectCalculator.heightFor(LEFT.coordinate, RIGHT.coordinate, aspectRatio);
        }
    }

    /** True when this edge is past the rectangle's side or closer to it than margin. */
    public boolean isOutsideMargin(Rect rect, float margin) {
        switch (this) {
            case LEFT:
                // The difference turns negative once the edge is past the side, so a margin of 0
                // means strictly outside.
                return coordinate - rect.left < margin;
            case TOP:
                return coordinate - rect.top < margin;
            case RIGHT:
                return rect.right - coordinate < margin;
            default:
                return rect.bottom - coordinate < margin;
        }
    }

    /** Puts this edge on the rectangle's side; returns how far it moved. */
    public float snapToRect(Rect rect) {
        float old = coordinate;
        coordinate = isVertical() ? (this == LEFT ? rect.left : rect.right) : (this == TOP ? rect.top : rect.bottom);
        // The move is signed: LEFT at -12 snapped to a side at 0 returns 12.
        return coordinate - old;
    }

    /**
     * Whether the frame would leave the image if the given edge snapped to it, its opposite edge
     * moved back by the same distance and this edge were refitted to the aspect ratio, as the edge
     * handlers do. The frame itself is left as it is.
     */
    public boolean isNewRectangleOutOfBounds(CropEdge edge, Rect imageRect, float aspectRatio) {
        // Saved in ordinal order, so the restore loop below can index by ordinal().
        float[] saved = {LEFT.coordinate, TOP.coordinate, RIGHT.coordinate, BOTTOM.coordinate};
        // For example, LEFT snapped from -12 to 0 moves by 12, so its opposite moves 12 the other
        // way and the frame narrows by 24 before this edge is refitted.
        edge.opposite().offset(-edge.snapToRect(imageRect));
        adjustCoordinate(aspectRatio);
        boolean out = LEFT.coordinate < imageRect.left || TOP.coordinate < imageRect.top
                || RIGHT.coordinate > imageRect.right || BOTTOM.coordinate > imageRect.bottom;
        // Restores all four, so the caller's frame is untouched whatever the result.
        for (CropEdge e : values()) {
            e.coordinate = saved[e.ordinal()];
        }
        return out;
    }
}
