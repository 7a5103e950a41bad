/*
 * Exposes the views of the exit_dialog layout as final fields. These are the root
 * ConstraintLayout, an inner ConstraintLayout, an ImageView, the no, rateus and yes Buttons, a
 * TextView, and three plain Views. inflate creates the tree and defers to bind. bind resolves
 * every child by ID and throws a NullPointerException that names the first missing one. The
 * instance built from the results is returned, and getRoot hands back the view bind was given.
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

public final class ExitDialogBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout4;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imageView2;

  @androidx.annotation.NonNull
  public final android.widget.Button no;

  @androidx.annotation.NonNull
  public final android.widget.Button rateus;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView;

  @androidx.annotation.NonNull
  public final android.view.View view3;

  @androidx.annotation.NonNull
  public final android.view.View view4;

  @androidx.annotation.NonNull
  public final android.view.View view5;

  @androidx.annotation.NonNull
  public final android.widget.Button yes;

  private ExitDialogBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout4,
      @androidx.annotation.NonNull android.widget.ImageView imageView2,
      @androidx.annotation.NonNull android.widget.Button no,
      @androidx.annotation.NonNull android.widget.Button rateus,
      @androidx.annotation.NonNull android.widget.TextView textView,
      @androidx.annotation.NonNull android.view.View view3,
      @androidx.annotation.NonNull android.view.View view4,
      @androidx.annotation.NonNull android.view.View view5,
      @androidx.annotation.NonNull android.widget.Button yes) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout4 = constraintLayout4;
    this.imageView2 = imageView2;
    this.no = no;
    this.rateus = rateus;
    this.textView = textView;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.yes = yes;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ExitDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ExitDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so that the view returned is the layout root, not the
    // parent. Attaching is handled separately just after.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    // With a true flag, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ExitDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The constraintLayout field is the root itself, cast rather than looked up. No ID is
      // checked for it, and it refers to the same object that getRoot returns. A root that is not
      // a ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // From here on, id is set before each search. A break out of the block therefore leaves id
      // naming the view that could not be found.
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.rateus;
      Button rateus = rootView.findViewById(id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // view3, view4 and view5 are typed as plain View. Any view class carrying these IDs
      // satisfies the lookup, and only a missing ID takes the failure path.
      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.yes;
      // The Button type is enforced by the generic findViewById assignment. A non-Button view with
      // this ID throws ClassCastException rather than breaking out.
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as the constraintLayout field
      // from above. Both constructor slots hold the same view.
      return new ExitDialogBinding((ConstraintLayout) rootView, constraintLayout, constraintLayout4,
          imageView2, no, rateus, textView, view3, view4, view5, yes);
    }
    // The resource name gives the missing view's entry name in the error text. For example, if
    // rateus is absent but no exists, the message ends in id/rateus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
