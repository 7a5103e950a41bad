// Plain stand-in for Google's ads SDK: it starts nothing and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
