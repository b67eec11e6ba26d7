package com.google.android.gms.ads.internal;

/**
 * Stand-in for the ads SDK's adapter creator, handed to the ads service.
 */
public class AdapterCreator {
}
