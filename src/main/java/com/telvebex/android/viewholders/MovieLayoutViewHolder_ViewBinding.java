/*
 * Looks up the six child views of a movie layout card by resource id and stores them in the
 * matching fields of a MovieLayoutViewHolder, then clears those fields again on unbind. The
 * constructor does every lookup at once. Unbind may run only once per binding, because the first
 * call drops the target reference and a second call then throws.
 */
package com.telvebex.android.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

public class MovieLayoutViewHolder_ViewBinding implements Unbinder {
  private MovieLayoutViewHolder target;

  public MovieLayoutViewHolder_ViewBinding(MovieLayoutViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row view or the view found is not of the
    // given class, so the layout must contain all six ids with these types.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", CardView.class);
    target.liveTag = Utils.findRequiredViewAsType(source, R.id.live_tag, "field 'liveTag'", ImageView.class);
    target.rela_list = Utils.findRequiredViewAsType(source, R.id.rela_list, "field 'rela_list'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'title'", MyTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", MyTextView.class);
  }

  @Override
  public void unbind() {
    MovieLayoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated unbind reaches the
    // null check above instead of touching the holder again.
    this.target = null;

    target.image = null;
    target.parentPanel = null;
    target.liveTag = null;
    target.rela_list = null;
    target.title = null;
    target.description = null;
  }
}
