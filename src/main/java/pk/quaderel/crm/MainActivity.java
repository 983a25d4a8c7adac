package pk.quaderel.crm;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

/**
 * Hosts the web app and exposes CallLogPlugin to it through the bridge.
 */
public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register before super.onCreate() so the bridge picks this up.
        registerPlugin(CallLogPlugin.class);
        super.onCreate(savedInstanceState);
    }
}
