package com.google.android.gms.ads.internal;

/**
 * Stand-in for one of the ads SDK's flags.
 */
public class Flag<T> {

    public final T value;

    public Flag(T value) {
        this.value = value;
    }
}
