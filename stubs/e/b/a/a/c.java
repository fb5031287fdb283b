// Stand-in for the Play billing client's purchases broadcast (l.d in RingtonesBillingManager),
// written from its use only: a_4 the context, b the receiver that RingtonesBillingManager
// registers for com.android.vending.billing.PURCHASES_UPDATED.
package e.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class c {

    public final Context a_4;
    public final a b;

    c(Context context, w listener) {
        a_4 = context;
        b = new a(listener);
    }

    /** The receiver: a_4 the purchases listener, b whether it is registered. */
    public static final class a extends BroadcastReceiver {

        public final w a_4;
        public boolean b;

        a(w listener) {
            a_4 = listener;
        }

        /** Passes the broadcast's response code on; the stand-in reads no purchases from it. */
        @Override
        public void onReceive(Context context, Intent intent) {
            t.a result = new t.a();
            result.a = intent.getIntExtra("RESPONSE_CODE", 6);
            result.b = "";
            a_4.onPurchasesUpdated(result.a(), null);
        }
    }
}
