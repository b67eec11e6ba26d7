package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's ad request: built by a Builder, it carries the extras given for
 * each ad network adapter.
 */
public class AdRequest {

    public final Map<Class<?>, Bundle> extras;

    private AdRequest(Builder builder) {
        extras = new HashMap<>(builder.extras);
    }

    /**
     * Builder of an ad request; addNetworkExtrasBundle(adapter, extras) adds one network's extras.
     */
    public static class Builder {

        final Map<Class<?>, Bundle> extras = new HashMap<>();

        /**
         * Takes any class here; the SDK's method only accepts mediation extras receiver classes.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle networkExtras) {
            extras.put(adapter, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
