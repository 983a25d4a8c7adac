// Stands in for Capacitor.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BridgeActivity extends Activity {
    private final Map<String, Plugin> plugins = new HashMap<>();

    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        try {
            plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(), pluginClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Plugin plugin : plugins.values()) plugin.context = this;
    }

    // In the web view's place.
    public void callPlugin(String pluginName, String methodName, PluginCall call) throws Exception {
        Plugin plugin = plugins.get(pluginName);
        // Finds the method by name without checking for @PluginMethod, which Capacitor requires
        // before exposing a method.
        Method method = plugin.getClass().getMethod(methodName, PluginCall.class);
        method.invoke(plugin, call);
    }
}
