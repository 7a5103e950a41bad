/*
 * Binds the activity_pick_data layout: a banner container, back and send image views, five
 * containers whose ids start with layout_, a ScrollView and a text view. inflate creates the tree
 * and passes its root to bind. bind looks up all eleven children by id in a fixed order and builds
 * the binding through the private constructor only if none is missing. Otherwise it throws a
 * NullPointerException naming the first id that could not be found. The public fields are final
 * and set once, so they keep pointing at the same views for the binding's whole life.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class ActivityPickDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSend;

    /**
     * The five layout_ containers are plain LinearLayout references; this class only finds them
     * and attaches no listeners or state to them.
     */
    @NonNull
    public final LinearLayout layoutApps;

    @NonNull
    public final LinearLayout layoutAudios;

    @NonNull
    public final LinearLayout layoutContacts;

    @NonNull
    public final LinearLayout layoutFiles;

    @NonNull
    public final LinearLayout layoutImages;

    @NonNull
    public final LinearLayout layoutVideos;

    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final TextView textView7;

    /**
     * Private, so instances exist only after bind has confirmed all eleven views are non-null.
     */
    private ActivityPickDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bannerLayout, @NonNull ImageView ivBack, @NonNull ImageView ivSend,
            @NonNull LinearLayout layoutApps, @NonNull LinearLayout layoutAudios,
            @NonNull LinearLayout layoutContacts, @NonNull LinearLayout layoutFiles,
            @NonNull LinearLayout layoutImages, @NonNull LinearLayout layoutVideos,
            @NonNull ScrollView scrollView2, @NonNull TextView textView7) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.ivBack = ivBack;
        this.ivSend = ivSend;
        this.layoutApps = layoutApps;
        this.layoutAudios = layoutAudios;
        this.layoutContacts = layoutContacts;
        this.layoutFiles = layoutFiles;
        this.layoutImages = layoutImages;
        this.layoutVideos = layoutVideos;
        this.scrollView2 = scrollView2;
        this.textView7 = textView7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPickDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is attached nowhere and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPickDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, which bind needs;
        // parent, if given, still supplies layout params. If attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.activity_pick_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPickDataBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // Each break leaves id at the lookup that just failed, so the error names that view.
        // Example: if only layout_files is missing, the first six lookups succeed, id ends as
        // R.id.layout_files, and the last four lookups are skipped.
        missingId: {
            id = R.id.banner_layout;
            LinearLayout bannerLayout = rootView.findViewById(id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_send;
            ImageView ivSend = rootView.findViewById(id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.layout_apps;
            LinearLayout layoutApps = rootView.findViewById(id);
            if (layoutApps == null) {
                break missingId;
            }

            id = R.id.layout_audios;
            LinearLayout layoutAudios = rootView.findViewById(id);
            if (layoutAudios == null) {
                break missingId;
            }

            id = R.id.layout_contacts;
            LinearLayout layoutContacts = rootView.findViewById(id);
            if (layoutContacts == null) {
                break missingId;
            }

            id = R.id.layout_files;
            LinearLayout layoutFiles = rootView.findViewById(id);
            if (layoutFiles == null) {
                break missingId;
            }

            id = R.id.layout_images;
            LinearLayout layoutImages = rootView.findViewById(id);
            if (layoutImages == null) {
                break missingId;
            }

            id = R.id.layout_videos;
            LinearLayout layoutVideos = rootView.findViewById(id);
            if (layoutVideos == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            // findViewById searches the whole subtree of rootView, so a child is found at any
            // depth, whether or not it sits inside this ScrollView.
            ScrollView scrollView2 = rootView.findViewById(id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = rootView.findViewById(id);
            if (textView7 == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
            return new ActivityPickDataBinding((ConstraintLayout) rootView, bannerLayout, ivBack, ivSend,
                    layoutApps, layoutAudios, layoutContacts, layoutFiles, layoutImages, layoutVideos,
                    scrollView2, textView7);
        }
        // Reached only through a break; getResourceName gives the full package:type/entry form of
        // the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
