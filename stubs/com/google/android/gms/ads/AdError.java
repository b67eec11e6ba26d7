package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad error; getMessage() is its message.
 */
public class AdError {

    public String message;

    public String getMessage() {
        return message;
    }
}
