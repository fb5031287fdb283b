// Stand-in for the Play billing client's obfuscated e.b.a.a.j_2 (the acknowledge task), written
// from RingtonesBillingManager's use only: no store, so billing is unavailable.
package e.b.a.a;

import java.util.concurrent.Callable;

public final class j_2 implements Callable<Object> {

    private final l client;
    private final b listener;

    public j_2(l client, a params, b listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.h.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(u.c);
            }
        });
        return null;
    }
}
