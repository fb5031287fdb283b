// Stand-in for the Play billing client's obfuscated e.b.a.a.d_2 (the billing client type),
// written from RingtonesBillingManager's use only; l is the implementation.
package e.b.a.a;

public abstract class d_2 {
}
