// Stand-in for the Play billing client's ProxyBillingActivity (com.android.billingclient.api),
// written from RingtonesBillingManager's use only. There is no store to show a purchase screen, so
// it closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
