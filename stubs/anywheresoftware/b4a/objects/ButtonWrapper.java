package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

/** Stand-in for the B4A runtime: a Button, its text as given. */
public class ButtonWrapper extends TextViewWrapper<Button> {
    protected Button create(Context context) {
        Button b = new Button(context);
        b.setAllCaps(false);
        return b;
    }
}
