/*
 * Shows one of the user's plans, or a no-plan message. updateUI fills only the title; the image
 * and panel keep what the layout gives them.
 */
package com.telvebex.android.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.UserPlan;

import butterknife.ButterKnife;

/**
 * A plan of the user's (layout subscription_item): the bag and the plan's title, or that there is
 * no plan.
 */
public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

    ImageView image;
    MyTextView titleText;
    CardView parentPanel;

    public SubscriptionViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** The plan, or no plan when it is null. */
    public void updateUI(UserPlan plan) {
        // A null plan is the empty case: the row says there are no plans.
        if (plan == null) {
            titleText.setText(R.string.no_plans);
        } else {
            // The plan_title string is formatted with the title, then the currency, then the
            // charged price, in that order.
            titleText.setText(itemView.getContext().getString(R.string.plan_title, plan.getPlan_title(), plan.getCurrency(), plan.getPrice_charged()));
        }
    }
}
