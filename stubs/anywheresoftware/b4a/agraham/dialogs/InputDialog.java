package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/** Stand-in for the B4A dialogs library. */
public class InputDialog {
    /** A dialog around a panel: dialog_ready gives the panel, a button or CloseDialog raises dialog_result. */
    @SuppressWarnings("deprecation")
    public static class CustomLayoutDialog {
        AlertDialog dialog;
        Object sender;
        BA ba;

        public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon,
                boolean cancelable) {
            this.ba = ba;
            final Object sender = this.sender = new Object();
            PanelWrapper panel = new PanelWrapper();
            panel.Initialize(ba, "");
            BALayout frame = new BALayout(ba.context);
            frame.addView(panel.getObject(), new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
            DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int which) {
                    ba.raiseEvent(sender, "dialog_result", which);
                }
            };
            AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setView(frame)
                    .setCancelable(cancelable);
            if (icon != null)
                b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
            if (positive.length() > 0)
                b.setPositiveButton(positive, click);
            if (cancel.length() > 0)
                b.setNeutralButton(cancel, click);
            if (negative.length() > 0)
                b.setNegativeButton(negative, click);
            dialog = b.show();
            ba.raiseEventFromUI(sender, "dialog_ready", panel);
            return sender;
        }

        public void SetSize(int width, int height) {
            dialog.getWindow().setLayout(width, height);
        }

        public void CloseDialog(BA ba, int result) {
            dialog.dismiss();
            this.ba.raiseEvent(sender, "dialog_result", result);
        }
    }
}
