// Stand-in for the Play billing client's obfuscated e.b.a.a.m (buy intent task, with extra params),
// written from RingtonesBillingManager's use only: no store, so the answer is billing unavailable
// and carries no buy intent.
package e.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class m implements Callable<Object> {

    public m(l client, int apiVersion, String sku, String skuType, Bundle extraParams) {
    }

    @Override
    public Object call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", u.c.a);
        return bundle;
    }
}
