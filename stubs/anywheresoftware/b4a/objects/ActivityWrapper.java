package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime: an activity's own panel. */
public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        this.event = eventName;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
