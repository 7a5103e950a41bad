/*
 * Wraps the item_show_files layout: a ConstraintLayout root and one ImageView, ivFileIcon,
 * resolved once by bind. Both inflate overloads end up in bind.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.smartswitch.R;

public final class ItemShowFilesBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivFileIcon;

  private ItemShowFilesBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivFileIcon) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemShowFilesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemShowFilesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then attaches manually
    // when asked. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_show_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemShowFilesBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Only one lookup runs, so a break here always means ivFileIcon is missing.
    missingId: {
      id = R.id.ivFileIcon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      return new ItemShowFilesBinding((ConstraintLayout) rootView, ivFileIcon);
    }
    // The message names the missing view's resource, ending in id/ivFileIcon, instead of its
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
