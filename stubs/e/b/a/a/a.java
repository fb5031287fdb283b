// Stand-in for the Play billing client's obfuscated e.b.a.a.a (acknowledge params), written from
// RingtonesBillingManager's use only: b is the purchase token.
package e.b.a.a;

public final class a {

    public String a;
    public String b;

    /** RingtonesBillingManager passes null. */
    public a(Object unused) {
    }
}
