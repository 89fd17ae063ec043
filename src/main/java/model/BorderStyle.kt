package model

/**
 * Shape and motion of the edge border, in pixels. The edge screen's sliders write it, the border
 * view draws from it, and EqualizerPrefs keeps it as JSON under "MY_ITEMS".
 */
class BorderStyle {
    @JvmField var strokeWidth = 10f
    @JvmField var rotationSpeed = 3
    @JvmField var topRadius = 50f
    @JvmField var bottomRadius = 50f
    // water drop (shapes 1 and 4)
    @JvmField var dropWidth = 200f
    @JvmField var dropHeight = 120f
    @JvmField var dropCornerRadius = 30f
    // notch (shape 3)
    @JvmField var notchTopWidth = 300f
    @JvmField var notchTopRadius = 20f
    @JvmField var notchBottomWidth = 200f
    @JvmField var notchBottomRadius = 20f
    @JvmField var notchDepth = 60f
}
