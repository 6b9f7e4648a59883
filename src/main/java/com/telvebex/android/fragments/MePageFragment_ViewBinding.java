/*
 * Connects MePageFragment to the views of its inflated layout and sends their clicks back to it.
 * The constructor looks up each view by resource ID under the source root. Where the fragment has
 * a matching field, it casts the view to that field's type and stores it there. Views tied to the
 * click handler get a debouncing listener that forwards to target.onViewClicked. Each such view is
 * also kept in a field of this class so unbind can detach its listener, and unbind clears both the
 * fragment fields and those listeners, once per binding.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.github.angads25.toggle.widget.LabeledSwitch;

public class MePageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, which checks for null to
   * reject a second call.
   */
  private MePageFragment target;

  /**
   * These View fields hold the clickable views only so unbind can remove their listeners later;
   * each is set in the constructor just before its listener is attached.
   */
  private View viewPlansWithoutLoggedInView;

  private View helpView;

  private View termsOfUseView;

  private View privacyPoliciesView;

  private View contactUsView;

  private View feedbackView;

  private View downloadsClickView;

  private View termsOfLoggedInUseView;

  private View privacyLoggedInPoliciesView;

  private View contactLoggedInUsView;

  private View accountDeailsView;

  private View watchListView;

  private View favouriteView;

  private View remindersView;

  private View viewPlansWithLoggedInView;

  private View managePaymentsView;

  private View notificationsView;

  private View referFreindView;

  private View helpWithLoggedInView;

  private View registerView;

  private View playlistView;

  private View loggedInSwitchView;

  private View languageSwitchView;

  private View clearWatchHistoryWithoutLoggedInView;

  private View logOutView;

  private View notificationWithoutLoggedInView;

  private View notificationLoggedInView;

  /**
   * Runs its lookups in a fixed order against source, which must be the root holding every listed
   * ID. A missing ID or a view of the wrong class throws IllegalStateException at that step, so
   * fields and listeners bound before the failing ID stay set, while later ones are never bound.
   */
  public MePageFragment_ViewBinding(final MePageFragment target, View source) {
    this.target = target;

    // mLogin is only looked up and typed here; this class gives it no click listener.
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLogin'", GradientTextView.class);
    // One local is reused for each clickable view. The view is found once, cast into the fragment
    // field, saved in this class's own field, then given its listener.
    View view;
    // The quoted text names the field and method that need this view, and it goes into the
    // exception message if R.id.view_plans_without_logged_in is absent from source.
    view = Utils.findRequiredView(source, R.id.view_plans_without_logged_in, "field 'mViewPlan' and method 'onViewClicked'");
    // castView checks the found view against GradientTextView and throws IllegalStateException on
    // a mismatch, so a wrong layout fails here rather than with a ClassCastException somewhere
    // later.
    target.mViewPlan = Utils.castView(view, R.id.view_plans_without_logged_in, "field 'mViewPlan'", GradientTextView.class);
    viewPlansWithoutLoggedInView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick, so a quick
    // double tap does not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onViewClicked and passes the
        // tapped view. That view is the only thing that tells the click sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'mHelp' and method 'onViewClicked'");
    target.mHelp = Utils.castView(view, R.id.help, "field 'mHelp'", GradientTextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_of_use, "field 'mTermsOfUse' and method 'onViewClicked'");
    target.mTermsOfUse = Utils.castView(view, R.id.terms_of_use, "field 'mTermsOfUse'", GradientTextView.class);
    termsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policies, "field 'mPrivacyPolicy' and method 'onViewClicked'");
    target.mPrivacyPolicy = Utils.castView(view, R.id.privacy_policies, "field 'mPrivacyPolicy'", GradientTextView.class);
    privacyPoliciesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "field 'mContactUs' and method 'onViewClicked'");
    target.mContactUs = Utils.castView(view, R.id.contact_us, "field 'mContactUs'", GradientTextView.class);
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'mFeedback' and method 'onViewClicked'");
    target.mFeedback = Utils.castView(view, R.id.feedback, "field 'mFeedback'", GradientTextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloads_click, "field 'downloads_click' and method 'onViewClicked'");
    target.downloads_click = Utils.castView(view, R.id.downloads_click, "field 'downloads_click'", GradientTextView.class);
    downloadsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The terms, privacy and contact items appear again under separate logged-in IDs. Both sets
    // are required lookups, so both must exist in the layout together, and each copy gets its own
    // field and listener.
    view = Utils.findRequiredView(source, R.id.terms_of_logged_in_use, "field 'mTermsOfUseLoggedIn' and method 'onViewClicked'");
    target.mTermsOfUseLoggedIn = Utils.castView(view, R.id.terms_of_logged_in_use, "field 'mTermsOfUseLoggedIn'", GradientTextView.class);
    termsOfLoggedInUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_logged_in_policies, "field 'mPrivacyPolicyLoggedIn' and method 'onViewClicked'");
    target.mPrivacyPolicyLoggedIn = Utils.castView(view, R.id.privacy_logged_in_policies, "field 'mPrivacyPolicyLoggedIn'", GradientTextView.class);
    privacyLoggedInPoliciesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_logged_in_us, "field 'mContactUsLoggedIn' and method 'onViewClicked'");
    target.mContactUsLoggedIn = Utils.castView(view, R.id.contact_logged_in_us, "field 'mContactUsLoggedIn'", GradientTextView.class);
    contactLoggedInUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both containers are required even though they are named for opposite login states, and
    // neither gets a listener.
    target.loggedInContainer = Utils.findRequiredViewAsType(source, R.id.logged_in_container, "field 'loggedInContainer'", LinearLayout.class);
    target.non_logged_in_container = Utils.findRequiredViewAsType(source, R.id.non_logged_in_container, "field 'non_logged_in_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.account_deails, "field 'account_deails' and method 'onViewClicked'");
    target.account_deails = Utils.castView(view, R.id.account_deails, "field 'account_deails'", GradientTextView.class);
    accountDeailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_list, "field 'watch_list' and method 'onViewClicked'");
    target.watch_list = Utils.castView(view, R.id.watch_list, "field 'watch_list'", GradientTextView.class);
    watchListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favourite, "field 'favourite' and method 'onViewClicked'");
    target.favourite = Utils.castView(view, R.id.favourite, "field 'favourite'", GradientTextView.class);
    favouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminders, "field 'reminders' and method 'onViewClicked'");
    target.reminders = Utils.castView(view, R.id.reminders, "field 'reminders'", GradientTextView.class);
    remindersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_plas_with_logged_in, "field 'view_plas_with_logged_in' and method 'onViewClicked'");
    target.view_plas_with_logged_in = Utils.castView(view, R.id.view_plas_with_logged_in, "field 'view_plas_with_logged_in'", GradientTextView.class);
    viewPlansWithLoggedInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_payments, "field 'manage_payments' and method 'onViewClicked'");
    target.manage_payments = Utils.castView(view, R.id.manage_payments, "field 'manage_payments'", GradientTextView.class);
    managePaymentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications, "field 'notifications' and method 'onViewClicked'");
    target.notifications = Utils.castView(view, R.id.notifications, "field 'notifications'", GradientTextView.class);
    notificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refer_freind, "field 'refer_freind' and method 'onViewClicked'");
    target.refer_freind = Utils.castView(view, R.id.refer_freind, "field 'refer_freind'", GradientTextView.class);
    referFreindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_with_logged_in, "field 'help_with_logged_in' and method 'onViewClicked'");
    target.help_with_logged_in = Utils.castView(view, R.id.help_with_logged_in, "field 'help_with_logged_in'", GradientTextView.class);
    helpWithLoggedInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two separate version text views are bound, both required and neither clickable.
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.app_version_txt, "field 'mAppVersion'", MyTextView.class);
    target.mAppVersion1 = Utils.findRequiredViewAsType(source, R.id.app_version_txt1, "field 'mAppVersion1'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", GradientTextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegisterTrailText = Utils.findRequiredViewAsType(source, R.id.register_trail_text, "field 'mRegisterTrailText'", GradientTextView.class);
    // The dividers are fetched with findRequiredView and kept as plain View, so no type check is
    // made. devider5 is read from R.id.divider5, whose spelling differs from the field name.
    target.devider2 = Utils.findRequiredView(source, R.id.devider_2, "field 'devider2'");
    target.devider3 = Utils.findRequiredView(source, R.id.devider_3, "field 'devider3'");
    target.devider5 = Utils.findRequiredView(source, R.id.divider5, "field 'devider5'");
    // These images and the view_plans_login layout are bound for display only; none of them gets a
    // listener here.
    target.mViewPlansImage = Utils.findRequiredViewAsType(source, R.id.view_plan_image_login, "field 'mViewPlansImage'", ImageView.class);
    target.mContactUSImage = Utils.findRequiredViewAsType(source, R.id.contact_us_image_login, "field 'mContactUSImage'", ImageView.class);
    target.view_plans_login = Utils.findRequiredViewAsType(source, R.id.view_plans_login, "field 'view_plans_login'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.playlist, "field 'playlist' and method 'onViewClicked'");
    // The clickable view here is a RelativeLayout rather than a text view, so the tap target
    // handed to onViewClicked is the whole container view.
    target.playlist = Utils.castView(view, R.id.playlist, "field 'playlist'", RelativeLayout.class);
    playlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // search and bookmark are typed as AppCompatImageView and bound without a listener from this
    // class.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AppCompatImageView.class);
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'bookmark'", AppCompatImageView.class);
    // The ID loggedin_switch feeds the field languageSwitchLoggedin. Like language_switch below,
    // it is a LabeledSwitch whose plain click listener goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.loggedin_switch, "field 'languageSwitchLoggedin' and method 'onViewClicked'");
    target.languageSwitchLoggedin = Utils.castView(view, R.id.loggedin_switch, "field 'languageSwitchLoggedin'", LabeledSwitch.class);
    loggedInSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_switch, "field 'language_switch' and method 'onViewClicked'");
    target.language_switch = Utils.castView(view, R.id.language_switch, "field 'language_switch'", LabeledSwitch.class);
    languageSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two notification switches are platform Switch widgets bound without listeners, unlike
    // the notification rows at R.id.notification_without_logged_in and R.id.notification_logged_in
    // further down.
    target.notification_switch_not = Utils.findRequiredViewAsType(source, R.id.notification_switch_not, "field 'notification_switch_not'", Switch.class);
    target.notification_switch_loggedin = Utils.findRequiredViewAsType(source, R.id.notification_switch_loggedin, "field 'notification_switch_loggedin'", Switch.class);
    view = Utils.findRequiredView(source, R.id.clear_watch_history_without_logged_in, "field 'clearWatchHistoryWithoutLoggedIn' and method 'onViewClicked'");
    target.clearWatchHistoryWithoutLoggedIn = Utils.castView(view, R.id.clear_watch_history_without_logged_in, "field 'clearWatchHistoryWithoutLoggedIn'", GradientTextView.class);
    clearWatchHistoryWithoutLoggedInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // log_out and the two notification rows have no fragment field. Their message names only the
    // method, and the view is kept solely in this class so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.log_out, "method 'onViewClicked'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_without_logged_in, "method 'onViewClicked'");
    notificationWithoutLoggedInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_logged_in, "method 'onViewClicked'");
    notificationLoggedInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears every fragment field it set and removes every listener it
   * attached.
   */
  @Override
  public void unbind() {
    MePageFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that, once unbind starts, this binding no longer counts as
    // live.
    this.target = null;

    // Nulling each fragment field drops its reference into the old layout, so the fragment does
    // not keep a discarded view tree alive. Fragment code that reads these fields after unbind
    // sees null.
    target.mLogin = null;
    target.mViewPlan = null;
    target.mHelp = null;
    target.mTermsOfUse = null;
    target.mPrivacyPolicy = null;
    target.mContactUs = null;
    target.mFeedback = null;
    target.downloads_click = null;
    target.mTermsOfUseLoggedIn = null;
    target.mPrivacyPolicyLoggedIn = null;
    target.mContactUsLoggedIn = null;
    target.loggedInContainer = null;
    target.non_logged_in_container = null;
    target.account_deails = null;
    target.watch_list = null;
    target.favourite = null;
    target.reminders = null;
    target.view_plas_with_logged_in = null;
    target.manage_payments = null;
    target.notifications = null;
    target.refer_freind = null;
    target.help_with_logged_in = null;
    target.mAppVersion = null;
    target.mAppVersion1 = null;
    target.mRegister = null;
    target.mRegisterTrailText = null;
    target.devider2 = null;
    target.devider3 = null;
    target.devider5 = null;
    target.mViewPlansImage = null;
    target.mContactUSImage = null;
    target.view_plans_login = null;
    target.playlist = null;
    target.search = null;
    target.bookmark = null;
    target.languageSwitchLoggedin = null;
    target.language_switch = null;
    target.notification_switch_not = null;
    target.notification_switch_loggedin = null;
    target.clearWatchHistoryWithoutLoggedIn = null;

    // Each listener is an anonymous class that captures target, so removing it breaks the link
    // from the view back to the fragment before the view field itself is nulled. The same is done
    // for log_out and both notification rows, which have no fragment field.
    viewPlansWithoutLoggedInView.setOnClickListener(null);
    viewPlansWithoutLoggedInView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;
    privacyPoliciesView.setOnClickListener(null);
    privacyPoliciesView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    downloadsClickView.setOnClickListener(null);
    downloadsClickView = null;
    termsOfLoggedInUseView.setOnClickListener(null);
    termsOfLoggedInUseView = null;
    privacyLoggedInPoliciesView.setOnClickListener(null);
    privacyLoggedInPoliciesView = null;
    contactLoggedInUsView.setOnClickListener(null);
    contactLoggedInUsView = null;
    accountDeailsView.setOnClickListener(null);
    accountDeailsView = null;
    watchListView.setOnClickListener(null);
    watchListView = null;
    favouriteView.setOnClickListener(null);
    favouriteView = null;
    remindersView.setOnClickListener(null);
    remindersView = null;
    viewPlansWithLoggedInView.setOnClickListener(null);
    viewPlansWithLoggedInView = null;
    managePaymentsView.setOnClickListener(null);
    managePaymentsView = null;
    notificationsView.setOnClickListener(null);
    notificationsView = null;
    referFreindView.setOnClickListener(null);
    referFreindView = null;
    helpWithLoggedInView.setOnClickListener(null);
    helpWithLoggedInView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    playlistView.setOnClickListener(null);
    playlistView = null;
    loggedInSwitchView.setOnClickListener(null);
    loggedInSwitchView = null;
    languageSwitchView.setOnClickListener(null);
    languageSwitchView = null;
    clearWatchHistoryWithoutLoggedInView.setOnClickListener(null);
    clearWatchHistoryWithoutLoggedInView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    notificationWithoutLoggedInView.setOnClickListener(null);
    notificationWithoutLoggedInView = null;
    notificationLoggedInView.setOnClickListener(null);
    notificationLoggedInView = null;
  }
}
