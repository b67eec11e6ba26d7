package r1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import j1.d_2;
import j1.i_2;

/**
 * Stand-in for the ads SDK's interstitial ad. a(...) loads a blank ad and hands it to the load
 * callback on the main thread; d(activity) shows it, which reports it shown and then closed to the
 * callback set with b(...). No ad server is asked.
 */
public class a_2 {

    public i_2 callback;

    public static void a(Context context, String adUnitId, d_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new a_2());
            }
        });
    }

    public void b(i_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.c();
                    callback.a();
                }
            }
        });
    }
}
