package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/** Stand-in for the B4A runtime: an EditText. */
public class EditTextWrapper extends TextViewWrapper<EditText> {
    protected EditText create(Context context) {
        return new EditText(context);
    }

    public void setPasswordMode(boolean password) {
        getObject().setInputType(InputType.TYPE_CLASS_TEXT | (password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
    }
}
