package n2;

import android.content.Context;

/**
 * Stand-in for the ads SDK's process set-up; i is the shared one, b(context, ...) sets it up.
 */
public class en0 {

    public static en0 i;

    public en0(int version) {
    }

    public void b(Context context, String appId) {
    }
}
