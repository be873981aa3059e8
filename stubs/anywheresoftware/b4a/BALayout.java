package anywheresoftware.b4a;

import android.content.Context;

/** Stand-in for the B4A runtime: the absolute layout that holds an activity's or a panel's views. */
@SuppressWarnings("deprecation")
public class BALayout extends android.widget.AbsoluteLayout {
    public BALayout(Context context) {
        super(context);
    }

    public static void setDeviceScale(float scale) {
        anywheresoftware.b4a.keywords.Common.Density = scale;
    }
}
