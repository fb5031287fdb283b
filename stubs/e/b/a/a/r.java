// Stand-in for the Play billing client's obfuscated e.b.a.a.r (setup listener), written from
// RingtonesBillingManager's use only.
package e.b.a.a;

public interface r {

    void onBillingSetupFinished(t billingResult);

    void onBillingServiceDisconnected();
}
