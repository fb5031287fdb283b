// Stand-in for the Play billing client's obfuscated e.b.a.a.x (SKU details), written from
// RingtonesBillingManager's use only: b is the details JSON. The stand-in never finds a product,
// so only a test makes one.
package e.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class x {

    public final JSONObject b;

    public x(String json) throws JSONException {
        b = new JSONObject(json);
    }
}
