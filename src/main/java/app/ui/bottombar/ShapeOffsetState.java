/*
 * Plain mutable holder that adds radius, scale and offset floats to ShapeState; each field starts
 * at 0.
 */
package app.ui.bottombar;

import app.ui.shape.ShapeState;

public class ShapeOffsetState extends ShapeState implements Cloneable {
    public float radius;
    public float scaleX;
    public float scaleY;
    public float offsetX;
    public float offsetY;
}
