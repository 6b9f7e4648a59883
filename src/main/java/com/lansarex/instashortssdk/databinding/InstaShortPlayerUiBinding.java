/*
 * Binds the insta_short_player_ui layout to eighteen typed child views plus its ConstraintLayout
 * root. It can be used on its own through inflate, or, as FragmentVideoBinding does, by calling
 * bind on the root of an included layout. bind looks up each id in a fixed sequence and stops at
 * the first one it cannot find, throwing a NullPointerException that names it. So a binding either
 * holds every view or is never created.
 */
package com.lansarex.instashortssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansarex.instashortssdk.R;

/**
 * Every field is final and set once in the private constructor. To bind a different view tree,
 * call bind again on that tree; an existing binding cannot be changed.
 */
public final class InstaShortPlayerUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIconMute;

  /**
   * Typed here as a plain ImageView. InstaShortPlayerUiV2Binding reads the same id,
   * image_redirect_option_title, as an AppCompatTextView, so code shared between the two layouts
   * cannot treat this field as text.
   */
  @NonNull
  public final ImageView imageRedirectOptionTitle;

  @NonNull
  public final AppCompatImageView imageViewOptionBookmark;

  @NonNull
  public final AppCompatImageView imageViewOptionComment;

  @NonNull
  public final AppCompatTextView imageViewOptionCommentTitle;

  @NonNull
  public final AppCompatImageView imageViewOptionLike;

  @NonNull
  public final AppCompatTextView imageViewOptionLikeTitle;

  @NonNull
  public final AppCompatImageView imageViewOptionShare;

  @NonNull
  public final AppCompatTextView imageViewOptionShareTitle;

  @NonNull
  public final AppCompatImageView instaViewBack;

  /**
   * Separate from imageIconMute: the two come from different ids, mute_icon and image_icon_mute,
   * and bind requires both to be present.
   */
  @NonNull
  public final AppCompatImageView muteIcon;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Despite its name this is a ConstraintLayout. Its id must resolve to one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout recyclerViewOptions;

  @NonNull
  public final AppCompatTextView textViewVideoDescription;

  @NonNull
  public final AppCompatTextView textViewVideoTitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout titleParentView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The parameters are positional, so their order must match the call at the end of
   * bind.
   */
  private InstaShortPlayerUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageIconMute, @NonNull ImageView imageRedirectOptionTitle,
      @NonNull AppCompatImageView imageViewOptionBookmark,
      @NonNull AppCompatImageView imageViewOptionComment,
      @NonNull AppCompatTextView imageViewOptionCommentTitle,
      @NonNull AppCompatImageView imageViewOptionLike,
      @NonNull AppCompatTextView imageViewOptionLikeTitle,
      @NonNull AppCompatImageView imageViewOptionShare,
      @NonNull AppCompatTextView imageViewOptionShareTitle,
      @NonNull AppCompatImageView instaViewBack, @NonNull AppCompatImageView muteIcon,
      @NonNull ConstraintLayout optionsContainer, @NonNull ProgressBar progressCircular,
      @NonNull ConstraintLayout recyclerViewOptions,
      @NonNull AppCompatTextView textViewVideoDescription,
      @NonNull AppCompatTextView textViewVideoTitle, @NonNull ImageView thumbnail,
      @NonNull LinearLayout titleParentView) {
    this.rootView = rootView;
    this.imageIconMute = imageIconMute;
    this.imageRedirectOptionTitle = imageRedirectOptionTitle;
    this.imageViewOptionBookmark = imageViewOptionBookmark;
    this.imageViewOptionComment = imageViewOptionComment;
    this.imageViewOptionCommentTitle = imageViewOptionCommentTitle;
    this.imageViewOptionLike = imageViewOptionLike;
    this.imageViewOptionLikeTitle = imageViewOptionLikeTitle;
    this.imageViewOptionShare = imageViewOptionShare;
    this.imageViewOptionShareTitle = imageViewOptionShareTitle;
    this.instaViewBack = instaViewBack;
    this.muteIcon = muteIcon;
    this.optionsContainer = optionsContainer;
    this.progressCircular = progressCircular;
    this.recyclerViewOptions = recyclerViewOptions;
    this.textViewVideoDescription = textViewVideoDescription;
    this.textViewVideoTitle = textViewVideoTitle;
    this.thumbnail = thumbnail;
    this.titleParentView = titleParentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstaShortPlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstaShortPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the root by hand means bind always
    // receives the layout's own root, not the parent. Passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.insta_short_player_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstaShortPlayerUiBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When break leaves the block, it still holds the
    // failing id, which the code after the block turns into a resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from image_icon_mute to title_parent_view.
      // Only the first absent id is reported, so when several are missing, adding one back can
      // reveal the next on the following run.
      id = R.id.image_icon_mute;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view that has this id but a different class throws ClassCastException
      // instead of reaching the null check.
      AppCompatImageView imageIconMute = ViewBindings.findChildViewById(rootView, id);
      if (imageIconMute == null) {
        break missingId;
      }

      // For example, if image_icon_mute is found but image_redirect_option_title is not, id equals
      // R.id.image_redirect_option_title when the break runs. The message then ends with that id's
      // resource name.
      id = R.id.image_redirect_option_title;
      ImageView imageRedirectOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageRedirectOptionTitle == null) {
        break missingId;
      }

      id = R.id.image_view_option_bookmark;
      AppCompatImageView imageViewOptionBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionBookmark == null) {
        break missingId;
      }

      id = R.id.image_view_option_comment;
      AppCompatImageView imageViewOptionComment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionComment == null) {
        break missingId;
      }

      id = R.id.image_view_option_comment_title;
      AppCompatTextView imageViewOptionCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionCommentTitle == null) {
        break missingId;
      }

      id = R.id.image_view_option_like;
      AppCompatImageView imageViewOptionLike = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionLike == null) {
        break missingId;
      }

      id = R.id.image_view_option_like_title;
      AppCompatTextView imageViewOptionLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionLikeTitle == null) {
        break missingId;
      }

      id = R.id.image_view_option_share;
      AppCompatImageView imageViewOptionShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionShare == null) {
        break missingId;
      }

      id = R.id.image_view_option_share_title;
      AppCompatTextView imageViewOptionShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionShareTitle == null) {
        break missingId;
      }

      id = R.id.insta_view_back;
      AppCompatImageView instaViewBack = ViewBindings.findChildViewById(rootView, id);
      if (instaViewBack == null) {
        break missingId;
      }

      id = R.id.mute_icon;
      AppCompatImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.options_container;
      ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recycler_view_options;
      ConstraintLayout recyclerViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOptions == null) {
        break missingId;
      }

      id = R.id.text_view_video_description;
      AppCompatTextView textViewVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoDescription == null) {
        break missingId;
      }

      id = R.id.text_view_video_title;
      AppCompatTextView textViewVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title_parent_view;
      LinearLayout titleParentView = ViewBindings.findChildViewById(rootView, id);
      if (titleParentView == null) {
        break missingId;
      }

      // The root is cast only after all eighteen children are found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException only after every child lookup has
      // passed.
      return new InstaShortPlayerUiBinding((ConstraintLayout) rootView, imageIconMute,
          imageRedirectOptionTitle, imageViewOptionBookmark, imageViewOptionComment,
          imageViewOptionCommentTitle, imageViewOptionLike, imageViewOptionLikeTitle,
          imageViewOptionShare, imageViewOptionShareTitle, instaViewBack, muteIcon,
          optionsContainer, progressCircular, recyclerViewOptions, textViewVideoDescription,
          textViewVideoTitle, thumbnail, titleParentView);
    }
    // getResourceName returns the qualified package:type/entry name. A missing thumbnail, for
    // instance, gives a message ending in id/thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
