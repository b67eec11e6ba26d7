package com.google.ads.consent;

/**
 * Stand-in for the consent SDK's answer of the user.
 */
public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
