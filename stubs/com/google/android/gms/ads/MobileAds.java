// Stand-in for the mobile ads SDK, which no registry serves: it loads no ad and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
