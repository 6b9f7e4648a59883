/*
 * Builds the Me tab and keeps it in step with the stored user: showUser paints every row from the
 * stored login, subscription, notification and language settings, and refreshUser first repaints
 * from those stored values and then again once the server returns the current user. refreshUser
 * runs when the view is created and, through a listener on the parent's back stack, whenever
 * another screen is added or removed. The static helpers (register, pages, plans, subscribe sheet,
 * clearing history, log out) take the fragment or activity to act from, so other screens can call
 * them as well. Most actions open another screen through Helper.addFragment or
 * Helper.addFragmentForDetailsScreen.
 */
package com.telvebex.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.telvebex.android.BuildConfig;
import com.telvebex.android.R;
import com.telvebex.android.SplashScreenActivity;
import com.telvebex.android.Utils.CustomNotification;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.adapters.PlaylistMePageAdaptor;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.UserRequest;
import com.telvebex.android.rest.RestClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The Me tab: the way to sign in or register when logged out; account details, playlists, plans
 * and settings when logged in; help pages, notifications, language and clearing the watch history
 * either way. It shows the user anew whenever a screen opened from it closes.
 */
public class MePageFragment extends Fragment {

    /**
     * Also passed as "fromwhere" when the plans page opens from this tab's plan rows.
     */
    public static final String TAG = "MePageFragment";

    GradientTextView mLogin;
    GradientTextView mViewPlan;
    GradientTextView mHelp;
    GradientTextView mTermsOfUse;
    GradientTextView mPrivacyPolicy;
    GradientTextView mContactUs;
    GradientTextView mFeedback;
    GradientTextView downloads_click;
    GradientTextView mTermsOfUseLoggedIn;
    GradientTextView mPrivacyPolicyLoggedIn;
    GradientTextView mContactUsLoggedIn;
    LinearLayout loggedInContainer;
    LinearLayout non_logged_in_container;
    GradientTextView account_deails;
    GradientTextView watch_list;
    GradientTextView favourite;
    GradientTextView reminders;
    GradientTextView view_plas_with_logged_in;
    GradientTextView manage_payments;
    GradientTextView notifications;
    GradientTextView refer_freind;
    GradientTextView help_with_logged_in;
    MyTextView mAppVersion;
    MyTextView mAppVersion1;
    GradientTextView mRegister;
    GradientTextView mRegisterTrailText;
    View devider2;
    View devider3;
    View devider5;
    ImageView mViewPlansImage;
    ImageView mContactUSImage;
    RelativeLayout view_plans_login;
    RelativeLayout playlist;
    AppCompatImageView search;
    AppCompatImageView bookmark;
    LabeledSwitch languageSwitchLoggedin;
    LabeledSwitch language_switch;
    Switch notification_switch_not;
    Switch notification_switch_loggedin;
    GradientTextView clearWatchHistoryWithoutLoggedIn;

    private Unbinder unbinder;
    /**
     * Kept as one final instance so the listener added in onCreateView is the same one removed in
     * onDestroyView. It fires on every change to the parent's back stack, when a screen opens as
     * well as when it closes.
     */
    private final FragmentManager.OnBackStackChangedListener onScreenClosed = this::refreshUser;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The top row has two roles: for a logged-in user it opens account details, otherwise it
        // opens the register screen in sign-in mode.
        mLogin.setOnClickListener(v -> {
            if (PreferenceHandler.isLoggedIn(getActivity())) {
                Helper.addFragment(getActivity(), new AccountDetailsFragment(), AccountDetailsFragment.TAG);
            } else {
                openRegister(getActivity(), true);
            }
        });
        search.setOnClickListener(v -> Helper.addFragmentForDetailsScreen(getActivity(), new SearchFragment(), SearchFragment.TAG));
        bookmark.setOnClickListener(v -> Helper.addFragmentForDetailsScreen(getActivity(), new BookMarkFragment(), BookMarkFragment.TAG));
        String version = getString(R.string.version, BuildConfig.VERSION_NAME);
        mAppVersion.setText(version);
        mAppVersion1.setText(version);
        // Both language switches, logged in and logged out, get the same labels: off is English
        // and on is the "ha" language.
        for (LabeledSwitch language : new LabeledSwitch[]{language_switch, languageSwitchLoggedin}) {
            language.setLabelOff(getString(R.string.language_en));
            language.setLabelOn(getString(R.string.language_ha));
        }
        // Paired with the removal in onDestroyView, so the listener lives only as long as this
        // view does.
        getParentFragmentManager().addOnBackStackChangedListener(onScreenClosed);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, since showUser does nothing while getView() is null.
        refreshUser();
    }

    @Override
    public void onDestroyView() {
        // Removed before unbinding, so a later back stack change cannot call refreshUser for this
        // view once it is gone.
        getParentFragmentManager().removeOnBackStackChangedListener(onScreenClosed);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Shows the user as kept, then as the server has it now: a plan bought on the plans page, say.
     */
    private void refreshUser() {
        // Paints the stored values at once, so the screen never waits for the network.
        showUser();
        if (PreferenceHandler.isLoggedIn(getActivity())) {
            // Only a logged-in user is fetched; a failure is ignored and the stored values stay on
            // screen.
            Helper.callServer(this, new RestClient(getActivity()).getApiService().getUserDetails(PreferenceHandler.getSessionId(getActivity())),
                    answer -> {
                        // Stores the fresh user before repainting, so showUser, which reads only
                        // stored values, shows the server's data. If the view is gone by the time
                        // the answer arrives, the repaint does nothing.
                        PreferenceHandler.setUser(getActivity(), answer.getData());
                        showUser();
                    }, message -> { });
        }
    }

    /** The logged-in or logged-out rows, the user's name or the sign-in, and the settings kept. */
    private void showUser() {
        // Guards the server callback and the back stack listener, which can run when no view
        // exists.
        if (getView() == null) {
            return;
        }
        boolean loggedIn = PreferenceHandler.isLoggedIn(getActivity());
        // Only the exact state "subscribed" counts; a null or any other state reads as
        // unsubscribed, because equals is called on the literal.
        boolean subscribed = "subscribed".equals(PreferenceHandler.getUserState(getActivity()));
        loggedInContainer.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        non_logged_in_container.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        mRegister.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        mRegisterTrailText.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        // The name is first name, a space and last name, trimmed. For example, "Ada" and "" give
        // "Ada " and then "Ada", so an empty last name leaves no trailing space.
        mLogin.setText(loggedIn ? getString(R.string.hi_name, (PreferenceHandler.getFirstName(getActivity()) + " "
                + PreferenceHandler.getLastName(getActivity())).trim()) : getString(R.string.login));
        // A subscriber sees "manage payments" in place of "view plans"; both open the same plans
        // page.
        view_plas_with_logged_in.setVisibility(subscribed ? View.GONE : View.VISIBLE);
        manage_payments.setVisibility(subscribed ? View.VISIBLE : View.GONE);
        // Both notification switches show the same stored flag, so they always agree.
        notification_switch_not.setChecked(PreferenceHandler.getNotificationEnabled(getActivity()));
        notification_switch_loggedin.setChecked(PreferenceHandler.getNotificationEnabled(getActivity()));
        // The switch is on only when the stored language is exactly "ha"; the logged-in switch
        // copies it.
        language_switch.setOn("ha".equals(PreferenceHandler.getAppLanguage(getActivity())));
        languageSwitchLoggedin.setOn(language_switch.isOn());
    }

    /**
     * The logged-in and logged-out rows with the same meaning share a case, so each action behaves
     * the same from either container.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_plans_without_logged_in:
                showSubscribeSheet(this);
                break;
            case R.id.view_plas_with_logged_in:
            case R.id.manage_payments:
                openPlans(getActivity(), TAG);
                break;
            case R.id.help:
            case R.id.help_with_logged_in:
                openPage(this, "help");
                break;
            case R.id.terms_of_use:
            case R.id.terms_of_logged_in_use:
                openPage(this, "terms");
                break;
            case R.id.privacy_policies:
            case R.id.privacy_logged_in_policies:
                openPage(this, "privacy");
                break;
            case R.id.contact_us:
            case R.id.contact_logged_in_us:
                openPage(this, "contact");
                break;
            case R.id.feedback:
                openPage(this, "feedback");
                break;
            case R.id.downloads_click:
                Helper.addFragment(getActivity(), new MyDownloadsFragment(), MyDownloadsFragment.TAG);
                break;
            case R.id.account_deails:
                Helper.addFragment(getActivity(), new AccountDetailsFragment(), AccountDetailsFragment.TAG);
                break;
            case R.id.watch_list:
                openPlaylist(PlaylistMePageAdaptor.WATCH_LIST);
                break;
            case R.id.favourite:
                openPlaylist(PlaylistMePageAdaptor.FAVOURITES);
                break;
            case R.id.reminders:
                openPlaylist(PlaylistMePageAdaptor.REMINDERS);
                break;
            case R.id.playlist:
                openPlaylist(PlaylistMePageAdaptor.WATCH_HISTORY);
                break;
            case R.id.notifications:
                Helper.addFragment(getActivity(), new SettingsFragment(), SettingsFragment.TAG);
                break;
            case R.id.notification_without_logged_in:
            case R.id.notification_logged_in:
                // Flips the stored flag rather than reading the switch, then repaints both
                // switches from it. A stored true becomes false and both switches uncheck.
                PreferenceHandler.setNotificationEnabled(getActivity(), !PreferenceHandler.getNotificationEnabled(getActivity()));
                showUser();
                break;
            case R.id.language_switch:
            case R.id.loggedin_switch:
                // The tapped switch's state after the tap decides the language: on stores "ha" and
                // off stores "en".
                PreferenceHandler.setAppLanguage(getActivity(), ((LabeledSwitch) view).isOn() ? "ha" : "en");
                SplashScreenActivity.loadConfig(getActivity().getApplicationContext(), () -> { });
                showUser();
                // Every UniversalFragment held by the same fragment manager is told the language
                // changed; other screens are left as they are.
                for (Fragment screen : getParentFragmentManager().getFragments()) {
                    if (screen instanceof UniversalFragment) {
                        ((UniversalFragment) screen).languageChanged();
                    }
                }
                break;
            case R.id.refer_freind:
                // Shares a plain-text invite that holds the store link through the system chooser.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.refer_message, BuildConfig.PLAYSTORE_URL));
                startActivity(Intent.createChooser(share, getString(R.string.refer_friend)));
                break;
            case R.id.register:
                openRegister(getActivity(), false);
                break;
            case R.id.clear_watch_history_without_logged_in:
                clearWatchHistory(this);
                break;
            case R.id.log_out:
                // After logging out, showUser repaints this tab in its logged-out form.
                logOut(this, this::showUser);
                break;
            default:
                break;
        }
    }

    /**
     * signIn is passed as RegisterFragment.IS_LOGIN: true from the top row and the subscribe
     * sheet, false from the register row.
     */
    static void openRegister(FragmentActivity activity, boolean signIn) {
        RegisterFragment register = new RegisterFragment();
        Bundle args = new Bundle();
        args.putBoolean(RegisterFragment.IS_LOGIN, signIn);
        register.setArguments(args);
        Helper.addFragment(activity, register, RegisterFragment.TAG);
    }

    /**
     * The playlist's name, such as PlaylistMePageAdaptor.WATCH_LIST, travels in the arguments
     * under PlaylistMePageAdaptor.NAME.
     */
    private void openPlaylist(String name) {
        PlaylistMePageAdaptor page = new PlaylistMePageAdaptor();
        Bundle args = new Bundle();
        args.putString(PlaylistMePageAdaptor.NAME, name);
        page.setArguments(args);
        Helper.addFragment(getActivity(), page, PlaylistMePageAdaptor.TAG);
    }

    /** One of the server's pages: the terms in TermsOfUserFragment, help, privacy, contact and feedback in WebsiteFragment. */
    static void openPage(Fragment fragment, String name) {
        // TermsOfUserFragment is assigned to a WebsiteFragment, so every page takes its name under
        // WebsiteFragment.PAGE in the same way.
        WebsiteFragment page = name.equals("terms") ? new TermsOfUserFragment() : new WebsiteFragment();
        Bundle args = new Bundle();
        args.putString(WebsiteFragment.PAGE, name);
        page.setArguments(args);
        // The tag is the class's simple name, so the terms page and the other pages open under
        // different tags.
        Helper.addFragment(fragment.getActivity(), page, page.getClass().getSimpleName());
    }

    /** An unpaid user's way to the plans, from the host screen: subscribe, or sign in first. */
    static void showSubscribeSheet(Fragment host) {
        SubscribeBottomSheetDialog sheet = new SubscribeBottomSheetDialog();
        Bundle args = new Bundle();
        // The sheet is always opened with ACCESS_CONTROL_IS_LOGIN_REG set to true.
        args.putBoolean(SubscribeBottomSheetDialog.ACCESS_CONTROL_IS_LOGIN_REG, true);
        sheet.setArguments(args);
        sheet.show(host.getParentFragmentManager(), SubscribeBottomSheetDialog.class.getSimpleName());
        sheet.setBottomSheetClickListener(new SubscribeBottomSheetDialog.BottomSheetClickListener() {
            @Override
            public void onLoginClicked() {
                sheet.dismiss();
                openRegister(host.getActivity(), true);
            }

            @Override
            public void onClickLogin() {
                // Both login callbacks lead to the same path: close the sheet, then open sign-in.
                onLoginClicked();
            }

            @Override
            public void onSubscribeClick() {
                sheet.dismiss();
                // The plans page is told the host's simple class name; from this tab that is
                // "MePageFragment", the same as TAG.
                openPlans(host.getActivity(), host.getClass().getSimpleName());
            }

            @Override
            public void onCancelClick() {
                sheet.dismiss();
            }
        });
    }

    /** The plans page, for the user signed in or not. */
    static void openPlans(FragmentActivity activity, String fromWhere) {
        SubscriptionWebViewFragment plans = new SubscriptionWebViewFragment();
        Bundle args = new Bundle();
        args.putString("fromwhere", fromWhere);
        // Whether the user is logged in is read at the moment of opening and passed on; a later
        // login does not change it on that page.
        args.putBoolean("isLoggedIn", PreferenceHandler.isLoggedIn(activity));
        plans.setArguments(args);
        Helper.addFragmentForDetailsScreen(activity, plans, SubscriptionWebViewFragment.TAG);
    }

    /** Asks, then clears the user's (or this signed-out device's) watch history on the server. */
    static void clearWatchHistory(Fragment fragment) {
        // Cancel only closes the dialog. Clear sends the stored session id as the auth token and
        // shows either the success text or the server's message as a toast.
        new AlertDialog.Builder(fragment.requireActivity())
                .setTitle(R.string.clear_watch_history)
                .setMessage(R.string.clear_watch_history_question)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.clear, (dialog, which) -> Helper.callServer(fragment,
                        new RestClient(fragment.getActivity()).getApiService().clearWatchHistory(
                                new UserRequest().setAuthToken(PreferenceHandler.getSessionId(fragment.getActivity()))),
                        answer -> Helper.showToast(fragment.getActivity(), fragment.getString(R.string.watch_history_cleared)),
                        message -> Helper.showToast(fragment.getActivity(), message)))
                .show();
    }

    /**
     * Asks, then signs the user out: the server ends the session and the device forgets the user,
     * even when the server can't be reached. Then runs what the screen does next.
     */
    static void logOut(Fragment fragment, Runnable then) {
        new AlertDialog.Builder(fragment.requireActivity())
                .setTitle(R.string.log_out)
                .setMessage(R.string.log_out_question)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.log_out, (dialog, which) -> {
                    // The token is read before clearUser, because once the user is cleared the
                    // stored session is gone.
                    UserRequest request = new UserRequest().setAuthToken(PreferenceHandler.getSessionId(fragment.getActivity()));
                    PreferenceHandler.clearUser(fragment.getActivity());
                    CustomNotification.clearNotificationAfterLogout();
                    // then runs whether the server call succeeds or fails, because the device has
                    // already forgotten the user either way.
                    Helper.callServer(fragment, new RestClient(fragment.getActivity()).getApiService().logout(request),
                            answer -> then.run(), message -> then.run());
                })
                .show();
    }
}
