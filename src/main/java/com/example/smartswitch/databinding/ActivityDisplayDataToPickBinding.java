/*
 * Binds the data-picking screen's back and proceed icons, its main radio button and its list. The
 * one-argument inflate passes no parent and no attach. The three-argument form inflates the layout
 * detached, adds it to the parent when asked and passes the root to bind. bind resolves the four
 * ids in order and stops at the first one missing.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

/**
 * Typed view references for activity_display_data_to_pick; bind creates every one of them or throws.
 */
public final class ActivityDisplayDataToPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProceed;

  @NonNull
  public final RadioButton radioMain;

  @NonNull
  public final RecyclerView rvDataToPick;

  private ActivityDisplayDataToPickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivProceed, @NonNull RadioButton radioMain, @NonNull RecyclerView rvDataToPick) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivProceed = ivProceed;
    this.radioMain = radioMain;
    this.rvDataToPick = rvDataToPick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayDataToPickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayDataToPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_display_data_to_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayDataToPickBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it holds the id that failed; for example,
    // if radio_main is absent, both icons were found and id is R.id.radio_main.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_proceed;
      ImageView ivProceed = rootView.findViewById(id);
      if (ivProceed == null) {
        break missingId;
      }

      id = R.id.radio_main;
      RadioButton radioMain = rootView.findViewById(id);
      if (radioMain == null) {
        break missingId;
      }

      id = R.id.rv_data_to_pick;
      RecyclerView rvDataToPick = rootView.findViewById(id);
      if (rvDataToPick == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDisplayDataToPickBinding((ConstraintLayout) rootView, ivBack, ivProceed, radioMain, rvDataToPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
