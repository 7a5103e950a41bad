/*
 * Gives typed access to the views of the activity_hot_spot_connection layout, including a
 * ZXingScannerView, a TemplateView from the Google native templates library, two EditText fields
 * and a Button. The inflate overloads produce the view tree and pass its root to bind. bind looks
 * up each id in turn and builds the object only when all are present; otherwise it throws with the
 * name of the first missing id.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;
import com.google.android.ads.nativetemplates.TemplateView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityHotSpotConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartClient;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextSsid;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout manualLayout;

  /**
   * Library view types are treated like any other: the view at this id must be a TemplateView, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final ZXingScannerView qrCodeScanner;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvConnectManually;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSsid;

  /**
   * Private, so bind is its only caller, and it relies on the non-null references bind has already
   * checked.
   */
  private ActivityHotSpotConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartClient, @NonNull EditText editTextPassword,
      @NonNull EditText editTextSsid, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout manualLayout, @NonNull TemplateView myTemplate,
      @NonNull ZXingScannerView qrCodeScanner, @NonNull TextView textView5,
      @NonNull TextView tvConnectManually, @NonNull TextView tvDeviceType,
      @NonNull TextView tvPassword, @NonNull TextView tvSsid) {
    this.rootView = rootView;
    this.btnStartClient = btnStartClient;
    this.editTextPassword = editTextPassword;
    this.editTextSsid = editTextSsid;
    this.ivBack = ivBack;
    this.manualLayout = manualLayout;
    this.myTemplate = myTemplate;
    this.qrCodeScanner = qrCodeScanner;
    this.textView5 = textView5;
    this.tvConnectManually = tvConnectManually;
    this.tvDeviceType = tvDeviceType;
    this.tvPassword = tvPassword;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotSpotConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSpotConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately so that the view
    // handed to bind is always the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_hot_spot_connection, parent, false);
    if (attachToParent) {
      // This happens before bind, so if a lookup then fails, the view stays added to the parent; a
      // null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView, or one of its descendants, to carry each of the twelve ids below, and
   * requires rootView itself to be a ConstraintLayout.
   */
  @NonNull
  public static ActivityHotSpotConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The first check in a fixed order. When several views are absent, the earliest in this
      // sequence is the one named, for example btn_start_client before tv_ssid.
      id = R.id.btn_start_client;
      Button btnStartClient = rootView.findViewById(id);
      if (btnStartClient == null) {
        break missingId;
      }

      // Ids with underscores map to camel-case fields, so editText_password fills
      // editTextPassword.
      id = R.id.editText_password;
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editText_ssid;
      EditText editTextSsid = rootView.findViewById(id);
      if (editTextSsid == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.qrCodeScanner;
      ZXingScannerView qrCodeScanner = rootView.findViewById(id);
      if (qrCodeScanner == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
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

      // Reached only when all twelve lookups succeed. The root cast is the last check and fails
      // with a ClassCastException if the root is not a ConstraintLayout.
      return new ActivityHotSpotConnectionBinding((ConstraintLayout) rootView, btnStartClient,
          editTextPassword, editTextSsid, ivBack, manualLayout, myTemplate, qrCodeScanner, textView5,
          tvConnectManually, tvDeviceType, tvPassword, tvSsid);
    }
    // id still holds the failed lookup's id here, and getResourceName renders it as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
