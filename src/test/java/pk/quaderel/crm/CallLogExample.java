/*
 * Seeds an in-memory call log with eight calls inside a Robolectric MainActivity and runs the
 * CallLog plugin's getCalls on them, printing the resolved JSON. start registers a fresh provider
 * and activity and is reused alone by CallLogPluginTest; example adds the READ_CALL_LOG grant, the
 * rows and the call, and returns the PluginCall holding the result.
 */
package pk.quaderel.crm;

import static android.provider.CallLog.Calls.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import phone.CallLogProvider;

/** The start, run by `mvn -q test -Dtest=CallLogExample`. */
@RunWith(RobolectricTestRunner.class)
public class CallLogExample {
    static MainActivity start() {
        Robolectric.setupContentProvider(CallLogProvider.class, android.provider.CallLog.AUTHORITY);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static PluginCall example() throws Exception {
        MainActivity activity = start();
        // Without this grant getCalls rejects with NOT_ALLOWED, as CallLogPluginTest checks.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        // Rows get ids 1 to 8 in this order; id 4 is voicemail and id 5 has an empty number, and
        // neither reaches the result.
        String[] numbers = {"0300", "0301", "0302", "0303", "", "0305", "0306", "0307"};
        int[] types = {OUTGOING_TYPE, INCOMING_TYPE, MISSED_TYPE, VOICEMAIL_TYPE, INCOMING_TYPE,
            REJECTED_TYPE, OUTGOING_TYPE, INCOMING_TYPE};
        int[] dates = {1000, 3000, 2000, 2500, 2600, 4000, 5000, 6000};
        for (int i = 0; i < numbers.length; i++) {
            ContentValues values = new ContentValues();
            values.put(NUMBER, numbers[i]);
            values.put(TYPE, types[i]);
            values.put(DATE, dates[i]);
            // Durations run 0, 30, 60 and so on, so id 3 (i = 2) reports 60 seconds.
            values.put(DURATION, i * 30);
            activity.getContentResolver().insert(CONTENT_URI, values);
        }
        // Since 1000 leaves out id 1, dated exactly 1000, and limit 4 keeps ids 3, 2, 6 and 7,
        // cutting off id 8 at 6000.
        PluginCall call = new PluginCall(new JSObject().put("since", 1000).put("limit", 4));
        activity.callPlugin("CallLog", "getCalls", call);
        return call;
    }

    @Test
    public void run() throws Exception {
        System.out.println(example().getResult().toString(2));
    }
}
