// Stand-in for the vendor network kit com.tools.libproject: reads fields of a JSON object text;
// a missing field, or text that is no JSON object, reads as "" or 0.
package com.tools.libproject.data;

import org.json.JSONException;
import org.json.JSONObject;

public class JJJson {

    private final JSONObject json;

    public JJJson(String text) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(text == null ? "" : text);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        json = parsed;
    }

    /** The field as text; an object or array field gives its JSON text. */
    public String JsonString(String key) {
        return json.optString(key, "");
    }

    public int JsonInt(String key) {
        return json.optInt(key, 0);
    }
}
