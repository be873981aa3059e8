package anywheresoftware.b4a.objects.drawable;

/** Stand-in for the B4A runtime: a gradient drawable. */
public class GradientDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
    /**
     * Takes the Orientation enum; B4A's GradientDrawable takes its name as a string.
     */
    public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
        setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
    }

    public void setCornerRadius(float radius) {
        getObject().setCornerRadius(radius);
    }
}
