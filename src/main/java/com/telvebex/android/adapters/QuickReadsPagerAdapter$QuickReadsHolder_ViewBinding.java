/*
 * Fills the eight view fields of a QuickReadsPagerAdapter.QuickReadsHolder from a card's root view
 * and clears them on unbind. The holder's constructor calls ButterKnife.bind, which builds this
 * binding, so the fields are set before onBindViewHolder reads them. After unbind the fields are
 * null, and a second unbind throws.
 */
package com.telvebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

public class QuickReadsPagerAdapter$QuickReadsHolder_ViewBinding implements Unbinder {
  private QuickReadsPagerAdapter.QuickReadsHolder target;

  public QuickReadsPagerAdapter$QuickReadsHolder_ViewBinding(
      QuickReadsPagerAdapter.QuickReadsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when the id is missing or holds
    // another view type, so the card layout must contain all eight ids with these exact types.
    target.image_catalog_item = Utils.findRequiredViewAsType(source, R.id.image_catalog_item, "field 'image_catalog_item'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", MyTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", MyTextView.class);
    target.add_bookmark = Utils.findRequiredViewAsType(source, R.id.add_bookmark, "field 'add_bookmark'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", MyTextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.like_lay = Utils.findRequiredViewAsType(source, R.id.like_lay, "field 'like_lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuickReadsPagerAdapter.QuickReadsHolder target = this.target;
    // The check comes before any field is touched, so a repeated unbind leaves the holder as it
    // was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_catalog_item = null;
    target.titleText = null;
    target.desc = null;
    target.add_bookmark = null;
    target.share = null;
    target.count = null;
    target.like = null;
    target.like_lay = null;
  }
}
