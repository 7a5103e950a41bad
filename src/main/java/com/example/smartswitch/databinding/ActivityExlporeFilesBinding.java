/*
 * Binds the file-explorer screen's list and its path label. inflate inflates the layout detached,
 * attaches it to the parent only on request, then calls bind, which finds rv_files and tv_path in
 * that order and returns a binding only when both exist.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

/**
 * Typed view references for activity_exlpore_files; bind creates every one of them or throws.
 */
public final class ActivityExlporeFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvPath;

  private ActivityExlporeFilesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFiles, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.rvFiles = rvFiles;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExlporeFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExlporeFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exlpore_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole tree under rootView, rootView itself included.
   */
  @NonNull
  public static ActivityExlporeFilesBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block at the first null lookup; if only tv_path is absent, id is
    // R.id.tv_path when the exception is built.
    missingId: {
      id = R.id.rv_files;
      RecyclerView rvFiles = rootView.findViewById(id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      return new ActivityExlporeFilesBinding((ConstraintLayout) rootView, rvFiles, tvPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view is reported by this NullPointerException; bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
