/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
 * The stand-in never loads or shows an ad, so it never calls a listener.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
