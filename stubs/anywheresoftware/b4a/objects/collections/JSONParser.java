package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

/** Stand-in for the B4A runtime: JSON text to Maps and Lists, and back, on Android's org.json. */
public class JSONParser {
    JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject(toList((JSONArray) tokener.nextValue()));
        return l;
    }

    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject(toMap((JSONObject) tokener.nextValue()));
        return m;
    }

    static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject)
            return toMap((JSONObject) o);
        if (o instanceof JSONArray)
            return toList((JSONArray) o);
        return o == JSONObject.NULL ? null : o;
    }

    static Map.MyMap toMap(JSONObject o) throws JSONException {
        Map.MyMap m = new Map.MyMap();
        for (Iterator<String> keys = o.keys(); keys.hasNext();) {
            String k = keys.next();
            m.put(k, convert(o.get(k)));
        }
        return m;
    }

    static java.util.List<Object> toList(JSONArray a) throws JSONException {
        ArrayList<Object> l = new ArrayList<Object>();
        for (int i = 0; i < a.length(); i++)
            l.add(convert(a.get(i)));
        return l;
    }

    public static class JSONGenerator {
        JSONObject json;

        public void Initialize(Map map) {
            json = new JSONObject(map.getObject());
        }

        public String ToString() {
            return json.toString();
        }
    }
}
