package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Stand-in for the ads SDK's start-up status of a settings manager.
 */
public class ManagerInitializationStatus extends InitializationStatus {

    public final MobileAdsSettingManager manager;

    public ManagerInitializationStatus(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
