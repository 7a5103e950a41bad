/*
 * Binds the activity_pick_contacts layout, giving typed references to a banner container, two
 * image views, a radio button, a RecyclerView and two text views. inflate builds the tree from the
 * layout and passes its root to bind. bind resolves each child by id in declaration order and
 * calls the private constructor only when all seven are present. The first missing child aborts
 * binding with a NullPointerException carrying its resource name.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class ActivityPickContactsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivProceed;

    @NonNull
    public final RadioButton radioMain;

    @NonNull
    public final RecyclerView rvContacts;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvSelectAll;

    /**
     * Private, so bind is the only way to create an instance, and every argument it receives has
     * already passed a null check.
     */
    private ActivityPickContactsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bannerLayout, @NonNull ImageView ivBack,
            @NonNull ImageView ivProceed, @NonNull RadioButton radioMain,
            @NonNull RecyclerView rvContacts, @NonNull TextView textView,
            @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.ivBack = ivBack;
        this.ivProceed = ivProceed;
        this.radioMain = radioMain;
        this.rvContacts = rvContacts;
        this.textView = textView;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPickContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the returned root has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPickContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not the parent, comes back for bind;
        // attaching is done separately by addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pick_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPickContactsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // A break leaves id at the lookup that failed. Example: if rv_contacts is absent,
        // banner_layout through radio_main succeed, id is left at R.id.rv_contacts, and the two
        // text-view lookups never run.
        missingId: {
            id = R.id.banner_layout;
            LinearLayout bannerLayout = rootView.findViewById(id);
            if (bannerLayout == null) {
                break missingId;
            }

            // findViewById searches only this root and its descendants, so an iv_back id from
            // another layout is never matched here.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_proceed;
            ImageView ivProceed = rootView.findViewById(id);
            if (ivProceed == null) {
                break missingId;
            }

            id = R.id.radio_main;
            RadioButton radioMain = rootView.findViewById(id);
            if (radioMain == null) {
                break missingId;
            }

            id = R.id.rv_contacts;
            RecyclerView rvContacts = rootView.findViewById(id);
            if (rvContacts == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = rootView.findViewById(id);
            if (tvSelectAll == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
            return new ActivityPickContactsBinding((ConstraintLayout) rootView, bannerLayout, ivBack,
                    ivProceed, radioMain, rvContacts, textView, tvSelectAll);
        }
        // Reached only through a break; the full resource name of the missing id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
