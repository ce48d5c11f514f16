// Stand-in for the mobile ads SDK, which no registry serves: it loads no ad and shows nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
