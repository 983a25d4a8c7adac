// Stands in for Capacitor.
package com.getcapacitor;

public class PluginCall {
    private final JSObject data;
    private JSObject result;
    private JSObject error;

    public PluginCall(JSObject data) { this.data = data; }

    public long getLong(String name, long defaultValue) { return data.optLong(name, defaultValue); }

    public int getInt(String name, int defaultValue) { return data.optInt(name, defaultValue); }

    /**
     * Only stores the result for the test to read; Capacitor sends it back to the web view.
     */
    public void resolve(JSObject result) { this.result = result; }

    public void reject(String message, String code) { error = new JSObject().put("message", message).put("code", code); }

    public JSObject getResult() { return result; }

    public JSObject getError() { return error; }
}
