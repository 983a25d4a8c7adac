/*
 * Exposes a Capacitor method, getCalls, that reads the device call log for the web layer. It
 * rejects with NOT_ALLOWED unless READ_CALL_LOG is already granted, then queries calls after a
 * timestamp in ascending date order. Each row becomes a JSON entry added to an array, and the call
 * resolves with that array under "calls".
 */
package pk.quaderel.crm;

import android.Manifest;
import android.content.ContentResolver;
import android.provider.CallLog;

import com.getcapacitor.JSArray;
import com.getcapacitor.JSObject;
import com.getcapacitor.PermissionState;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.annotation.Permission;

@CapacitorPlugin(
    name = "CallLog",
    permissions = @Permission(
        alias = "callLog",
        strings = { Manifest.permission.READ_CALL_LOG }
    )
)
public class CallLogPlugin extends Plugin {

    // Return call-log entries newer than `since` (ms epoch), at most `limit`.
    // Direction mapping:
    //   INCOMING_TYPE                  -> kind="in"
    //   OUTGOING_TYPE                  -> kind="out"
    //   MISSED_TYPE / REJECTED_TYPE    -> kind="missed"
    // and skip every other type and entries without a number. `seconds`
    // is the call duration; `date` is the call's start time (ms epoch).
    @PluginMethod
    public void getCalls(PluginCall call) {
        // Only reads the permission state and never prompts, so the web side must request
        // "callLog" before calling this.
        if (getPermissionState("callLog") != PermissionState.GRANTED) {
            call.reject("Call history access isn't allowed.", "NOT_ALLOWED");
            return;
        }
        // A since of 0 returns the whole history, and limit defaults to 200.
        long since = call.getLong("since", 0L);
        int limit = call.getInt("limit", 200);
        // This column order fixes the cursor indexes used below: 0 id, 1 number, 2 type, 3 date, 4
        // duration.
        String[] projection = new String[] {
            CallLog.Calls._ID,
            CallLog.Calls.NUMBER,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
        };
        JSArray items = new JSArray();
        try {
            ContentResolver cr = getContext().getContentResolver();
            // The filter is strictly greater-than and sorted oldest first, so passing the last
            // returned date as the next since resumes after that call without repeating it.
            try (android.database.Cursor cursor = cr.query(
                CallLog.Calls.CONTENT_URI,
                projection,
                CallLog.Calls.DATE + " > ?",
                new String[] { String.valueOf(since) },
                CallLog.Calls.DATE + " ASC"
            )) {
                // The limit counts only kept entries, since skipped rows add nothing, and a limit
                // of 0 or less returns an empty list.
                while (cursor != null && cursor.moveToNext() && items.length() < limit) {
                    int type = cursor.getInt(2);
                    String kind;
                    if (type == CallLog.Calls.OUTGOING_TYPE) {
                        kind = "out";
                    } else if (type == CallLog.Calls.INCOMING_TYPE) {
                        kind = "in";
                    } else if (type == CallLog.Calls.MISSED_TYPE || type == CallLog.Calls.REJECTED_TYPE) {
                        kind = "missed";
                    } else {
                        continue;
                    }
                    String number = cursor.getString(1);
                    if (number == null || number.isEmpty()) continue;
                    JSObject entry = new JSObject();
                    entry.put("id", cursor.getString(0));
                    entry.put("number", number);
                    entry.put("kind", kind);
                    entry.put("date", cursor.getLong(3));
                    entry.put("seconds", cursor.getInt(4));
                    items.put(entry);
                }
            }
        } catch (SecurityException se) {
            // A SecurityException from the provider gets the same message and code as the up-front
            // check.
            call.reject("Call history access isn't allowed.", "NOT_ALLOWED");
            return;
        }
        JSObject ret = new JSObject();
        ret.put("calls", items);
        // Resolves with an empty "calls" array when no rows match.
        call.resolve(ret);
    }
}
