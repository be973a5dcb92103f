// Stand-in for the vendor JSON helper com.tools.libproject.data.JJJson: reads fields of a JSON object,
// "" or 0 where a field (or the object) is missing.
package com.tools.libproject.data;

import org.json.JSONException;
import org.json.JSONObject;

public class JJJson {

    private JSONObject json;

    public JJJson(String text) {
        try {
            json = new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            json = new JSONObject();
        }
    }

    public String JsonString(String key) {
        return json.optString(key, "");
    }

    public int JsonInt(String key) {
        return json.optInt(key, 0);
    }
}
