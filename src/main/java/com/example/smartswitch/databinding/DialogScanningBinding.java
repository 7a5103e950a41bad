/*
 * Binds the dialog_scanning layout to typed fields: a ConstraintLayout root, the ivCenter
 * ImageView, a RippleBackground from the skyfishjy library, and two TextViews. inflate builds the
 * view tree and passes its root to bind. bind finds each child by ID, fails fast with the name of
 * the first missing one, and otherwise constructs an instance whose fields never change.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.smartswitch.R;
import com.skyfishjy.library.RippleBackground;

public final class DialogScanningBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivCenter;

  @androidx.annotation.NonNull
  public final com.skyfishjy.library.RippleBackground ripple;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView14;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView2;

  private DialogScanningBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivCenter,
      @androidx.annotation.NonNull com.skyfishjy.library.RippleBackground ripple,
      @androidx.annotation.NonNull android.widget.TextView textView14,
      @androidx.annotation.NonNull android.widget.TextView textView2) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ripple = ripple;
    this.textView14 = textView14;
    this.textView2 = textView2;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogScanningBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogScanningBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root while still using the parent's
    // layout parameters. The optional attach happens afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_scanning, parent, false);
    // If attachToParent is true, parent must be non-null; a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogScanningBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break exits this block, id still holds the
    // ID of the view that was not found.
    missingId: {
      id = R.id.ivCenter;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ripple;
      // findViewById is generic, so this assignment casts to RippleBackground. A view with this ID
      // but a different class throws ClassCastException instead of taking the missing-view path.
      RippleBackground ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogScanningBinding((ConstraintLayout) rootView, ivCenter, ripple, textView14,
          textView2);
    }
    // The numeric ID is converted to its resource name so the NullPointerException says which view
    // is missing, for example a name ending in id/textView14.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
