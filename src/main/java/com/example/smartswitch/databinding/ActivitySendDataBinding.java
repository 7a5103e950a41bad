/*
 * Gives typed, non-null access to the child views of the activity_send_data layout. A caller can
 * inflate the layout with either inflate overload, or hand an already-inflated root to bind. Both
 * paths end in bind, which looks up each of the 31 child views by resource ID in a fixed order.
 * Only after every lookup succeeds does bind call the private constructor. Every field is final,
 * so a binding never changes after it is built, and getRoot returns the same root view that bind
 * received.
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
import androidx.viewbinding.ViewBinding;

import com.example.smartswitch.R;

public final class ActivitySendDataBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the view it receives to this type, so a
   * root of any other class fails with ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appsLayout;

  @NonNull
  public final ConstraintLayout audiosLayout;

  /**
   * Looked up with R.id.banner_layout, an ID the other bindings in this package also use; this
   * works because findViewById only searches below the root it is called on.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * Resolved through findViewById with R.id.constraintLayout rather than taken from the root
   * argument, and stored apart from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout contactsLayout;

  @NonNull
  public final ConstraintLayout filesLayout;

  @NonNull
  public final ConstraintLayout imagesLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvApps;

  @NonNull
  public final TextView tvAudios;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvFiles;

  @NonNull
  public final TextView tvSizeApps;

  @NonNull
  public final TextView tvSizeAudios;

  @NonNull
  public final TextView tvSizeContacts;

  @NonNull
  public final TextView tvSizeFiles;

  @NonNull
  public final TextView tvSizeImages;

  @NonNull
  public final TextView tvSizeVideos;

  @NonNull
  public final TextView tvTotalFilesTransfer;

  @NonNull
  public final TextView tvTransferDataSize;

  @NonNull
  public final TextView tvVideos;

  @NonNull
  public final ConstraintLayout videosLayout;

  /**
   * The six view* fields are held as plain View, so callers need a cast to use any widget-specific
   * method on them.
   */
  @NonNull
  public final View viewApps;

  @NonNull
  public final View viewAudios;

  @NonNull
  public final View viewContacts;

  @NonNull
  public final View viewFiles;

  @NonNull
  public final View viewImages;

  @NonNull
  public final View viewVideos;

  /**
   * Private, so bind is the only source of instances. The parameters are positional and many share
   * a type, so their order must match the call at the end of bind; otherwise two TextViews would
   * be swapped without a compile error.
   */
  private ActivitySendDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appsLayout, @NonNull ConstraintLayout audiosLayout,
      @NonNull LinearLayout bannerLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout contactsLayout, @NonNull ConstraintLayout filesLayout,
      @NonNull ConstraintLayout imagesLayout, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvApps, @NonNull TextView tvAudios, @NonNull TextView tvContacts,
      @NonNull TextView tvFiles, @NonNull TextView tvSizeApps, @NonNull TextView tvSizeAudios,
      @NonNull TextView tvSizeContacts, @NonNull TextView tvSizeFiles, @NonNull TextView tvSizeImages,
      @NonNull TextView tvSizeVideos, @NonNull TextView tvTotalFilesTransfer,
      @NonNull TextView tvTransferDataSize, @NonNull TextView tvVideos,
      @NonNull ConstraintLayout videosLayout, @NonNull View viewApps, @NonNull View viewAudios,
      @NonNull View viewContacts, @NonNull View viewFiles, @NonNull View viewImages,
      @NonNull View viewVideos) {
    this.rootView = rootView;
    this.appsLayout = appsLayout;
    this.audiosLayout = audiosLayout;
    this.bannerLayout = bannerLayout;
    this.constraintLayout = constraintLayout;
    this.contactsLayout = contactsLayout;
    this.filesLayout = filesLayout;
    this.imagesLayout = imagesLayout;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvApps = tvApps;
    this.tvAudios = tvAudios;
    this.tvContacts = tvContacts;
    this.tvFiles = tvFiles;
    this.tvSizeApps = tvSizeApps;
    this.tvSizeAudios = tvSizeAudios;
    this.tvSizeContacts = tvSizeContacts;
    this.tvSizeFiles = tvSizeFiles;
    this.tvSizeImages = tvSizeImages;
    this.tvSizeVideos = tvSizeVideos;
    this.tvTotalFilesTransfer = tvTotalFilesTransfer;
    this.tvTransferDataSize = tvTransferDataSize;
    this.tvVideos = tvVideos;
    this.videosLayout = videosLayout;
    this.viewApps = viewApps;
    this.viewAudios = viewAudios;
    this.viewContacts = viewContacts;
    this.viewFiles = viewFiles;
    this.viewImages = viewImages;
    this.viewVideos = viewVideos;
  }

  /**
   * Returns the exact view passed to bind, narrowed to ConstraintLayout instead of the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attachment, the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivitySendDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root, and
   * attachToRoot is always false. With true, the inflater would return the parent rather than the
   * layout's root, and bind would then look up views and cast the wrong view.
   */
  @NonNull
  public static ActivitySendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_data, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before any
    // view lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. Each step sets id before calling findViewById, so when
   * a break leaves the block, id still holds the ID that failed.
   */
  @NonNull
  public static ActivitySendDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    // Falling out through break skips the return and reaches the exception code; reaching the
    // return means all 31 lookups succeeded.
    missingId: {
      id = R.id.apps_layout;
      ConstraintLayout appsLayout = rootView.findViewById(id);
      if (appsLayout == null) {
        break missingId;
      }

      id = R.id.audios_layout;
      ConstraintLayout audiosLayout = rootView.findViewById(id);
      if (audiosLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contacts_layout;
      ConstraintLayout contactsLayout = rootView.findViewById(id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.files_layout;
      ConstraintLayout filesLayout = rootView.findViewById(id);
      if (filesLayout == null) {
        break missingId;
      }

      id = R.id.images_layout;
      ConstraintLayout imagesLayout = rootView.findViewById(id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_apps;
      TextView tvApps = rootView.findViewById(id);
      if (tvApps == null) {
        break missingId;
      }

      id = R.id.tv_audios;
      TextView tvAudios = rootView.findViewById(id);
      if (tvAudios == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = rootView.findViewById(id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_files;
      TextView tvFiles = rootView.findViewById(id);
      if (tvFiles == null) {
        break missingId;
      }

      id = R.id.tv_size_apps;
      TextView tvSizeApps = rootView.findViewById(id);
      if (tvSizeApps == null) {
        break missingId;
      }

      id = R.id.tv_size_audios;
      TextView tvSizeAudios = rootView.findViewById(id);
      if (tvSizeAudios == null) {
        break missingId;
      }

      id = R.id.tv_size_contacts;
      TextView tvSizeContacts = rootView.findViewById(id);
      if (tvSizeContacts == null) {
        break missingId;
      }

      id = R.id.tv_size_files;
      TextView tvSizeFiles = rootView.findViewById(id);
      if (tvSizeFiles == null) {
        break missingId;
      }

      // Example: if this view is absent, the break leaves id equal to R.id.tv_size_images, the
      // message ends in id/tv_size_images, and tv_size_videos and every later ID are never looked
      // up.
      id = R.id.tv_size_images;
      TextView tvSizeImages = rootView.findViewById(id);
      if (tvSizeImages == null) {
        break missingId;
      }

      id = R.id.tv_size_videos;
      TextView tvSizeVideos = rootView.findViewById(id);
      if (tvSizeVideos == null) {
        break missingId;
      }

      id = R.id.tv_total_files_transfer;
      TextView tvTotalFilesTransfer = rootView.findViewById(id);
      if (tvTotalFilesTransfer == null) {
        break missingId;
      }

      id = R.id.tv_transfer_data_size;
      TextView tvTransferDataSize = rootView.findViewById(id);
      if (tvTransferDataSize == null) {
        break missingId;
      }

      id = R.id.tv_videos;
      TextView tvVideos = rootView.findViewById(id);
      if (tvVideos == null) {
        break missingId;
      }

      id = R.id.videos_layout;
      ConstraintLayout videosLayout = rootView.findViewById(id);
      if (videosLayout == null) {
        break missingId;
      }

      id = R.id.view_apps;
      View viewApps = rootView.findViewById(id);
      if (viewApps == null) {
        break missingId;
      }

      id = R.id.view_audios;
      View viewAudios = rootView.findViewById(id);
      if (viewAudios == null) {
        break missingId;
      }

      id = R.id.view_contacts;
      View viewContacts = rootView.findViewById(id);
      if (viewContacts == null) {
        break missingId;
      }

      id = R.id.view_files;
      View viewFiles = rootView.findViewById(id);
      if (viewFiles == null) {
        break missingId;
      }

      id = R.id.view_images;
      View viewImages = rootView.findViewById(id);
      if (viewImages == null) {
        break missingId;
      }

      id = R.id.view_videos;
      View viewVideos = rootView.findViewById(id);
      if (viewVideos == null) {
        break missingId;
      }

      // Relies on the layout's top element being a ConstraintLayout; the arguments follow the
      // constructor's parameter order one for one.
      return new ActivitySendDataBinding((ConstraintLayout) rootView, appsLayout, audiosLayout,
          bannerLayout, constraintLayout, contactsLayout, filesLayout, imagesLayout, ivBack,
          progressBar, textView3, textView4, tvApps, tvAudios, tvContacts, tvFiles, tvSizeApps,
          tvSizeAudios, tvSizeContacts, tvSizeFiles, tvSizeImages, tvSizeVideos,
          tvTotalFilesTransfer, tvTransferDataSize, tvVideos, videosLayout, viewApps, viewAudios,
          viewContacts, viewFiles, viewImages, viewVideos);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so the message
    // carries the XML name, e.g. one ending in id/apps_layout when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding ever exists with a missing view, which is what lets every
    // public field be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
