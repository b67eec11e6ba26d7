package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK's start-up status, handed to start-up listeners.
 */
public class InitializationStatus {
}
