package com.google.android.gms.ads.internal;

/**
 * Stand-in for the ads SDK's flag reader: instance is the shared one, instance.reader.read(flag)
 * reads a flag.
 */
public class FlagSource {

    public static final FlagSource instance = new FlagSource();

    public final Reader reader = new Reader();

    public static class Reader {

        public <T> T read(Flag<T> flag) {
            return flag.value;
        }
    }
}
