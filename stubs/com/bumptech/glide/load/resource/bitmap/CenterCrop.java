// Stand-in for Glide's CenterCrop: the view fills its bounds and crops the overflow.
package com.bumptech.glide.load.resource.bitmap;

import android.widget.ImageView;

public class CenterCrop extends BitmapTransformation {

    @Override
    public ImageView.ScaleType scaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }
}
