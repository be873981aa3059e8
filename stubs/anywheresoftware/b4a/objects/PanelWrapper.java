package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.List;

/** Stand-in for the B4A runtime: a Panel, an absolute layout that loads layouts. */
@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<BALayout> {
    protected BALayout create(Context context) {
        return new BALayout(context);
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, getObject(), getWidth(), getHeight());
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    /** Every view inside, depth first. */
    public List GetAllViewsRecursive() {
        List l = new List();
        l.Initialize();
        addAll(getObject(), l);
        return l;
    }

    static void addAll(ViewGroup g, List l) {
        for (int i = 0; i < g.getChildCount(); i++) {
            l.Add(g.getChildAt(i));
            if (g.getChildAt(i) instanceof ViewGroup)
                addAll((ViewGroup) g.getChildAt(i), l);
        }
    }
}
