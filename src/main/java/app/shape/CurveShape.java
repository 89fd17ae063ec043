package app.shape;

import a.Shape;

public final class CurveShape extends Shape {
    public final float initialValue;

    public CurveShape() {
        super(9);
        this.initialValue = -1.0f;

    }



    @Override
    public void buildPath(float scale, float radius, PathBuilder path) {
        path.arc(radius * scale, 180.0f, 90.0f);
        // sin(90°) is 1 and sin(0°) is 0, so this line ends at (radius * scale, 0).
        path.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * radius * scale),
                (float) (Math.sin(Math.toRadians(0.0f)) * radius * scale));
    }



}
