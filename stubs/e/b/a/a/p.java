// Stand-in for the Play billing client's obfuscated e.b.a.a.p (the purchases query task), written
// from RingtonesBillingManager's use only: no store, so billing is unavailable and no purchase is
// returned.
package e.b.a.a;

import java.util.concurrent.Callable;

public final class p implements Callable<Object> {

    public p(l client, String skuType) {
    }

    @Override
    public Object call() {
        return new v.a(u.c, null);
    }
}
