/*
 * Holds typed references to the views of the activity_file_explorer_main layout, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind searches the tree for each required id in a fixed order and calls the
 * private constructor only when every lookup succeeds. If any view is absent, bind throws a
 * NullPointerException naming the first missing id, so a binding object never holds a null field.
 * The root must be a ConstraintLayout, and the fields never change after construction.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Every field is final and set once by the private constructor, so bind or inflate is the only way
 * to get an instance.
 */
public final class ActivityFileExplorerMainBinding implements ViewBinding {
  /**
   * The layout's top view as passed to bind; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is non-null by construction, because bind throws before
   * building the object if any lookup returns null.
   */
  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final ConstraintLayout clApk;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ConstraintLayout clClean;

  @NonNull
  public final ConstraintLayout clDocument;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clInternal;

  @NonNull
  public final ConstraintLayout clPdf;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ConstraintLayout clZip;

  @NonNull
  public final ImageView ivApk;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivZip;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressInternalStorage;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvNumberApk;

  @NonNull
  public final TextView tvNumberAudio;

  @NonNull
  public final TextView tvNumberClean;

  @NonNull
  public final TextView tvNumberDocument;

  @NonNull
  public final TextView tvNumberImage;

  @NonNull
  public final TextView tvNumberPdf;

  @NonNull
  public final TextView tvNumberVideo;

  @NonNull
  public final TextView tvNumberZip;

  /**
   * Filled from R.id.tv_percentage. Fields take the camel-case form of their ids, so tv_percentage
   * becomes tvPercentage, while ids such as tvNumberApk keep their form.
   */
  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStorageDisk;

  @NonNull
  public final TextView tvTitleDisk;

  /**
   * Stores the references exactly as bind found them, with no checks of its own. Its parameter
   * order must match the argument order in bind's final call, since many parameters share a type
   * and a swap would still compile.
   */
  private ActivityFileExplorerMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull ConstraintLayout clApk, @NonNull ConstraintLayout clAudio,
      @NonNull ConstraintLayout clClean, @NonNull ConstraintLayout clDocument,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clInternal,
      @NonNull ConstraintLayout clPdf, @NonNull ConstraintLayout clVideo,
      @NonNull ConstraintLayout clZip, @NonNull ImageView ivApk, @NonNull ImageView ivAudio,
      @NonNull ImageView ivClean, @NonNull ImageView ivDocument, @NonNull ImageView ivImage,
      @NonNull ImageView ivPdf, @NonNull ImageView ivVideo, @NonNull ImageView ivZip,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressInternalStorage, @NonNull TextView textView14,
      @NonNull TextView textView4, @NonNull TextView tvNumberApk, @NonNull TextView tvNumberAudio,
      @NonNull TextView tvNumberClean, @NonNull TextView tvNumberDocument,
      @NonNull TextView tvNumberImage, @NonNull TextView tvNumberPdf,
      @NonNull TextView tvNumberVideo, @NonNull TextView tvNumberZip,
      @NonNull TextView tvPercentage, @NonNull TextView tvStorage,
      @NonNull TextView tvStorageDisk, @NonNull TextView tvTitleDisk) {
    this.rootView = rootView;
    this.circularProgressIndicator = circularProgressIndicator;
    this.clApk = clApk;
    this.clAudio = clAudio;
    this.clClean = clClean;
    this.clDocument = clDocument;
    this.clImage = clImage;
    this.clInternal = clInternal;
    this.clPdf = clPdf;
    this.clVideo = clVideo;
    this.clZip = clZip;
    this.ivApk = ivApk;
    this.ivAudio = ivAudio;
    this.ivClean = ivClean;
    this.ivDocument = ivDocument;
    this.ivImage = ivImage;
    this.ivPdf = ivPdf;
    this.ivVideo = ivVideo;
    this.ivZip = ivZip;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.progressInternalStorage = progressInternalStorage;
    this.textView14 = textView14;
    this.textView4 = textView4;
    this.tvNumberApk = tvNumberApk;
    this.tvNumberAudio = tvNumberAudio;
    this.tvNumberClean = tvNumberClean;
    this.tvNumberDocument = tvNumberDocument;
    this.tvNumberImage = tvNumberImage;
    this.tvNumberPdf = tvNumberPdf;
    this.tvNumberVideo = tvNumberVideo;
    this.tvNumberZip = tvNumberZip;
    this.tvPercentage = tvPercentage;
    this.tvStorage = tvStorage;
    this.tvStorageDisk = tvStorageDisk;
    this.tvTitleDisk = tvTitleDisk;
  }

  /**
   * Returns the same view object handed to bind, typed as ConstraintLayout because bind casts it
   * before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so layout attributes on
   * the layout's root element are not turned into layout params.
   */
  @NonNull
  public static ActivityFileExplorerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; a given parent only supplies layout params unless
   * attachToParent is true. With attachToParent true and a null parent, the addView call
   * dereferences null and throws a NullPointerException.
   */
  @NonNull
  public static ActivityFileExplorerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true, LayoutInflater
    // would return the parent instead, and bind would then look up ids in the parent and cast it.
    View root = inflater.inflate(R.layout.activity_file_explorer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup still leaves the view added to the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout and must carry each required id, either
   * itself or on a descendant, since findViewById searches the whole subtree. Each call repeats
   * every lookup and returns a new binding; nothing is cached.
   */
  @NonNull
  public static ActivityFileExplorerMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block has two exits: the normal one returns from inside, so the statements after
    // the block run only after a break, with id still holding the id whose lookup failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one here is
      // reported. Example: if clApk and tvTitleDisk are both absent, id is R.id.clApk at the break
      // and the message names clApk.
      id = R.id.circularProgressIndicator;
      // findViewById takes its target type from the variable, so a view of another class under
      // this id fails with a ClassCastException rather than a null.
      CircularProgressIndicator circularProgressIndicator = rootView.findViewById(id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.clApk;
      ConstraintLayout clApk = rootView.findViewById(id);
      if (clApk == null) {
        break missingId;
      }

      id = R.id.clAudio;
      ConstraintLayout clAudio = rootView.findViewById(id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.clClean;
      ConstraintLayout clClean = rootView.findViewById(id);
      if (clClean == null) {
        break missingId;
      }

      id = R.id.clDocument;
      ConstraintLayout clDocument = rootView.findViewById(id);
      if (clDocument == null) {
        break missingId;
      }

      id = R.id.clImage;
      ConstraintLayout clImage = rootView.findViewById(id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.clInternal;
      ConstraintLayout clInternal = rootView.findViewById(id);
      if (clInternal == null) {
        break missingId;
      }

      id = R.id.clPdf;
      ConstraintLayout clPdf = rootView.findViewById(id);
      if (clPdf == null) {
        break missingId;
      }

      id = R.id.clVideo;
      ConstraintLayout clVideo = rootView.findViewById(id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.clZip;
      ConstraintLayout clZip = rootView.findViewById(id);
      if (clZip == null) {
        break missingId;
      }

      id = R.id.ivApk;
      ImageView ivApk = rootView.findViewById(id);
      if (ivApk == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivClean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      ImageView ivDocument = rootView.findViewById(id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPdf;
      ImageView ivPdf = rootView.findViewById(id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivZip;
      ImageView ivZip = rootView.findViewById(id);
      if (ivZip == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressInternalStorage;
      ProgressBar progressInternalStorage = rootView.findViewById(id);
      if (progressInternalStorage == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvNumberApk;
      TextView tvNumberApk = rootView.findViewById(id);
      if (tvNumberApk == null) {
        break missingId;
      }

      id = R.id.tvNumberAudio;
      TextView tvNumberAudio = rootView.findViewById(id);
      if (tvNumberAudio == null) {
        break missingId;
      }

      id = R.id.tvNumberClean;
      TextView tvNumberClean = rootView.findViewById(id);
      if (tvNumberClean == null) {
        break missingId;
      }

      id = R.id.tvNumberDocument;
      TextView tvNumberDocument = rootView.findViewById(id);
      if (tvNumberDocument == null) {
        break missingId;
      }

      id = R.id.tvNumberImage;
      TextView tvNumberImage = rootView.findViewById(id);
      if (tvNumberImage == null) {
        break missingId;
      }

      id = R.id.tvNumberPdf;
      TextView tvNumberPdf = rootView.findViewById(id);
      if (tvNumberPdf == null) {
        break missingId;
      }

      id = R.id.tvNumberVideo;
      TextView tvNumberVideo = rootView.findViewById(id);
      if (tvNumberVideo == null) {
        break missingId;
      }

      id = R.id.tvNumberZip;
      TextView tvNumberZip = rootView.findViewById(id);
      if (tvNumberZip == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tvStorageDisk;
      TextView tvStorageDisk = rootView.findViewById(id);
      if (tvStorageDisk == null) {
        break missingId;
      }

      id = R.id.tvTitleDisk;
      TextView tvTitleDisk = rootView.findViewById(id);
      if (tvTitleDisk == null) {
        break missingId;
      }

      // The root cast is checked only after all child lookups succeed, so a missing child is
      // reported before a wrong root type. A root of the wrong type fails here with a
      // ClassCastException.
      return new ActivityFileExplorerMainBinding((ConstraintLayout) rootView,
          circularProgressIndicator, clApk, clAudio, clClean, clDocument, clImage, clInternal,
          clPdf, clVideo, clZip, ivApk, ivAudio, ivClean, ivDocument, ivImage, ivPdf, ivVideo,
          ivZip, linearLayout, nestedScrollView, progressInternalStorage, textView14, textView4,
          tvNumberApk, tvNumberAudio, tvNumberClean, tvNumberDocument, tvNumberImage, tvNumberPdf,
          tvNumberVideo, tvNumberZip, tvPercentage, tvStorage, tvStorageDisk, tvTitleDisk);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, such as a
    // name ending in id/clApk, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException rather than a null return, which lets every
    // field keep its non-null promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
