package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the B4A runtime: a Label. */
public class LabelWrapper extends TextViewWrapper<TextView> {
    protected TextView create(Context context) {
        return new TextView(context);
    }
}
