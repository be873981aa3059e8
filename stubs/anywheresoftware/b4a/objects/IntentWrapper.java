package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime: an Intent. */
public class IntentWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.content.Intent> {
}
