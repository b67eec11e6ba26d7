package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the listener the ads service calls when start-up is done: it marks the manager
 * started and notifies the listeners the manager holds.
 */
public class InitializationListener {

    public final MobileAdsSettingManager manager;

    public InitializationListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            manager.initializationStatus = new ManagerInitializationStatus(manager);
            for (OnInitializationCompleteListener listener : manager.listeners) {
                listener.onInitializationComplete(manager.initializationStatus);
            }
            manager.listeners.clear();
        }
    }
}
