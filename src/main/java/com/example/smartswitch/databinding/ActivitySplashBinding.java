/*
 * Binds the Button, ProgressBar and TextView of activity_splash to final fields behind a
 * ConstraintLayout root. Instances come only from bind, reached directly or through either inflate
 * overload. bind builds one only when all three IDs resolve under the root.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvPp;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart,
      @NonNull ProgressBar progress, @NonNull TextView tvPp) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.progress = progress;
    this.tvPp = tvPp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, so bind
    // receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      // If btn_start resolved but this one does not, the exception names id/progress and tv_pp is
      // never looked up.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_pp;
      TextView tvPp = rootView.findViewById(id);
      if (tvPp == null) {
        break missingId;
      }

      // If the layout's top element is not a ConstraintLayout, this cast throws ClassCastException
      // rather than the missing-view exception.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnStart, progress, tvPp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
