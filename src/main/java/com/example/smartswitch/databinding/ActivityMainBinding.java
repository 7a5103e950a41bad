/*
 * Wraps the activity_main layout so callers get typed references to its two image views, two
 * linear layouts, the template view, three switches and two text views instead of repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind can also
 * be called directly on a tree that is already inflated. It looks up each child by id in a fixed
 * order and builds the instance through the private constructor. A missing child stops the lookups
 * with a NullPointerException naming that id, so a returned binding has every public field set to
 * a found view.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The view passed to bind, kept private and handed out only through getRoot; bind casts it to
     * ConstraintLayout, so the layout root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final TemplateView myTemplate;

    @NonNull
    public final SwitchMaterial switchHotSpot;

    @NonNull
    public final SwitchMaterial switchLocation;

    @NonNull
    public final SwitchMaterial switchWifiDirect;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvDeviceType;

    /**
     * Private, so instances come only from bind, and only after all ten child lookups have
     * returned non-null.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
            @NonNull ImageView ivBack, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout1, @NonNull TemplateView myTemplate,
            @NonNull SwitchMaterial switchHotSpot, @NonNull SwitchMaterial switchLocation,
            @NonNull SwitchMaterial switchWifiDirect, @NonNull TextView textView2,
            @NonNull TextView tvDeviceType) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivBack = ivBack;
        this.linearLayout = linearLayout;
        this.linearLayout1 = linearLayout1;
        this.myTemplate = myTemplate;
        this.switchHotSpot = switchHotSpot;
        this.switchLocation = switchLocation;
        this.switchWifiDirect = switchWifiDirect;
        this.textView2 = textView2;
        this.tvDeviceType = tvDeviceType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflated root gets no layout params from a container and is attached
        // nowhere; the caller must place it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than the
        // parent, which is the view bind expects; parent is still passed so its layout params can
        // be generated. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // Each failed lookup breaks out with id still holding the id just tried, and the return
        // inside is reached only when all ten views exist. Example: iv is found but iv_back is
        // not, so id is R.id.iv_back at the break, the remaining eight lookups are skipped, and
        // the message names iv_back.
        missingId: {
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = rootView.findViewById(id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.my_template;
            TemplateView myTemplate = rootView.findViewById(id);
            if (myTemplate == null) {
                break missingId;
            }

            id = R.id.switch_hot_spot;
            SwitchMaterial switchHotSpot = rootView.findViewById(id);
            if (switchHotSpot == null) {
                break missingId;
            }

            id = R.id.switch_location;
            SwitchMaterial switchLocation = rootView.findViewById(id);
            if (switchLocation == null) {
                break missingId;
            }

            id = R.id.switch_wifi_direct;
            SwitchMaterial switchWifiDirect = rootView.findViewById(id);
            if (switchWifiDirect == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_device_type;
            TextView tvDeviceType = rootView.findViewById(id);
            if (tvDeviceType == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, iv, ivBack, linearLayout,
                    linearLayout1, myTemplate, switchHotSpot, switchLocation, switchWifiDirect, textView2,
                    tvDeviceType);
        }
        // Reached only through a break; getResourceName yields the full package:type/entry name,
        // so the message stays specific even for ids such as iv_back that several layouts use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
