package anywheresoftware.b4a.objects;

import android.widget.TextView;

/** Stand-in for the B4A runtime: a view with a text. */
public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }
}
