/*
 * Gives typed access to the device-type screen's two buttons and its native ad template. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, and hands that
 * root to bind, which looks the views up in order and builds a binding only if all three exist.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Typed view references for activity_device_type; bind creates every one of them or throws.
 */
public final class ActivityDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnOld;

  @NonNull
  public final TemplateView myTemplate;

  /**
   * Private, so an instance comes only from bind, after every view has been found.
   */
  private ActivityDeviceTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNew, @NonNull Button btnOld, @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.btnOld = btnOld;
    this.myTemplate = myTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_device_type, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so the exception below names the first view not found.
    missingId: {
      id = R.id.btn_new;
      Button btnNew = rootView.findViewById(id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btn_old;
      Button btnOld = rootView.findViewById(id);
      if (btnOld == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = rootView.findViewById(id);
      if (myTemplate == null) {
        break missingId;
      }

      return new ActivityDeviceTypeBinding((ConstraintLayout) rootView, btnNew, btnOld, myTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
