/*
 * Exposes the four required child views of activity_show_received_files as final fields: a
 * LinearLayout, an ImageView, a RecyclerView and a TextView. Only bind builds instances. The
 * inflate overloads inflate without attaching, optionally add the root to a parent, and pass it to
 * bind, which checks each ID in order and throws on the first one that is absent.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class ActivityShowReceivedFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tv;

  private ActivityShowReceivedFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull ImageView ivBack, @NonNull RecyclerView rvFiles,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.ivBack = ivBack;
    this.rvFiles = rvFiles;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowReceivedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowReceivedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_received_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowReceivedFilesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Uses rv_files with an underscore, while the field is named rvFiles, the same name
      // ActivityShowFilesBinding gives to the view it finds with R.id.rvFiles.
      id = R.id.rv_files;
      // findViewById is generic, so the result is cast to RecyclerView on assignment; a view with
      // this ID of an unrelated class throws ClassCastException instead of breaking out.
      RecyclerView rvFiles = rootView.findViewById(id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The arguments follow the private constructor's order: bannerLayout, ivBack, rvFiles, then
      // the TextView.
      return new ActivityShowReceivedFilesBinding((ConstraintLayout) rootView, bannerLayout, ivBack,
          rvFiles, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
