package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;

/**
 * Stand-in for the ads SDK's settings manager that Splash starts up. listeners wait for start-up,
 * lock guards the flags, service is the ads service once bindService(context) has bound it,
 * initializing is set while starting, initialized once started.
 */
public class MobileAdsSettingManager {

    private static MobileAdsSettingManager instance;

    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final Object lock = new Object();
    public Service service;
    public boolean initializing;
    public boolean initialized;
    public InitializationStatus initializationStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /**
     * The SDK version.
     */
    public String getVersionString() {
        return "1.0";
    }

    /**
     * The status of a start-up already done.
     */
    public InitializationStatus getInitializationStatus() {
        return initializationStatus;
    }

    public void bindService(Context context) {
        if (service == null) {
            service = new Service();
        }
    }

    /**
     * The ads service. Its calls throw RemoteException as a bound service's do; initialize()
     * starts it up and tells the listener set with setInitializationListener(...).
     */
    public static class Service {

        private InitializationListener listener;

        public void setInitializationListener(InitializationListener listener) throws RemoteException {
            this.listener = listener;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }

        /**
         * Reports completion at once, on the caller's thread, in this stub; the SDK's start-up
         * completes asynchronously.
         */
        public void initialize() throws RemoteException {
            if (listener != null) {
                listener.onInitializationComplete();
            }
        }

        public void j1(String adUnitId, ObjectWrapper<?> context) throws RemoteException {
        }
    }
}
