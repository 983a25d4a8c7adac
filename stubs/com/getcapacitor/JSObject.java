// Stands in for Capacitor.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getString here is JSONObject's, which throws on a missing key; Capacitor's JSObject returns
 * null.
 */
public class JSObject extends JSONObject {
    public JSObject put(String key, int value) { return put(key, (Object) value); }

    public JSObject put(String key, long value) { return put(key, (Object) value); }

    @Override
    public JSObject put(String key, Object value) {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return this;
    }
}
