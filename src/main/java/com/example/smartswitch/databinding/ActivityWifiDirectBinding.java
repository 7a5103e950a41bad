/*
 * Gives typed access to five required views of activity_wifi_direct: a LinearLayout, a Material
 * FloatingActionButton, an ImageView, a RecyclerView and a TextView. Callers inflate through
 * either overload or pass an existing root to bind, and every path goes through bind. bind
 * resolves each ID under the root in the order the fields are declared and constructs the binding
 * only when all five are found. The fields are final, so each binding keeps the same view
 * references for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityWifiDirectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * Typed as the Material FloatingActionButton, so the view with btn_floating must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton btnFloating;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvWifiDirect;

  @NonNull
  public final TextView tvDeviceType;

  private ActivityWifiDirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull FloatingActionButton btnFloating,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvWifiDirect,
      @NonNull TextView tvDeviceType) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnFloating = btnFloating;
    this.ivBack = ivBack;
    this.rvWifiDirect = rvWifiDirect;
    this.tvDeviceType = tvDeviceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiDirectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // banner_layout and iv_back are also used by the send-data and received-files bindings; each
      // bind searches only below its own root, so a shared ID does not reach into another layout.
      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btn_floating;
      FloatingActionButton btnFloating = rootView.findViewById(id);
      if (btnFloating == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_wifiDirect;
      RecyclerView rvWifiDirect = rootView.findViewById(id);
      if (rvWifiDirect == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = rootView.findViewById(id);
      if (tvDeviceType == null) {
        break missingId;
      }

      return new ActivityWifiDirectBinding((ConstraintLayout) rootView, bannerLayout, btnFloating,
          ivBack, rvWifiDirect, tvDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
