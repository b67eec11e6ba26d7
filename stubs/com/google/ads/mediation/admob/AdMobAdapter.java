package com.google.ads.mediation.admob;

/**
 * Stand-in for the ads SDK's own ad network adapter: the key under which a request carries that
 * network's extras.
 */
public class AdMobAdapter {
}
