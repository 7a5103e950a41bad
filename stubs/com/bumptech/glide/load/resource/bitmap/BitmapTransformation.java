// Stand-in for Glide's BitmapTransformation: changes a decoded bitmap, or how the view scales it.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class BitmapTransformation {

    public Bitmap transform(Bitmap bitmap) {
        return bitmap;
    }

    public ImageView.ScaleType scaleType() {
        return null;
    }
}
