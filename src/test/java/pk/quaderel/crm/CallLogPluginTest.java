/*
 * Checks the CallLog plugin through CallLogExample's setup: one test calls getCalls without the
 * READ_CALL_LOG grant and expects the NOT_ALLOWED error code, the other runs the seeded example
 * and compares the calls array with a fixed JSON string.
 */
package pk.quaderel.crm;

import static org.junit.Assert.assertEquals;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallLogPluginTest {
    @Test
    public void getCallsIsRejectedWithoutTheGrant() throws Exception {
        PluginCall call = new PluginCall(new JSObject());
        CallLogExample.start().callPlugin("CallLog", "getCalls", call);
        assertEquals("NOT_ALLOWED", call.getError().getString("code"));
    }

    @Test
    public void getCallsKeepsKnownKindsWithNumbersAfterSinceOldestFirstUpToLimit() throws Exception {
        // Ordered by date, not id; rejected id 6 reports as missed. Double quotes become single so
        // the expected string needs no escaping.
        assertEquals("[{'id':'3','number':'0302','kind':'missed','date':2000,'seconds':60},"
            + "{'id':'2','number':'0301','kind':'in','date':3000,'seconds':30},"
            + "{'id':'6','number':'0305','kind':'missed','date':4000,'seconds':150},"
            + "{'id':'7','number':'0306','kind':'out','date':5000,'seconds':180}]",
            CallLogExample.example().getResult().getJSONArray("calls").toString().replace('"', '\''));
    }
}
