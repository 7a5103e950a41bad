/*
 * Binds the itemview_received_data layout: a ConstraintLayout root, the btn_install Button, the
 * iv_data ImageView and the tv_item_name TextView. inflate produces the root and passes it to
 * bind. bind resolves the three children and builds the binding, or throws a NullPointerException
 * naming the first missing ID.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.smartswitch.R;

public final class ItemviewReceivedDataBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button btnInstall;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivData;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvItemName;

  private ItemviewReceivedDataBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.Button btnInstall,
      @androidx.annotation.NonNull android.widget.ImageView ivData,
      @androidx.annotation.NonNull android.widget.TextView tvItemName) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivData = ivData;
    this.tvItemName = tvItemName;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemviewReceivedDataBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemviewReceivedDataBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return the layout root rather than the parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.itemview_received_data, parent, false);
    // With a true flag, parent must be non-null because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemviewReceivedDataBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break exits with id naming the view that was missing.
    missingId: {
      id = R.id.btn_install;
      Button btnInstall = rootView.findViewById(id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.iv_data;
      // iv_data and tv_item_name are the same IDs that the display-data item layout uses. Each
      // lookup searches only this root's tree, so the shared names do not clash between bindings.
      ImageView ivData = rootView.findViewById(id);
      if (ivData == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemviewReceivedDataBinding((ConstraintLayout) rootView, btnInstall, ivData,
          tvItemName);
    }
    // getResourceName converts the failing ID to a name ending in, for example, id/btn_install,
    // and that name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
