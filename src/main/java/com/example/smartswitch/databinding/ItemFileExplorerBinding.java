/*
 * Binds the item_file_explorer layout to typed fields: a ConstraintLayout root, the ivIcon
 * ImageView, the rbSelected RadioButton, and the tvName and tvSize TextViews. inflate creates the
 * view tree and passes its root to bind. bind looks up all four children and constructs the
 * binding only if every one is present; otherwise it throws, naming the first missing ID.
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

public final class ItemFileExplorerBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivIcon;

  @androidx.annotation.NonNull
  public final android.widget.RadioButton rbSelected;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvName;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSize;

  private ItemFileExplorerBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivIcon,
      @androidx.annotation.NonNull android.widget.RadioButton rbSelected,
      @androidx.annotation.NonNull android.widget.TextView tvName,
      @androidx.annotation.NonNull android.widget.TextView tvSize) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rbSelected = rbSelected;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemFileExplorerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemFileExplorerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs, while
    // still applying the parent's layout parameters when a parent is given.
    View root = inflater.inflate(R.layout.item_file_explorer, parent, false);
    // Attaching by hand needs a non-null parent; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemFileExplorerBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and goes straight to the exception. id
    // holds the ID of the lookup that returned null.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rbSelected;
      // The generic findViewById result is cast to RadioButton on assignment. A view of another
      // class with this ID throws ClassCastException rather than being reported as missing.
      RadioButton rbSelected = rootView.findViewById(id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemFileExplorerBinding((ConstraintLayout) rootView, ivIcon, rbSelected, tvName,
          tvSize);
    }
    // For example, if only tvSize is absent, getResourceName yields a name ending in id/tvSize,
    // and that name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
