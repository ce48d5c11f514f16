// Stand-in for the mobile ads SDK, which no registry serves: it loads no ad and shows nothing.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
