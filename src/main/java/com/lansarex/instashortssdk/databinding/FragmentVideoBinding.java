/*
 * Binds the fragment_video layout: a ConstraintLayout root holding a VideoSurfaceView (renderView)
 * and an included player UI, which is bound through InstaShortPlayerUiBinding. The inflate
 * overloads lead into bind, which resolves the include first and renderView second, in that fixed
 * order. The first view not found stops binding with a NullPointerException that names its id, so
 * a returned binding has both children set.
 */
package com.lansarex.instashortssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansarex.instashortssdk.R;
import com.lansarex.instashortssdk.customUI.VideoSurfaceView;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included layout; the include's own child views are reached through
   * it, for example includedLayout.muteIcon.
   */
  @NonNull
  public final InstaShortPlayerUiBinding includedLayout;

  @NonNull
  public final VideoSurfaceView renderView;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull InstaShortPlayerUiBinding includedLayout,
      @NonNull VideoSurfaceView renderView) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.renderView = renderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includedLayout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The included root is bound in turn. If a child inside it is missing, the nested bind
      // throws with the inner id before renderView is even checked. The include's root must also
      // be a ConstraintLayout, because the nested bind casts it to one.
      InstaShortPlayerUiBinding binding_includedLayout = InstaShortPlayerUiBinding.bind(includedLayout);

      id = R.id.renderView;
      VideoSurfaceView renderView = ViewBindings.findChildViewById(rootView, id);
      if (renderView == null) {
        break missingId;
      }

      return new FragmentVideoBinding((ConstraintLayout) rootView, binding_includedLayout, renderView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
