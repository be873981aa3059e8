package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime: a view, placed in an absolute layout, whose click raises <event>_click. */
@SuppressWarnings("deprecation")
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String event;

    protected abstract T create(Context context);

    public void Initialize(final BA ba, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul);
        setObject(create(ba.context));
        getObject().setId(++lastId);
        if (ba.subExists(event + "_click"))
            getObject().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(v, event + "_click");
                }
            });
    }

    AbsoluteLayout.LayoutParams lp() {
        return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
    }

    public int getLeft() {
        return lp().x;
    }

    public void setLeft(int left) {
        lp().x = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return lp().y;
    }

    public void setTop(int top) {
        lp().y = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        return getObject().getLayoutParams().width;
    }

    public void setWidth(int width) {
        getObject().getLayoutParams().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return getObject().getLayoutParams().height;
    }

    public void setHeight(int height) {
        getObject().getLayoutParams().height = height;
        getObject().requestLayout();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackground(android.graphics.drawable.Drawable background) {
        getObject().setBackground(background);
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration is ignored and the new place and size apply at once, while B4A animates the
        // change over the given milliseconds.
        getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
    }
}
