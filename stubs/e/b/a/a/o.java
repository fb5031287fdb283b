// Stand-in for the Play billing client's obfuscated e.b.a.a.o (buy intent task),
// written from RingtonesBillingManager's use only: no store, so the answer is billing unavailable
// and carries no buy intent.
package e.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class o implements Callable<Object> {

    public o(l client, String sku, String skuType) {
    }

    @Override
    public Object call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", u.c.a);
        return bundle;
    }
}
