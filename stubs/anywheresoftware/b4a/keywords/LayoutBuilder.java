package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the B4A runtime: loads assets/<name>.bal (a JSON array of views placed at the base
 * 320x480 size), then runs the layout's designer script.
 */
@SuppressWarnings("deprecation")
public class LayoutBuilder {
    static final Pattern variant = Pattern.compile("LS_(\\d+)x(\\d+)_([\\d_]+)");
    static double rate;
    static int width, height;
    static float scale;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double scaleRate) {
        rate = scaleRate;
    }

    /** Scales each view's place and size by the screen's size against the 320x480 base, at the scale rate. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double s = 1 + rate * ((width + height) / scale / (320 + 480.0) - 1);
        // Only the place and size change here; B4A's auto scaling also scales the text size of the
        // views.
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * s));
            v.vw.setTop((int) (v.vw.getTop() * s));
            v.vw.setWidth((int) (v.vw.getWidth() * s));
            v.vw.setHeight((int) (v.vw.getHeight() * s));
        }
    }

    @SuppressWarnings("unchecked")
    public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String file, BA ba, ViewGroup parent,
            int width, int height) throws Exception {
        LayoutBuilder.width = width;
        LayoutBuilder.height = height;
        scale = Common.Density;
        String name = file.toLowerCase(BA.cul);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        // The layout is read as JSON text, while B4A's designer saves .bal files in its own binary
        // form, so a layout file written by the designer fails to parse here.
        JSONArray a = new JSONArray(Common.File.ReadString(Common.File.getDirAssets(), name + ".bal"));
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            String viewName = o.getString("name").toLowerCase(BA.cul);
            ViewWrapper<View> vw = (ViewWrapper<View>) Class
                    .forName("anywheresoftware.b4a.objects." + o.getString("type") + "Wrapper").newInstance();
            vw.Initialize(ba, o.optString("event", viewName));
            View v = vw.getObject();
            parent.addView(v, new AbsoluteLayout.LayoutParams(dip(o, "width"), dip(o, "height"), dip(o, "left"),
                    dip(o, "top")));
            if (v instanceof TextView) {
                ((TextView) v).setText(o.optString("text"));
                ((TextView) v).setTextColor(Color.parseColor(o.optString("textColor", "#FF000000")));
            }
            if (o.has("color"))
                v.setBackground(background(Color.parseColor(o.getString("color"))));
            try {
                Field f = ba.activity.getClass().getField("_" + viewName);
                if (f.getType().isInstance(vw))
                    f.set(ba.activity, vw);
            } catch (NoSuchFieldException e) {
                // a view that the module does not name
            }
            views.put(viewName, new ViewWrapperAndAnchor(vw));
        }
        runScript(ba.className.substring(0, ba.className.lastIndexOf('.')) + ".designerscripts.LS_" + name, views);
        return views;
    }

    static int dip(JSONObject o, String key) {
        return (int) (o.optDouble(key, 0) * scale);
    }

    /** The colour, grey when disabled and darker when pressed. */
    static StateListDrawable background(int color) {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[] {-android.R.attr.state_enabled}, new ColorDrawable(0xFF616161));
        d.addState(new int[] {android.R.attr.state_pressed},
                new ColorDrawable(Color.argb(Color.alpha(color), Color.red(color) * 2 / 3, Color.green(color) * 2 / 3,
                        Color.blue(color) * 2 / 3)));
        d.addState(new int[0], new ColorDrawable(color));
        return d;
    }

    /** LS_general, then the variant nearest the screen in orientation and size. */
    static void runScript(String className, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        Class<?> script = Class.forName(className);
        Method best = null;
        double bestDistance = Double.MAX_VALUE, w = width / scale, h = height / scale;
        for (Method m : script.getMethods()) {
            Matcher v = variant.matcher(m.getName());
            if (!v.matches())
                continue;
            double s = Double.parseDouble(v.group(3).replace('_', '.'));
            double vw = Integer.parseInt(v.group(1)) / s, vh = Integer.parseInt(v.group(2)) / s;
            double distance = Math.abs(vw - w) + Math.abs(vh - h) + ((vw > vh) != (w > h) ? 1e6 : 0);
            if (distance < bestDistance) {
                best = m;
                bestDistance = distance;
            }
        }
        script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views,
                width, height, scale);
        if (best != null)
            best.invoke(null, views, width, height, scale);
    }
}
