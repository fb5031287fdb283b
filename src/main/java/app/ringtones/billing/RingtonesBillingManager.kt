/*
 * Connects to the Play Store billing service for a single in-app product and keeps a local record
 * of what the user owns. Constructing the manager starts the service connection, and a setup
 * result with code 0 runs a product-details query and then a purchases query. The details query
 * fills a list that the purchase method reads, so a purchase can only be launched once that query
 * has answered. Purchases delivered to onPurchasesUpdated are acknowledged when needed, and each
 * acknowledgement answer runs the purchases query again. That query writes one boolean per
 * purchase into the "RingtonesPrefs" preferences, and the premium and advertisement checks read
 * the "premium_version" key from there.
 */
package app.ringtones.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.ProxyBillingActivity

import e.b.a.a.a
import e.b.a.a.b
import e.b.a.a.d_2
import e.b.a.a.f_2
import e.b.a.a.g_2
import e.b.a.a.j_2
import e.b.a.a.k_2
import e.b.a.a.l
import e.b.a.a.m
import e.b.a.a.n
import e.b.a.a.o
import e.b.a.a.p
import e.b.a.a.r
import e.b.a.a.s
import e.b.a.a.t
import e.b.a.a.u
import e.b.a.a.v
import e.b.a.a.w
import e.b.a.a.x
import e.b.a.a.y

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.json.JSONObject

/**
 * The constructor's Context is used for preferences, service binding and toasts, and the purchase
 * method also casts it to Activity.
 */
class RingtonesBillingManager(val myMContent: Context) : w {

    private val LOG = "RingtoneBillingLogger:"
    /**
     * Filled by queryRingtonesAvailProductsMusik and never cleared, so a second successful setup
     * appends the same details again; purchaseAppPremiumVersionMusik reads only index 0.
     */
    private val applistOfPurchases: ArrayList<x> = ArrayList()
    /**
     * Assigned during init at setup, before any setup callback can run the queries that cast it to
     * l.
     */
    private lateinit var ringtonesBillingClient: d_2
    private lateinit var ringtonesBillingPrefs: SharedPreferences

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so setup runs here
     * before acknowledgePurchaseResponseListenerMusik below is assigned; the setup path must keep
     * using only the two queries, which never touch that listener.
     */
    init {
        initializeBillingHelperMusik()
    }

    /**
     * Logs the answer's code a and message b, then re-reads owned purchases so the preferences
     * reflect the state after acknowledgement.
     */
    private val acknowledgePurchaseResponseListenerMusik: b =
        b { billingResult ->
            Log.d(LOG, "My Acknowledged Purchase : ${billingResult.a}")
            Log.d(LOG, "My Acknowledged Purchase : ${billingResult.b}")
            queryRingtonesPurchasedMusik()
        }

    private fun initializeBillingHelperMusik() {


        // Preferences are opened first because a setup callback can fire synchronously inside this
        // method and reach queryRingtonesPurchasedMusik, which writes to them.
        ringtonesBillingPrefs = myMContent.getSharedPreferences("RingtonesPrefs", Context.MODE_PRIVATE)
        if (myMContent == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // Passes this manager as the w listener whose onPurchasesUpdated it implements.
        val billingClient = l(myMContent, 0, 0, true, this)
        ringtonesBillingClient = billingClient
        val setupListener = object : r {

            override fun onBillingSetupFinished(billingResult: t) {
                // Only code 0 starts the queries; every other setup result is ignored, so no
                // product details are loaded and purchases stay unavailable.
                if (billingResult.a == 0) {
                    Log.d(LOG, "My Billing is successfully Connected")
                    queryRingtonesAvailProductsMusik()
                    queryRingtonesPurchasedMusik()
                }
            }

            // No reconnect is attempted here; later requests take their early-exit branches
            // instead.
            override fun onBillingServiceDisconnected() {
                Log.d(LOG, "My  Billing is  Disconnected")

            }
        }

        // Connect to the billing service unless already connected, connecting or closed
        if (billingClient.e()) {
            e.b.a.b.a.h("BillingClient", "Service connection is valid. No need to re-initialize.")
            setupListener.onBillingSetupFinished(u.l)
        } else {
            // State a_4 picks the branch: 1 is logged as already connecting and gets u.d, 3 as
            // closed and gets u.m, and any other value starts a new connection.
            val connectionState = billingClient.a_4
            if (connectionState == 1) {
                e.b.a.b.a.i("BillingClient", "Client is already in the process of connecting to billing service.")
                setupListener.onBillingSetupFinished(u.d)
            } else if (connectionState == 3) {
                e.b.a.b.a.i(
                    "BillingClient",
                    "Client was already closed and can't be reused. Please create another instance."
                )
                setupListener.onBillingSetupFinished(u.m)
            } else {
                // Marks the client as connecting before binding, so a second setup in the meantime
                // takes the state 1 branch; it is reset to 0 at the end if binding never happens.
                billingClient.a_4 = 1
                val broadcastManager = billingClient.d
                val purchasesReceiver = broadcastManager.b
                val receiverContext = broadcastManager.a_4
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                // Flag b guards against registering the same receiver twice with the context.
                if (!purchasesReceiver.b) {
                    receiverContext.registerReceiver(purchasesReceiver, filter)
                    purchasesReceiver.b = true
                }
                e.b.a.b.a.h("BillingClient", "Starting in-app billing setup.")
                // The connection object built from setupListener is kept in i because bindService
                // below needs it.
                billingClient.i = billingClient.c_2(setupListener, null)
                val serviceIntent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                serviceIntent.setPackage("com.android.vending")
                val services: List<ResolveInfo>? =
                    billingClient.e_4.packageManager.queryIntentServices(serviceIntent, 0)
                // Only the first resolved service is considered, and it must belong to
                // "com.android.vending" and have a class name.
                if (services != null && !services.isEmpty()) {
                    val serviceInfo: ServiceInfo? = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val bindIntent = Intent(serviceIntent)
                            bindIntent.component = component
                            bindIntent.putExtra("playBillingLibraryVersion", billingClient.b)
                            // When binding succeeds the method returns without calling
                            // setupListener from here.
                            if (billingClient.e_4.bindService(bindIntent, billingClient.i, Context.BIND_AUTO_CREATE)) {
                                e.b.a.b.a.h("BillingClient", "Service was bonded successfully.")
                                return
                            }
                            e.b.a.b.a.i("BillingClient", "Connection to Billing service is blocked.")
                        } else {
                            e.b.a.b.a.i("BillingClient", "The device doesn't have valid Play Store.")
                        }
                    }
                }
                // Every failure path reaches this point: no service resolved, no serviceInfo,
                // wrong package or missing name, or a refused bind. The state goes back to 0 and
                // the listener gets u.c.
                billingClient.a_4 = 0
                e.b.a.b.a.h("BillingClient", "Billing service unavailable on device.")
                setupListener.onBillingSetupFinished(u.c)
            }
        }


    }

    /**
     * Sends an acknowledgement for one purchase; each early exit hands its result straight to the
     * listener, which re-queries purchases.
     */
    private fun processOfFreshPurchaseMusik(pup: v) {


        // The defaults decide missing fields: with no "acknowledged" key nothing is sent, and a
        // missing purchaseState counts as 1, not 4. Example:
        // {"purchaseState":0,"acknowledged":false} is acknowledged, while
        // {"purchaseState":4,"acknowledged":false} is skipped.
        if (pup.c.optInt("purchaseState", 1) != 4 && !pup.c.optBoolean("acknowledged", true)) {
            Log.d(LOG, "My Acknowledging: ${pup.a()}")
            val purchaseJson: JSONObject = pup.c
            // Reads "token", then "purchaseToken", and ends as an empty string when neither
            // exists, which the empty-token branch below reports as u.h.
            val purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
            val ack = a(null)
            ack.a = null
            ack.b = purchaseToken
            val billingClient = ringtonesBillingClient as l
            val listener = acknowledgePurchaseResponseListenerMusik
            // The checks run in order: e() false gives u.m, an empty token gives u.h, n false
            // gives u.b; otherwise the j_2 task is scheduled with a 30000 ms limit and k_2, and a
            // null return from c reports d().
            if (!billingClient.e()) {
                listener.onAcknowledgePurchaseResponse(u.m)
            } else if (TextUtils.isEmpty(ack.b)) {
                e.b.a.b.a.i("BillingClient", "Please provide a valid purchase token.")
                listener.onAcknowledgePurchaseResponse(u.h)
            } else if (!billingClient.n) {
                listener.onAcknowledgePurchaseResponse(u.b)
            } else if (billingClient.c(
                    j_2(billingClient, ack, listener),
                    30000L,
                    k_2(billingClient, listener)
                ) == null
            ) {
                listener.onAcknowledgePurchaseResponse(billingClient.d())
            }
        }


    }


    /**
     * Requests details of the "inapp" product "premium_version"; results land in
     * applistOfPurchases through the listener.
     */
    private fun queryRingtonesAvailProductsMusik() {

        val skuList = ArrayList<String>()
        skuList.add("premium_version")
        val querySkuList = ArrayList(skuList)
        val client = ringtonesBillingClient

        val skuDetailsListener = object : y {

            override fun onSkuDetailsResponse(billingResult: t, list: List<x>?) {

                Log.i(LOG, "onSkuDetailsResponse ${billingResult.a}")

                // A null list only logs; a non-null list appends every entry, including when it is
                // empty.
                list?.let {
                    for (skus in list) {
                        applistOfPurchases.add(skus)
                        Log.i(LOG, "$skus")

                    }
                } ?: kotlin.run {
                    Log.i(LOG, "My No skus found from query")
                }
            }

        }

        // Same gate as the acknowledgement: e() false answers u.m with no list, otherwise f_2 is
        // scheduled for up to 30000 ms with g_2, and a null return from c answers d() with no
        // list.
        val billingClient = client as l
        if (!billingClient.e()) {
            skuDetailsListener.onSkuDetailsResponse(u.m, null)
        } else if (TextUtils.isEmpty("inapp")) {
            e.b.a.b.a.i("BillingClient", "Please fix the input params. SKU type can't be empty.")
            skuDetailsListener.onSkuDetailsResponse(u.f, null)
        } else if (billingClient.c(
                f_2(billingClient, "inapp", querySkuList, skuDetailsListener),
                30000L,
                g_2(billingClient, skuDetailsListener)
            ) == null
        ) {
            skuDetailsListener.onSkuDetailsResponse(billingClient.d(), null)
        }

    }

    /**
     * False until a purchases query has stored true under "premium_version", which happens only
     * for a purchase whose a() returns that string.
     */
    val isRingtonesProPurchased: Boolean
        get() = ringtonesBillingPrefs.getBoolean("premium_version", false)

    override fun onPurchasesUpdated(
        billingResult: t,
        purchases: List<v>?
    ) {
        // A code of 0 with a null list falls to the else branch, is neither 1 nor 7, and logs
        // "other error: 0".
        if (billingResult.a == 0 && purchases != null) {
            for (purchase in purchases) {
                Log.d(LOG, "My  Purchased : ${purchase.a()}")
                // Each purchase goes through the acknowledgement check, which skips items already
                // acknowledged or in state 4.
                processOfFreshPurchaseMusik(purchase)
            }
        } else {
            if (billingResult.a == 1) {
                Log.d(LOG, "My  Billing Cancelled")
                // Handle an error caused by a user cancelling the purchase flow.
            } else {
                if (billingResult.a == 7) {
                    Log.d(LOG, "My  Billing Purchased Already")
                    Toast.makeText(myMContent, "This item is already purchased!", Toast.LENGTH_LONG).show()
                } else {
                    Log.d(LOG, "My  Billing other error: ${billingResult.a}")
                }
            }
        }
    }

    /**
     * Launches the buy screen for the first cached product, or only logs when the details query
     * has not filled the list yet.
     */
    fun purchaseAppPremiumVersionMusik() {
        Log.d(LOG, "Purchasing remove_ads")
        if (applistOfPurchases.size > 0) {
            // Only a is set to the product details; with b, c and f null, d false and e 0, the
            // update and extra-params checks below both come out false.
            val flowPurchase = s()
            flowPurchase.a = applistOfPurchases[0]
            flowPurchase.b = null
            flowPurchase.c = null
            flowPurchase.d = false
            flowPurchase.e = 0
            flowPurchase.f = null
            val client = ringtonesBillingClient
            // Throws ClassCastException unless the manager was constructed with an Activity.
            val activity = myMContent as Activity
            val billingClient = client as l

            // Validate the flow params and launch the purchase screen
            val launchResult: t = run launch@{
                // The launch block returns the result of the first failing check and also passes
                // it to billingClient.b.
                if (!billingClient.e()) {
                    billingClient.b(u.m)
                    return@launch u.m
                }
                val skuDetails = flowPurchase.a
                // org.json optString returns "" for a missing key, so sku and skuType are null
                // only when skuDetails is null.
                val skuType = if (skuDetails == null) null else skuDetails.b.optString("type")
                val sku = if (skuDetails == null) null else skuDetails.b.optString("productId")
                val hasRewardToken = skuDetails != null && skuDetails.b.has("rewardToken")
                if (sku == null) {
                    e.b.a.b.a.i("BillingClient", "Please fix the input params. SKU can't be null.")
                    billingClient.b(u.j)
                    return@launch u.j
                }
                if (skuType == null) {
                    e.b.a.b.a.i("BillingClient", "Please fix the input params. SkuType can't be null.")
                    billingClient.b(u.k)
                    return@launch u.k
                }
                // A "subs" product needs j, and replacing a product needs k.
                if (skuType == "subs" && !billingClient.j) {
                    e.b.a.b.a.i("BillingClient", "Current client doesn't support subscriptions.")
                    billingClient.b(u.o)
                    return@launch u.o
                }
                val isSkuUpdate = flowPurchase.b != null
                if (isSkuUpdate && !billingClient.k) {
                    e.b.a.b.a.i("BillingClient", "Current client doesn't support subscriptions update.")
                    billingClient.b(u.p)
                    return@launch u.p
                }
                val hasExtraParams = flowPurchase.d || flowPurchase.c != null ||
                        flowPurchase.f != null || flowPurchase.e != 0
                if (hasExtraParams && !billingClient.l_3) {
                    e.b.a.b.a.i("BillingClient", "Current client doesn't support extra params for buy intent.")
                    billingClient.b(u.g)
                    return@launch u.g
                }
                // A reward token in the details needs l_3 even when no other extra parameter is
                // set.
                if (hasRewardToken && !billingClient.l_3) {
                    e.b.a.b.a.i("BillingClient", "Current client doesn't support extra params for buy intent.")
                    billingClient.b(u.g)
                    return@launch u.g
                }
                e.b.a.b.a.h("BillingClient", "Constructing buy intent for $sku, item type: $skuType")
                // With l_3 the request goes through m with a Bundle of extras; without it, n
                // handles product replacements and o everything else, each scheduled with a 5000
                // ms limit.
                val future = if (billingClient.l_3) {
                    val extraParams = Bundle()
                    extraParams.putString("playBillingLibraryVersion", billingClient.b)
                    if (flowPurchase.e != 0) {
                        extraParams.putInt("prorationMode", flowPurchase.e)
                    }
                    if (!TextUtils.isEmpty(flowPurchase.c)) {
                        extraParams.putString("accountId", flowPurchase.c)
                    }
                    if (flowPurchase.d) {
                        extraParams.putBoolean("vr", true)
                    }
                    if (!TextUtils.isEmpty(flowPurchase.b)) {
                        extraParams.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(flowPurchase.b)))
                    }
                    if (!TextUtils.isEmpty(flowPurchase.f)) {
                        extraParams.putString("developerId", flowPurchase.f)
                    }
                    // Pending purchases are requested only when both n and o are set.
                    if (billingClient.n && billingClient.o) {
                        extraParams.putBoolean("enablePendingPurchases", true)
                    }
                    if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
                        extraParams.putString("skuDetailsToken", skuDetails.b.optString("skuDetailsToken"))
                    }
                    if (hasRewardToken) {
                        extraParams.putString("rewardToken", skuDetails.b.optString("rewardToken"))
                        // childDirected and underAgeOfConsent are sent only with a reward token
                        // and only when non-zero.
                        if (billingClient.f != 0) {
                            extraParams.putInt("childDirected", billingClient.f)
                        }
                        if (billingClient.g != 0) {
                            extraParams.putInt("underAgeOfConsent", billingClient.g)
                        }
                    }
                    // Picks the version passed to m: 9 when n is set, else 7 when d is set, else
                    // 6, so with d set false above and n false the value is 6.
                    val apiVersion = if (billingClient.n) 9 else if (flowPurchase.d) 7 else 6
                    billingClient.c(m(billingClient, apiVersion, sku, skuType, extraParams), 5000L, null)
                } else if (isSkuUpdate) {
                    billingClient.c(n(billingClient, flowPurchase, sku), 5000L, null)
                } else {
                    billingClient.c(o(billingClient, sku, skuType), 5000L, null)
                }
                // Waits up to 5000 ms on the calling thread; the code and debug message are read
                // from the returned bundle by g and f.
                try {
                    val buyIntentBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                    val responseCode = e.b.a.b.a.g(buyIntentBundle, "BillingClient")
                    val debugMessage = e.b.a.b.a.f(buyIntentBundle, "BillingClient")
                    // A non-zero code is wrapped in a new t and sent to onPurchasesUpdated of the
                    // listener held at d.b.a_4 before being returned.
                    if (responseCode != 0) {
                        e.b.a.b.a.i("BillingClient", "Unable to buy item, Error response code: $responseCode")
                        val resultBuilder = t.a()
                        resultBuilder.a = responseCode
                        resultBuilder.b = debugMessage
                        val errorResult = resultBuilder.a()
                        billingClient.d.b.a_4.onPurchasesUpdated(errorResult, null)
                        return@launch errorResult
                    }
                    // ProxyBillingActivity receives the result receiver q and the "BUY_INTENT"
                    // PendingIntent; the purchase outcome arrives later, so the launch result only
                    // says whether the screen was started.
                    val intent = Intent(activity, ProxyBillingActivity::class.java)
                    intent.putExtra("result_receiver", billingClient.q)
                    intent.putExtra("BUY_INTENT", buyIntentBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                    activity.startActivity(intent)
                } catch (exception: TimeoutException) {
                    e.b.a.b.a.i(
                        "BillingClient",
                        "Time out while launching billing flow: ; for sku: $sku; try to reconnect"
                    )
                    billingClient.b(u.n)
                    return@launch u.n
                } catch (exception: CancellationException) {
                    e.b.a.b.a.i(
                        "BillingClient",
                        "Time out while launching billing flow: ; for sku: $sku; try to reconnect"
                    )
                    billingClient.b(u.n)
                    return@launch u.n
                } catch (exception: Exception) {
                    e.b.a.b.a.i(
                        "BillingClient",
                        "Exception while launching billing flow: ; for sku: $sku; try to reconnect"
                    )
                    billingClient.b(u.m)
                    return@launch u.m
                }
                u.l
            }
            // The launch result is only logged; callers get nothing back.
            Log.d(LOG, " Billing Response Code: ${launchResult.a}")
        } else {
            Log.d(LOG, "Nothing to purchase")
        }
    }


    /**
     * Blocks the calling thread for up to 5000 ms while owned "inapp" purchases are fetched, then
     * writes one preference per purchase.
     */
    fun queryRingtonesPurchasedMusik() {
        val billingClient = ringtonesBillingClient as l
        // The list is read from field a and the response code from b.a.
        val purchasesResult: v.a?
        if (!billingClient.e()) {
            purchasesResult = v.a(u.m, null)
        } else if (TextUtils.isEmpty("inapp")) {
            e.b.a.b.a.i("BillingClient", "Please provide a valid SKU type.")
            purchasesResult = v.a(u.f, null)
        } else {
            val future = billingClient.c(p(billingClient, "inapp"), 5000L, null)
            purchasesResult = try {
                future.get(5000L, TimeUnit.MILLISECONDS) as v.a?
            } catch (exception: TimeoutException) {
                v.a(u.n, null)
            } catch (exception: CancellationException) {
                v.a(u.n, null)
            } catch (exception: Exception) {
                v.a(u.i, null)
            }
        }
        // Every branch above assigns purchasesResult, and only response code 0 updates the
        // preferences.
        val purchasesResponseCode = purchasesResult!!.b.a
        if (purchasesResponseCode == 0) {
            val purchases = purchasesResult.a
            if (purchases != null && purchases.size > 0) {
                for (purchase in purchases) {
                    // State 4 is stored as false; any other state, including a missing one,
                    // counted as 1, is stored as true. Example: a() "premium_version" with state 0
                    // stores true, and shouldGiveAdvertisementsMusik then returns false.
                    if (purchase.c.optInt("purchaseState", 1) != 4) {

                        Log.d(LOG, "My Purchased: ${purchase.a()}")
                        // Keys of products absent from the returned list keep their previous
                        // value.
                        ringtonesBillingPrefs.edit().putBoolean(purchase.a(), true).apply()
                    } else {
                        ringtonesBillingPrefs.edit().putBoolean(purchase.a(), false).apply()
                        Log.d(LOG, "My Not Purchased: ${purchase.a()}")
                    }
                }
            } else {
                Log.d(LOG, "My List Purchase Null 1 $purchases")
            }
        } else {
            Log.d(LOG, "My  Billing Checker Failed 1: ${purchasesResult.b.a}")
        }
    }



    /**
     * Returns the inverse of isRingtonesProPurchased, so advertisements are shown until
     * "premium_version" is stored as true.
     */
    fun shouldGiveAdvertisementsMusik(): Boolean {
        return !ringtonesBillingPrefs.getBoolean("premium_version", false)
    }



}
