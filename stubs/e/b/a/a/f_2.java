// Stand-in for the Play billing client's obfuscated e.b.a.a.f_2 (the SKU details query task),
// written from RingtonesBillingManager's use only: no store, so no product is found.
package e.b.a.a;

import java.util.List;
import java.util.concurrent.Callable;

public final class f_2 implements Callable<Object> {

    private final l client;
    private final y listener;

    public f_2(l client, String skuType, List<String> skus, y listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.h.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(u.c, null);
            }
        });
        return null;
    }
}
