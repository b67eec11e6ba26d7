package j1;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's ad request: built from a_2, it carries the extras given for each ad
 * network adapter.
 */
public class d_2 {

    public final Map<Class<?>, Bundle> extras;

    public d_2(a_2 builder) {
        extras = new HashMap<>(builder.extras);
    }

    /**
     * Builder of an ad request; a(adapter, extras) adds one network's extras.
     */
    public static class a_2 {

        final Map<Class<?>, Bundle> extras = new HashMap<>();

        public a_2 a(Class<?> adapter, Bundle networkExtras) {
            extras.put(adapter, networkExtras);
            return this;
        }
    }
}
