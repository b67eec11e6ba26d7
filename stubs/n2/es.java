package n2;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag set: a(context) loads it, j3 says start-up is available.
 */
public class es {

    public static final xr<Boolean> j3 = new xr<>(true);

    public static void a(Context context) {
    }
}
