// Stand-in for the Play billing client's obfuscated e.b.a.a.s (billing flow params), written from
// RingtonesBillingManager's use only: a the SKU details, b the SKU to replace, c the account id,
// d the VR flag, e the proration mode, f the developer id.
package e.b.a.a;

public final class s {

    public x a;
    public String b;
    public String c;
    public boolean d;
    public int e;
    public String f;

    public s() {
    }
}
