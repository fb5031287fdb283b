// Stand-in for the Play billing client's obfuscated e.b.a.a.w (purchases-updated listener),
// written from RingtonesBillingManager's use only.
package e.b.a.a;

import java.util.List;

public interface w {

    void onPurchasesUpdated(t billingResult, List<v> purchases);
}
