/*
 * Gives typed access to the dialog_show_files layout: a ConstraintLayout root, four TextViews with
 * the IDs btnDelete, btnOpen, btnSave and btnShare, and the ivIcon ImageView. Callers get an
 * instance either by inflating through inflate or by passing an existing root to bind. bind
 * resolves all five children by ID in declaration order, and only then runs the private
 * constructor. A half-filled binding therefore cannot be built.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.smartswitch.R;

public final class DialogShowFilesBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnDelete;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnOpen;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnSave;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnShare;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivIcon;

  private DialogShowFilesBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView btnDelete,
      @androidx.annotation.NonNull android.widget.TextView btnOpen,
      @androidx.annotation.NonNull android.widget.TextView btnSave,
      @androidx.annotation.NonNull android.widget.TextView btnShare,
      @androidx.annotation.NonNull android.widget.ImageView ivIcon) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnOpen = btnOpen;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ivIcon = ivIcon;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogShowFilesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogShowFilesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root and
    // not the parent. That root is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_show_files, parent, false);
    // addView is only reached when the caller asked to attach, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogShowFilesBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // A labeled block acts as a single failure exit: any null lookup breaks out with id still set
    // to that lookup's ID.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      TextView btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DialogShowFilesBinding((ConstraintLayout) rootView, btnDelete, btnOpen, btnSave,
          btnShare, ivIcon);
    }
    // Missing IDs are reported by resource name, not by number. If btnSave and btnShare were both
    // absent, only btnSave would be named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
