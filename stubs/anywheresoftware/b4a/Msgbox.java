package anywheresoftware.b4a;

import android.app.Dialog;
import java.util.ArrayList;

/** Stand-in for the B4A runtime: the message boxes that are open. */
public class Msgbox {
    public static boolean isDismissing;
    public static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    public static void dismiss(boolean all) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open))
            d.dismiss();
        open.clear();
    }
}
