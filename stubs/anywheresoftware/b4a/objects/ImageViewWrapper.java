package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the B4A runtime: an ImageView. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
    protected ImageView create(Context context) {
        return new ImageView(context);
    }

    /** CENTER shows the bitmap at its size, anything else fills the view. */
    public void setGravity(int gravity) {
        getObject().setScaleType(gravity == android.view.Gravity.CENTER ? ImageView.ScaleType.CENTER
                : ImageView.ScaleType.FIT_XY);
    }
}
