/*
 * Binds the activity_receive_data layout. It exposes a banner container, a nested
 * ConstraintLayout, a back image view, a progress bar and three text views beside the root.
 * inflate builds the tree from the layout and passes its root to bind. bind finds each child by id
 * in declaration order and creates the binding through the private constructor only when all seven
 * exist. The first missing one aborts with a NullPointerException naming its resource id.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class ActivityReceiveDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bannerLayout;

    /**
     * A second ConstraintLayout found by the constraintLayout id; it is a separate field from
     * rootView, which getRoot returns.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvTotalFilesReceive;

    @NonNull
    public final TextView tvTransferDataSize;

    /**
     * Private, so every instance comes from bind with all seven children already checked non-null.
     */
    private ActivityReceiveDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bannerLayout, @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
            @NonNull TextView textView3, @NonNull TextView tvTotalFilesReceive,
            @NonNull TextView tvTransferDataSize) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.constraintLayout = constraintLayout;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.textView3 = textView3;
        this.tvTotalFilesReceive = tvTotalFilesReceive;
        this.tvTransferDataSize = tvTransferDataSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReceiveDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReceiveDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root rather than the parent; a true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_receive_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReceiveDataBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // A break leaves id at the lookup that failed. Example: if progress_bar is missing, the
        // first three lookups succeed, id is R.id.progress_bar, and the three text-view lookups
        // are skipped.
        missingId: {
            id = R.id.banner_layout;
            LinearLayout bannerLayout = rootView.findViewById(id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // The progress bar is only located here; this class sets no progress or visibility on
            // it.
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_total_files_receive;
            TextView tvTotalFilesReceive = rootView.findViewById(id);
            if (tvTotalFilesReceive == null) {
                break missingId;
            }

            id = R.id.tv_transfer_data_size;
            TextView tvTransferDataSize = rootView.findViewById(id);
            if (tvTransferDataSize == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
            return new ActivityReceiveDataBinding((ConstraintLayout) rootView, bannerLayout,
                    constraintLayout, ivBack, progressBar, textView3, tvTotalFilesReceive,
                    tvTransferDataSize);
        }
        // Reached only through a break; getResourceName turns the failed id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
