// Stand-in for the Play billing client's obfuscated e.b.a.a.v (a purchase), written from
// RingtonesBillingManager's use only: c is the purchase JSON, a() the SKU, v.a a purchases
// result. The stand-in never reports a purchase, so only a test makes one.
package e.b.a.a;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class v {

    public final JSONObject c;

    public v(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public String a() {
        return c.optString("productId");
    }

    /** A purchases result: b the billing result, a the purchases (may be null). */
    public static final class a {

        public final List<v> a;
        public final t b;

        public a(t billingResult, List<v> purchases) {
            a = purchases;
            b = billingResult;
        }
    }
}
