/*
 * Resolves the views of the itemview_wifi_direct layout into final fields: a ConstraintLayout
 * root, an ImageView with the ID iv, and the tv_name and tv_status TextViews. Both inflate
 * overloads pass the inflated root to bind. bind constructs the binding only after all three
 * lookups succeed.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.smartswitch.R;

public final class ItemviewWifiDirectBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView iv;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvName;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvStatus;

  private ItemviewWifiDirectBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView iv,
      @androidx.annotation.NonNull android.widget.TextView tvName,
      @androidx.annotation.NonNull android.widget.TextView tvStatus) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemviewWifiDirectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemviewWifiDirectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root. Attaching is done
    // separately when the flag is set.
    View root = inflater.inflate(R.layout.itemview_wifi_direct, parent, false);
    // This path needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemviewWifiDirectBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // A null result breaks out of the labeled block with id still set to that lookup's ID. Lookups
    // run in the order iv, tv_name, tv_status, so an earlier miss hides any later ones.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemviewWifiDirectBinding((ConstraintLayout) rootView, iv, tvName, tvStatus);
    }
    // The resource name, for example one ending in id/tv_status, goes into the exception text in
    // place of the raw numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
