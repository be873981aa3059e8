package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime: a timer that raises <event>_tick on the main thread. */
public class Timer implements Runnable {
    BA ba;
    String event;
    long interval;
    boolean enabled;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        if (enabled)
            BA.handler.postDelayed(this, interval);
        else
            BA.handler.removeCallbacks(this);
    }

    public void run() {
        BA.handler.postDelayed(this, interval);
        ba.raiseEvent(this, event);
    }
}
