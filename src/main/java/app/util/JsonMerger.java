/*
 * Copies every key of a, then of b, into a new object, so b's value wins on a shared key:
 * {x:1,y:2} and {y:3} give {x:1,y:3}. Null inputs are skipped, and a JSONException returns
 * whatever was copied so far.
 */
package app.util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {

    public static JSONObject merge(JSONObject a, JSONObject b) {
        JSONObject merged = new JSONObject();
        try {
            JSONObject[] sources = {a, b};
            for (JSONObject obj : sources) {
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        merged.put(key, obj.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            SdkLog.logThrowable(e);
        }
        return merged;
    }
}
