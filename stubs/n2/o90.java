package n2;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's main-thread handler.
 */
public class o90 {

    public static final Handler b = new Handler(Looper.getMainLooper());
}
