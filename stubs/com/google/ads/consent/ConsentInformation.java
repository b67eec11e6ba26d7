package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK: one per application, it answers an update on the main thread from
 * the state it holds, and asks no consent server.
 */
public class ConsentInformation {

    private static ConsentInformation instance;

    private final Context context;

    /**
     * The user's answer; UNKNOWN until one is given.
     */
    public ConsentStatus status = ConsentStatus.UNKNOWN;

    /**
     * Whether the request location is in the EEA or unknown; it is unknown here.
     */
    public boolean inEeaOrUnknown = true;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConsentInformation(context.getApplicationContext());
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always answers with the held status here, while the consent SDK asks its server
                // and can call onFailedToUpdateConsentInfo instead.
                listener.onConsentInfoUpdated(status);
            }
        });
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return inEeaOrUnknown;
    }
}
