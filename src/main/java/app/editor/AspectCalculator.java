/*
 * Pure functions that give one side of a frame from the other: width is height times the ratio,
 * height is width divided by it. For example, top 0 and bottom 90 at 16/9 give width 160.
 */
package app.editor;

/**
 * The side a crop frame must have to keep an aspect ratio (width / height).
 */
public class AspectCalculator {

    /** The width a frame between top and bottom needs for the ratio. */
    public static float widthFor(float top, float bottom, float aspectRatio) {
        return (bottom - top) * aspectRatio;
    }

    /** The height a frame between left and right needs for the ratio. */
    public static float heightFor(float left, float right, float aspectRatio) {
        return (right - left) / aspectRatio;
    }
}
