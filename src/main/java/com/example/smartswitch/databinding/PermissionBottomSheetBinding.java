/*
 * Maps the permission_bottom_sheet layout to typed fields: a ConstraintLayout root, the appIcon
 * ImageView, the btnAgree Button, an inner constraintLayout8, the mainContainer layout, and the
 * tvBottomSheet TextView. inflate creates the tree and defers to bind. bind looks up the children
 * by ID and reuses the root itself as mainContainer. On any missing ID it throws, naming that ID.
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

public final class PermissionBottomSheetBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView appIcon;

  @androidx.annotation.NonNull
  public final android.widget.Button btnAgree;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout8;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvBottomSheet;

  private PermissionBottomSheetBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView appIcon,
      @androidx.annotation.NonNull android.widget.Button btnAgree,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout8,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout mainContainer,
      @androidx.annotation.NonNull android.widget.TextView tvBottomSheet) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.btnAgree = btnAgree;
    this.constraintLayout8 = constraintLayout8;
    this.mainContainer = mainContainer;
    this.tvBottomSheet = tvBottomSheet;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PermissionBottomSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PermissionBottomSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, not the parent, so bind
    // receives the view whose children it searches.
    View root = inflater.inflate(R.layout.permission_bottom_sheet, parent, false);
    // A true flag with a null parent fails at addView; attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PermissionBottomSheetBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked up. A break from this block therefore
    // leaves id naming the first view that was not found.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      // mainContainer is the root view itself, cast and not looked up. No ID check applies to it,
      // and it is the same object getRoot returns. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.tvBottomSheet;
      TextView tvBottomSheet = rootView.findViewById(id);
      if (tvBottomSheet == null) {
        break missingId;
      }

      // rootView fills both the private root slot and the mainContainer slot, so the two refer to
      // one view.
      return new PermissionBottomSheetBinding((ConstraintLayout) rootView, appIcon, btnAgree,
          constraintLayout8, mainContainer, tvBottomSheet);
    }
    // For example, if btnAgree is missing, the message ends in id/btnAgree and later lookups such
    // as tvBottomSheet are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
