// Stand-in for Glide's RequestBuilder: into(view) decodes the file, or takes the resource or the
// Drawable, applies the transformations and sets it on the view; a file that cannot be decoded
// shows the placeholder.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestBuilder {
    private final Context context;
    private final Object model;
    private int placeholderId;
    private ImageView.ScaleType scaleType;
    private final List<BitmapTransformation> transformations = new ArrayList<>();

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder fitCenter() {
        scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    public RequestBuilder centerCrop() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public RequestBuilder transform(BitmapTransformation... transformations) {
        this.transformations.addAll(Arrays.asList(transformations));
        return this;
    }

    /**
     * Ignored here; Glide applies the strategy to its disk cache.
     */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /**
     * Sets the image synchronously, unlike Glide's asynchronous load, and scale options set the
     * view's ScaleType rather than transforming the bitmap as Glide does.
     */
    public void into(ImageView view) {
        for (BitmapTransformation transformation : transformations) {
            if (transformation.scaleType() != null) {
                scaleType = transformation.scaleType();
            }
        }
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (model instanceof Drawable) {
            view.setImageDrawable((Drawable) model);
        } else {
            Bitmap bitmap = model == null ? null : BitmapFactory.decodeFile((String) model);
            if (bitmap == null) {
                view.setImageDrawable(placeholderId == 0 ? null : view.getContext().getDrawable(placeholderId));
                return;
            }
            for (BitmapTransformation transformation : transformations) {
                bitmap = transformation.transform(bitmap);
            }
            view.setImageBitmap(bitmap);
        }
    }
}
