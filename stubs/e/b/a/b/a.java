// Stand-in for the Play billing client's obfuscated logger e.b.a.b.a, written from
// RingtonesBillingManager's use only: h logs, i warns, g and f read the response code and the
// debug message from a service answer.
package e.b.a.b;

import android.os.Bundle;
import android.util.Log;

public final class a {

    private a() {
    }

    public static void h(String tag, String message) {
        Log.v(tag, message);
    }

    public static void i(String tag, String message) {
        Log.w(tag, message);
    }

    /** The answer's response code; 6 (error) when there is no answer, 0 (OK) when it has none. */
    public static int g(Bundle bundle, String tag) {
        if (bundle == null) {
            i(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    public static String f(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
