// Stand-in for the Play billing client's obfuscated e.b.a.a.t (a billing result), written from
// RingtonesBillingManager's use only: a is the response code, b the debug message, t.a the builder.
package e.b.a.a;

public final class t {

    public int a;
    public String b;

    t(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }

    /** Builder, made with t.a(). */
    public static final class a {

        public int a;
        public String b;

        public a() {
        }

        public t a() {
            return new t(a, b);
        }
    }
}
