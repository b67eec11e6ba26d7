package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the ads SDK's task that hands a start-up listener the manager's status.
 */
public class StatusTask implements Runnable {

    public final MobileAdsSettingManager manager;
    public final OnInitializationCompleteListener listener;

    public StatusTask(MobileAdsSettingManager manager, OnInitializationCompleteListener listener, int type) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.initializationStatus);
    }
}
