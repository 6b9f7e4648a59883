/*
 * Binds the insta_short_player_ui_v2 layout to nineteen typed child views and its ConstraintLayout
 * root. The inflate overloads build the tree from this layout and always finish in bind, which can
 * also be called on a tree inflated elsewhere. bind resolves every id in one fixed sequence. The
 * first absent id ends that sequence and becomes the text of a NullPointerException, so a returned
 * binding has all twenty references set.
 */
package com.lansarex.instashortssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lansarex.instashortssdk.R;

/**
 * Compared with InstaShortPlayerUiBinding, this binding drops imageIconMute,
 * imageViewOptionBookmark, instaViewBack, progressCircular, thumbnail and titleParentView. It adds
 * albumView, containerProfile, imageRedirectOption, imageViewFollowOption, imageViewMusicIcon,
 * imageViewProfilePic and textViewMusicTitle. Both bindings have muteIcon, optionsContainer and
 * recyclerViewOptions.
 */
public final class InstaShortPlayerUiV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * albumView and imageViewProfilePic are Material ShapeableImageView fields, so their ids must
   * map to that class or a subclass in the layout, or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView albumView;

  @NonNull
  public final ConstraintLayout containerProfile;

  @NonNull
  public final AppCompatImageView imageRedirectOption;

  /**
   * An AppCompatTextView here, while InstaShortPlayerUiBinding reads the same id as an ImageView.
   * The two bindings cannot be swapped for this field.
   */
  @NonNull
  public final AppCompatTextView imageRedirectOptionTitle;

  @NonNull
  public final AppCompatImageView imageViewFollowOption;

  @NonNull
  public final AppCompatImageView imageViewMusicIcon;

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
  public final ShapeableImageView imageViewProfilePic;

  @NonNull
  public final AppCompatImageView muteIcon;

  @NonNull
  public final ConstraintLayout optionsContainer;

  /**
   * Typed as a ConstraintLayout despite its name, the same as in the other player binding.
   */
  @NonNull
  public final ConstraintLayout recyclerViewOptions;

  @NonNull
  public final AppCompatTextView textViewMusicTitle;

  @NonNull
  public final AppCompatTextView textViewVideoDescription;

  @NonNull
  public final AppCompatTextView textViewVideoTitle;

  /**
   * Only bind calls this, after its null checks. The arguments are positional, so reordering
   * fields means changing both this signature and the call in bind.
   */
  private InstaShortPlayerUiV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView albumView, @NonNull ConstraintLayout containerProfile,
      @NonNull AppCompatImageView imageRedirectOption,
      @NonNull AppCompatTextView imageRedirectOptionTitle,
      @NonNull AppCompatImageView imageViewFollowOption,
      @NonNull AppCompatImageView imageViewMusicIcon,
      @NonNull AppCompatImageView imageViewOptionComment,
      @NonNull AppCompatTextView imageViewOptionCommentTitle,
      @NonNull AppCompatImageView imageViewOptionLike,
      @NonNull AppCompatTextView imageViewOptionLikeTitle,
      @NonNull AppCompatImageView imageViewOptionShare,
      @NonNull AppCompatTextView imageViewOptionShareTitle,
      @NonNull ShapeableImageView imageViewProfilePic, @NonNull AppCompatImageView muteIcon,
      @NonNull ConstraintLayout optionsContainer,
      @NonNull ConstraintLayout recyclerViewOptions, @NonNull AppCompatTextView textViewMusicTitle,
      @NonNull AppCompatTextView textViewVideoDescription,
      @NonNull AppCompatTextView textViewVideoTitle) {
    this.rootView = rootView;
    this.albumView = albumView;
    this.containerProfile = containerProfile;
    this.imageRedirectOption = imageRedirectOption;
    this.imageRedirectOptionTitle = imageRedirectOptionTitle;
    this.imageViewFollowOption = imageViewFollowOption;
    this.imageViewMusicIcon = imageViewMusicIcon;
    this.imageViewOptionComment = imageViewOptionComment;
    this.imageViewOptionCommentTitle = imageViewOptionCommentTitle;
    this.imageViewOptionLike = imageViewOptionLike;
    this.imageViewOptionLikeTitle = imageViewOptionLikeTitle;
    this.imageViewOptionShare = imageViewOptionShare;
    this.imageViewOptionShareTitle = imageViewOptionShareTitle;
    this.imageViewProfilePic = imageViewProfilePic;
    this.muteIcon = muteIcon;
    this.optionsContainer = optionsContainer;
    this.recyclerViewOptions = recyclerViewOptions;
    this.textViewMusicTitle = textViewMusicTitle;
    this.textViewVideoDescription = textViewVideoDescription;
    this.textViewVideoTitle = textViewVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstaShortPlayerUiV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the layout_*
    // attributes on the XML root are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstaShortPlayerUiV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built from it. Attachment happens separately
    // below, which is why attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.insta_short_player_ui_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstaShortPlayerUiV2Binding bind(@NonNull View rootView) {
    // The lookups follow the id names alphabetically, from album_view to text_view_video_title.
    // When several ids are missing, that order decides which one is reported.
    int id;
    // break missingId jumps past the return to the throw below with id unchanged, so the error
    // names the exact view that was not found.
    missingId: {
      id = R.id.album_view;
      // The generic lookup casts to the variable's type. A view found under this id with an
      // unrelated class throws ClassCastException instead of reaching the null check.
      ShapeableImageView albumView = ViewBindings.findChildViewById(rootView, id);
      if (albumView == null) {
        break missingId;
      }

      id = R.id.container_profile;
      ConstraintLayout containerProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerProfile == null) {
        break missingId;
      }

      id = R.id.image_redirect_option;
      AppCompatImageView imageRedirectOption = ViewBindings.findChildViewById(rootView, id);
      if (imageRedirectOption == null) {
        break missingId;
      }

      id = R.id.image_redirect_option_title;
      AppCompatTextView imageRedirectOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageRedirectOptionTitle == null) {
        break missingId;
      }

      id = R.id.image_view_follow_option;
      AppCompatImageView imageViewFollowOption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFollowOption == null) {
        break missingId;
      }

      id = R.id.image_view_music_icon;
      AppCompatImageView imageViewMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMusicIcon == null) {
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

      // Worked case: if every earlier id resolves but image_view_profile_pic is missing, the block
      // exits here with id equal to R.id.image_view_profile_pic, and the six remaining lookups
      // never run.
      id = R.id.image_view_profile_pic;
      ShapeableImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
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

      id = R.id.recycler_view_options;
      ConstraintLayout recyclerViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOptions == null) {
        break missingId;
      }

      id = R.id.text_view_music_title;
      AppCompatTextView textViewMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMusicTitle == null) {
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

      // The root is cast only after all nineteen children are found. A wrong root type therefore
      // shows up as ClassCastException rather than as the missing-view message.
      return new InstaShortPlayerUiV2Binding((ConstraintLayout) rootView, albumView,
          containerProfile, imageRedirectOption, imageRedirectOptionTitle, imageViewFollowOption,
          imageViewMusicIcon, imageViewOptionComment, imageViewOptionCommentTitle,
          imageViewOptionLike, imageViewOptionLikeTitle, imageViewOptionShare,
          imageViewOptionShareTitle, imageViewProfilePic, muteIcon, optionsContainer,
          recyclerViewOptions, textViewMusicTitle, textViewVideoDescription, textViewVideoTitle);
    }
    // getResourceName returns the qualified package:type/entry form, so the message ends with id/
    // and the entry name, such as id/album_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
