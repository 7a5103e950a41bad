/*
 * Binds the views of the activity_hot_spot_new_phone_connection layout to final typed fields,
 * among them a Button, an ImageView held as ivQrCode and a TemplateView. inflate creates the tree
 * and hands its root to bind. bind checks eleven ids in a fixed order and either returns a fully
 * populated object or throws a NullPointerException naming the first id not found.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityHotSpotNewPhoneConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartServer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ConstraintLayout manualLayout;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvConnectManually;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSsid;

  /**
   * bind's final call must pass arguments in this parameter order, since several parameters share
   * a type and a swap would still compile.
   */
  private ActivityHotSpotNewPhoneConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartServer, @NonNull ImageView ivBack, @NonNull ImageView ivQrCode,
      @NonNull ConstraintLayout manualLayout, @NonNull TemplateView myTemplate,
      @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView tvConnectManually, @NonNull TextView tvDeviceType,
      @NonNull TextView tvPassword, @NonNull TextView tvSsid) {
    this.rootView = rootView;
    this.btnStartServer = btnStartServer;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.manualLayout = manualLayout;
    this.myTemplate = myTemplate;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvConnectManually = tvConnectManually;
    this.tvDeviceType = tvDeviceType;
    this.tvPassword = tvPassword;
    this.tvSsid = tvSsid;
  }

  /**
   * Returns the root given to bind, already confirmed to be a ConstraintLayout by bind's cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotSpotNewPhoneConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the layout root receives no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSpotNewPhoneConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching, if asked,
    // follows as a separate step.
    View root = inflater.inflate(R.layout.activity_hot_spot_new_phone_connection, parent, false);
    if (attachToParent) {
      // With attachToParent true this requires a non-null parent. The view is added before bind,
      // so it remains attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView on every call, with no caching. Either every field of the
   * result is non-null or no result is returned.
   */
  @NonNull
  public static ActivityHotSpotNewPhoneConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_start_server;
      Button btnStartServer = rootView.findViewById(id);
      if (btnStartServer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // iv_qr_code maps to the field ivQrCode, following the same snake-case to camel-case rule as
      // the other ids here.
      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.manual_layout;
      ConstraintLayout manualLayout = rootView.findViewById(id);
      if (manualLayout == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = rootView.findViewById(id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_connect_manually;
      TextView tvConnectManually = rootView.findViewById(id);
      if (tvConnectManually == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = rootView.findViewById(id);
      if (tvSsid == null) {
        break missingId;
      }

      // Reached only once all eleven lookups are non-null; the cast throws a ClassCastException if
      // the root is some other type.
      return new ActivityHotSpotNewPhoneConnectionBinding((ConstraintLayout) rootView,
          btnStartServer, ivBack, ivQrCode, manualLayout, myTemplate, textView5, textView6,
          tvConnectManually, tvDeviceType, tvPassword, tvSsid);
    }
    // Each lookup sets id just before it runs, so this names the failing view. Example: with
    // btn_start_server found and iv_back absent, the message ends in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
