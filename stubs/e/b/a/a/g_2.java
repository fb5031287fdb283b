// Stand-in for the Play billing client's obfuscated e.b.a.a.g_2 (SKU details query timeout),
// written from RingtonesBillingManager's use only.
package e.b.a.a;

public final class g_2 implements Runnable {

    private final y listener;

    public g_2(l client, y listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(u.n, null);
    }
}
