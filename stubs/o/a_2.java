package o;

import android.util.Log;

/**
 * Stand-in for the ads SDK's log.
 */
public class a_2 {

    public static void f(String message) {
        Log.w("Ads", message);
    }

    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
