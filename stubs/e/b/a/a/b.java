// Stand-in for the Play billing client's obfuscated e.b.a.a.b (acknowledge listener), written
// from RingtonesBillingManager's use only. A Java functional interface, used there as a lambda.
package e.b.a.a;

public interface b {

    void onAcknowledgePurchaseResponse(t billingResult);
}
