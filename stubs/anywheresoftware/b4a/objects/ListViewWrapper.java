package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** Stand-in for the B4A runtime: a ListView of rows with a bitmap and two lines; a click raises <event>_itemclick. */
public class ListViewWrapper extends ViewWrapper<ListView> {
    final ArrayList<Object[]> items = new ArrayList<Object[]>();
    TwoLinesAndBitmapLayout twoLinesAndBitmap;

    /** The look of the rows: its views are the templates. */
    public static class TwoLinesAndBitmapLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        public ImageViewWrapper ImageView = new ImageViewWrapper();
    }

    protected ListView create(Context context) {
        ListView l = new ListView(context);
        l.setAdapter(new Adapter());
        l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(getObject(), event + "_itemclick", position, items.get(position)[3]);
            }
        });
        return l;
    }

    @Override
    public void Initialize(BA ba, String eventName) {
        super.Initialize(ba, eventName);
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
        twoLinesAndBitmap.Label.Initialize(ba, "");
        twoLinesAndBitmap.SecondLabel.Initialize(ba, "");
        twoLinesAndBitmap.ImageView.Initialize(ba, "");
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    public void Clear() {
        items.clear();
        ((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
    }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        items.add(new Object[] {text1, text2, bitmap, value});
        ((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
    }

    class Adapter extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[3];
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each row takes only the image's scale type and the two labels' text colours from the
         * templates and has a fixed 60-dip image width, while in B4A the row views follow the
         * template views themselves, with their text sizes and the item height.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            Context c = parent.getContext();
            Object[] item = items.get(position);
            LinearLayout row = new LinearLayout(c);
            ImageView image = new ImageView(c);
            image.setScaleType(twoLinesAndBitmap.ImageView.getObject().getScaleType());
            image.setImageBitmap((Bitmap) item[2]);
            row.addView(image, new LinearLayout.LayoutParams((int) (60 * c.getResources().getDisplayMetrics().density),
                    ViewGroup.LayoutParams.MATCH_PARENT));
            LinearLayout lines = new LinearLayout(c);
            lines.setOrientation(LinearLayout.VERTICAL);
            lines.addView(line(c, (CharSequence) item[0], twoLinesAndBitmap.Label));
            lines.addView(line(c, (CharSequence) item[1], twoLinesAndBitmap.SecondLabel));
            row.addView(lines);
            return row;
        }

        TextView line(Context c, CharSequence text, LabelWrapper template) {
            TextView t = new TextView(c);
            t.setText(text);
            t.setTextColor(template.getObject().getCurrentTextColor());
            return t;
        }
    }
}
