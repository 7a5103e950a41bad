/*
 * Holds typed references to the views of the dailogue_for_permission layout: a ConstraintLayout
 * root and five TextViews, including btn_no_p and btn_yes_p. Both inflate overloads end in bind,
 * and a root that is already inflated can also be passed straight to bind. bind looks up each view
 * by ID once and gives them all to the private constructor, so every public field is set once and
 * stays final. getRoot returns the same view that bind received.
 */
package com.example.smartswitch.databinding;

import com.example.smartswitch.R;

public final class DailogueForPermissionBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnNoP;

  @androidx.annotation.NonNull
  public final android.widget.TextView btnYesP;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView10;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView11;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView7;

  private DailogueForPermissionBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView btnNoP,
      @androidx.annotation.NonNull android.widget.TextView btnYesP,
      @androidx.annotation.NonNull android.widget.TextView textView10,
      @androidx.annotation.NonNull android.widget.TextView textView11,
      @androidx.annotation.NonNull android.widget.TextView textView7) {
    this.rootView = rootView;
    this.btnNoP = btnNoP;
    this.btnYesP = btnYesP;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView7 = textView7;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DailogueForPermissionBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DailogueForPermissionBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToParent false even when a parent is given. The parent
    // then only supplies layout parameters, and the call returns the layout's own root rather than
    // the parent. Attaching is done by hand below.
    android.view.View root = inflater.inflate(R.layout.dailogue_for_permission, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DailogueForPermissionBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first view that was not found. Lookups run in field order, so only that first
    // missing view is reported.
    missingId: {
      id = R.id.btn_no_p;
      android.widget.TextView btnNoP = rootView.findViewById(id);
      if (btnNoP == null) {
        break missingId;
      }

      id = R.id.btn_yes_p;
      android.widget.TextView btnYesP = rootView.findViewById(id);
      if (btnYesP == null) {
        break missingId;
      }

      id = R.id.textView10;
      android.widget.TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      android.widget.TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView7;
      android.widget.TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The ID
      // checks above do not cover this case.
      return new DailogueForPermissionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          btnNoP, btnYesP, textView10, textView11, textView7);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message. For example, if only btn_yes_p is absent, the message ends in id/btn_yes_p.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
