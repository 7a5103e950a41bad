/*
 * Exposes the itemview_display_data layout as typed fields: a ConstraintLayout root, the iv_data
 * ImageView, the radio_item RadioButton, and the tv_item_name and tv_item_size TextViews. inflate
 * builds the tree and passes its root to bind. bind resolves the four children by ID in field
 * order and constructs the binding only when all are found. The first missing one is reported by
 * name.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.smartswitch.R;

public final class ItemviewDisplayDataBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivData;

  @androidx.annotation.NonNull
  public final android.widget.RadioButton radioItem;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvItemName;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvItemSize;

  private ItemviewDisplayDataBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivData,
      @androidx.annotation.NonNull android.widget.RadioButton radioItem,
      @androidx.annotation.NonNull android.widget.TextView tvItemName,
      @androidx.annotation.NonNull android.widget.TextView tvItemSize) {
    this.rootView = rootView;
    this.ivData = ivData;
    this.radioItem = radioItem;
    this.tvItemName = tvItemName;
    this.tvItemSize = tvItemSize;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemviewDisplayDataBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemviewDisplayDataBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is this layout's root and can go to bind.
    // The parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.itemview_display_data, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemviewDisplayDataBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is updated before each search. After a break it identifies the first of the four lookups
    // that returned null.
    missingId: {
      id = R.id.iv_data;
      ImageView ivData = rootView.findViewById(id);
      if (ivData == null) {
        break missingId;
      }

      id = R.id.radio_item;
      RadioButton radioItem = rootView.findViewById(id);
      if (radioItem == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_size;
      TextView tvItemSize = rootView.findViewById(id);
      if (tvItemSize == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all four lookups have succeeded.
      return new ItemviewDisplayDataBinding((ConstraintLayout) rootView, ivData, radioItem,
          tvItemName, tvItemSize);
    }
    // For example, if radio_item and tv_item_size are both absent, only radio_item is named,
    // because the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
