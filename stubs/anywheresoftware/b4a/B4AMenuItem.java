package anywheresoftware.b4a;

/** Stand-in for the B4A runtime: a menu item that an activity adds. */
public class B4AMenuItem {
    public CharSequence title;
    public android.graphics.drawable.Drawable drawable;
    public String eventName;
    public boolean addToBar;
}
