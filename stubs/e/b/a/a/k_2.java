// Stand-in for the Play billing client's obfuscated e.b.a.a.k_2 (acknowledge timeout), written
// from RingtonesBillingManager's use only.
package e.b.a.a;

public final class k_2 implements Runnable {

    private final b listener;

    public k_2(l client, b listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(u.n);
    }
}
