// Stand-in for Glide, whose AAR needs AndroidX resources that Debian's aapt cannot build here.
// with(context) hands out a RequestManager whose requests set the image at once.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
