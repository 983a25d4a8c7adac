// Stands in for Capacitor.
package com.getcapacitor;

import android.content.Context;
import android.content.pm.PackageManager;

import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.annotation.Permission;

import java.util.Arrays;

public class Plugin {
    Context context;

    public Context getContext() { return context; }

    public PermissionState getPermissionState(String alias) {
        for (Permission permission : getClass().getAnnotation(CapacitorPlugin.class).permissions()) {
            if (permission.alias().equals(alias)
                && Arrays.stream(permission.strings()).allMatch(name -> context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED)) {
                return PermissionState.GRANTED;
            }
        }
        // An ungranted permission gives DENIED here; Capacitor reports PROMPT for one never
        // requested.
        return PermissionState.DENIED;
    }
}
