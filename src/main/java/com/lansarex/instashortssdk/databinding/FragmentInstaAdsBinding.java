/*
 * Binds the fragment_insta_ads layout, a RelativeLayout root with one required LinearLayout under
 * the id mAdView, to typed fields. Both inflate overloads build the view tree and pass its root to
 * bind, which looks up the child and then either returns a binding or throws a
 * NullPointerException that names the missing id.
 */
package com.lansarex.instashortssdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansarex.instashortssdk.R;

public final class FragmentInstaAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mAdView;

  private FragmentInstaAdsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mAdView) {
    this.rootView = rootView;
    this.mAdView = mAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstaAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstaAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and the root is added to parent
    // afterwards. This way bind always gets the layout's own root. Passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insta_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstaAdsBinding bind(@NonNull View rootView) {
    int id;
    // When break leaves this block, id still holds the id that was being looked up, so the error
    // message names exactly the view that was absent.
    missingId: {
      id = R.id.mAdView;
      LinearLayout mAdView = ViewBindings.findChildViewById(rootView, id);
      if (mAdView == null) {
        break missingId;
      }

      return new FragmentInstaAdsBinding((RelativeLayout) rootView, mAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
