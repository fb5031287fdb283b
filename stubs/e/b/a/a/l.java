// Stand-in for the Play billing client's obfuscated e.b.a.a.l (the billing client), written from
// RingtonesBillingManager's use only. It never connects: there is no store to bind to (and if a
// bind did succeed, setup still ends as billing unavailable), so e() stays false, no product is
// found and no purchase is ever reported.
package e.b.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class l extends d_2 {

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a_4;
    public final String b = "stand-in";
    public final c d;
    public final Context e_4;
    public final int f;
    public final int g;
    public ServiceConnection i;
    // Features of a connected store; the stand-in never connects, so none is supported.
    public boolean j;
    public boolean k;
    public boolean l_3;
    public boolean n;
    public final boolean o;
    public final ResultReceiver q = new ResultReceiver(null);

    /** Main-thread handler for the listeners that the tasks call. */
    final Handler h = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public l(Context context, int childDirected, int underAgeOfConsent,
             boolean enablePendingPurchases, w listener) {
        Context appContext = context.getApplicationContext();
        e_4 = appContext != null ? appContext : context;
        f = childDirected;
        g = underAgeOfConsent;
        o = enablePendingPurchases;
        d = new c(e_4, listener);
    }

    /** Whether the client is connected to the billing service. */
    public boolean e() {
        return a_4 == 2;
    }

    /** The service connection used for the bind. */
    public ServiceConnection c_2(final r listener, Object unused) {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // No billing service to talk to behind the binder.
                a_4 = 0;
                listener.onBillingSetupFinished(u.c);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                a_4 = 0;
                listener.onBillingServiceDisconnected();
            }
        };
    }

    /**
     * Runs a task off the main thread; onTimeout (if any) runs on the main thread when the task
     * has not finished after timeoutMillis. Returns null when the task can't be started.
     */
    public Future<?> c(Callable<?> task, long timeoutMillis, final Runnable onTimeout) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        final Future<?> future;
        try {
            future = executor.submit(task);
        } catch (Exception exception) {
            return null;
        }
        if (onTimeout != null) {
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!future.isDone()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }
            }, timeoutMillis);
        }
        return future;
    }

    /** The result for a call that could not be made. */
    public t d() {
        return (a_4 == 0 || a_4 == 3) ? u.m : u.i;
    }

    /** Reports a failed purchase flow to the purchases listener. */
    public void b(t billingResult) {
        d.b.a_4.onPurchasesUpdated(billingResult, null);
    }
}
