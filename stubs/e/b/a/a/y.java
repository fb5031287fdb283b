// Stand-in for the Play billing client's obfuscated e.b.a.a.y (SKU details listener), written
// from RingtonesBillingManager's use only.
package e.b.a.a;

import java.util.List;

public interface y {

    void onSkuDetailsResponse(t billingResult, List<x> skuDetailsList);
}
