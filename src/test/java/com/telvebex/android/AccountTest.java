/*
 * Robolectric tests drive MainActivity as a user would: the Me tab, registering, signing in and
 * out, password reset by link, changing the password, the parental PIN, switches kept across
 * starts, the server's web pages, profiles and playlists. Screens are reached by clicking views
 * and idling the main looper, and asynchronous server replies are awaited with Waiting.until. The
 * polling lambdas call top(), which idles the looper before reading the fragment in
 * main_container, so each poll also moves the app forward. StandInServer is used to read the reset
 * link, give base URLs and mark an account subscribed. Most tests begin with the same helper
 * chain: openMeTab, register, then proceedWhoIsWatching.
 */
package com.telvebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.Utils.PreferenceHandlerForText;
import com.telvebex.android.adapters.PlaylistMePageAdaptor;
import com.telvebex.android.dialogs.WhoIsWatchingDialog;
import com.telvebex.android.fragments.BottomsheetDialogFragment;
import com.telvebex.android.fragments.AccountDetailsFragment;
import com.telvebex.android.fragments.ChangePasswordFragment;
import com.telvebex.android.fragments.ChangePinFragment;
import com.telvebex.android.fragments.CreatePinFragment;
import com.telvebex.android.fragments.EditProfilesFragment;
import com.telvebex.android.fragments.ForgotPasswordFragment;
import com.telvebex.android.fragments.MePageFragment;
import com.telvebex.android.fragments.ParentalControlFragment;
import com.telvebex.android.fragments.PasswordResetFragment;
import com.telvebex.android.fragments.RegisterFragment;
import com.telvebex.android.fragments.SettingsFragment;
import com.telvebex.android.fragments.SubscribeBottomSheetDialog;
import com.telvebex.android.fragments.SubscriptionWebViewFragment;
import com.telvebex.android.fragments.TermsOfUserFragment;
import com.telvebex.android.fragments.WebsiteFragment;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
import com.telvebex.stubserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.StringJoiner;

/** The Me tab and the account screens, driven from the main screen as a user does. */
@RunWith(AppTestRunner.class)
public class AccountTest {

    /**
     * Cast so that PreferenceHandler can read and assert the state the app stored.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /**
     * setup() creates, starts and resumes the activity, so its views exist. JUnit builds a fresh
     * instance for each test, so each test gets its own activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * A bound view's click is let through again by a message on the main looper, which an earlier
     * test's end may have dropped: each test starts with clicks let through.
     */
    @Test
    public void registerSignOutAndSignInAgainWithTheRightPasswordOnly() {
        View me = openMeTab();
        // A new user starts signed out: only the non-logged-in container shows and the login row
        // reads "Login".
        assertEquals(View.VISIBLE, me.findViewById(R.id.non_logged_in_container).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.logged_in_container).getVisibility());
        assertEquals("Login", text(me, R.id.login));

        // Submits the form only. The who-is-watching dialog appears after the server replies, and
        // proceedWhoIsWatching waits for it.
        register("Ada Obi", "ada@example.com", "secret1");
        // Registered and signed in: asked who is watching, then the logged-in view with the name.
        proceedWhoIsWatching();
        assertEquals(View.VISIBLE, me.findViewById(R.id.logged_in_container).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.non_logged_in_container).getVisibility());
        assertEquals("Hi, Ada Obi", text(me, R.id.login));

        // Log out asks for confirmation in an AlertDialog, and the positive button confirms.
        click(me.findViewById(R.id.log_out));
        answer(DialogInterface.BUTTON_POSITIVE);
        // The container switches after the sign-out completes, so the test waits rather than
        // asserting at once.
        Waiting.until(() -> me.findViewById(R.id.non_logged_in_container).getVisibility() == View.VISIBLE);
        assertFalse(PreferenceHandler.isLoggedIn(app));
        assertEquals("Login", text(me, R.id.login));

        View signIn = openSignIn(me);
        // The sign-in screen is the RegisterFragment with the name field hidden.
        assertEquals(View.GONE, signIn.findViewById(R.id.name_text_input).getVisibility());
        type(signIn, R.id.email_id, "ada@example.com");
        type(signIn, R.id.password, "wrong-one");
        click(signIn.findViewById(R.id.register_btn));
        // A wrong password is rejected by the server, so the test waits for the error text and
        // then checks that nothing was stored as logged in.
        Waiting.until(() -> text(signIn, R.id.error_message).equals("Invalid e-mail or password"));
        assertFalse(PreferenceHandler.isLoggedIn(app));

        // type replaces only the password field; the e-mail typed before stays.
        type(signIn, R.id.password, "secret1");
        click(signIn.findViewById(R.id.register_btn));
        proceedWhoIsWatching();
        assertEquals("Hi, Ada Obi", text(me, R.id.login));
        assertTrue(PreferenceHandler.isLoggedIn(app));
    }

    @Test
    public void forgottenPasswordIsResetByTheLinkForAKnownEmailOnly() {
        View me = openMeTab();
        register("Ada Obi", "ada@example.com", "secret1");
        proceedWhoIsWatching();
        click(me.findViewById(R.id.log_out));
        answer(DialogInterface.BUTTON_POSITIVE);

        // The Me tab's view is fetched again once MePageFragment is back on top after sign-out.
        View signIn = openSignIn(Waiting.until(() -> top() instanceof MePageFragment ? top().getView() : null));
        click(signIn.findViewById(R.id.forgot_password));
        View forgot = Waiting.until(() -> top() instanceof ForgotPasswordFragment ? top().getView() : null);
        type(forgot, R.id.email_id, "nobody@example.com");
        click(forgot.findViewById(R.id.confirm));
        // An unknown address gets an error on the same screen and no link is recorded.
        Waiting.until(() -> text(forgot, R.id.error_message).equals("No account has this e-mail"));

        type(forgot, R.id.email_id, "ada@example.com");
        click(forgot.findViewById(R.id.confirm));
        // The link goes to Ada's mailbox, not to the screen that asked for it; opened, it brings the reset screen.
        Waiting.until(() -> "The reset link is sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top() instanceof ForgotPasswordFragment);
        // resetLinkSentTo returns the link the server recorded for that address. resolveActivity
        // checks that a VIEW intent for it is routed to MainActivity, and onNewIntent then
        // delivers it to the running activity as the system would.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(StandInServer.get().resetLinkSentTo("ada@example.com")));
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        main.onNewIntent(link);
        View reset = Waiting.until(() -> top() instanceof PasswordResetFragment ? top().getView() : null);
        type(reset, R.id.password, "newsecret");
        // The second field differs by one character, so the passwords do not match.
        type(reset, R.id.password_confirm, "newsecre");
        click(reset.findViewById(R.id.reset_btn));
        // The mismatch is checked on the device before any request, so the error is read right
        // after the click without waiting.
        assertEquals("The passwords do not match", error(reset, R.id.password_confirm_text_input));
        type(reset, R.id.password_confirm, "newsecret");
        click(reset.findViewById(R.id.reset_btn));
        // Back at the sign-in screen, where the new password works and the old one no longer does.
        Waiting.until(() -> top() instanceof RegisterFragment);
        // The sign-in fields still hold the earlier text, so both are typed again.
        type(signIn, R.id.email_id, "ada@example.com");
        type(signIn, R.id.password, "secret1");
        click(signIn.findViewById(R.id.register_btn));
        // The old password now fails, which shows that the reset changed it on the server.
        Waiting.until(() -> text(signIn, R.id.error_message).equals("Invalid e-mail or password"));
        type(signIn, R.id.password, "newsecret");
        click(signIn.findViewById(R.id.register_btn));
        proceedWhoIsWatching();
        assertTrue(PreferenceHandler.isLoggedIn(app));
    }

    @Test
    public void passwordIsChangedWithTheOldOneAndAParentalPinIsSetTypedTwiceAlike() {
        View me = openMeTab();
        register("Ada Obi", "ada@example.com", "secret1");
        proceedWhoIsWatching();

        click(me.findViewById(R.id.account_deails));
        // The details load asynchronously, so the test waits for a non-empty e-mail before reading
        // the other fields.
        View details = Waiting.until(() -> top() instanceof AccountDetailsFragment && !text(top().getView(), R.id.email_id).isEmpty()
                ? top().getView() : null);
        assertEquals("Ada Obi", text(details, R.id.name));
        // A freshly registered user has no plan.
        assertEquals("You have no plan yet", text(details, R.id.title));
        click(details.findViewById(R.id.change));
        View change = Waiting.until(() -> top() instanceof ChangePasswordFragment ? top().getView() : null);
        type(change, R.id.old_password, "not-mine");
        type(change, R.id.new_password, "better1");
        type(change, R.id.confirm_new_password, "better2");
        click(change.findViewById(R.id.confirm));
        // A new password that differs from its confirmation is caught locally before the old
        // password is sent.
        assertEquals("The passwords do not match", error(change, R.id.confirm_password_input));
        type(change, R.id.confirm_new_password, "better1");
        click(change.findViewById(R.id.confirm));
        // The old password is checked by the server, so the error appears only after a reply.
        Waiting.until(() -> "Incorrect password".equals(error(change, R.id.old_password_input)));
        type(change, R.id.old_password, "secret1");
        click(change.findViewById(R.id.confirm));
        Waiting.until(() -> top() instanceof AccountDetailsFragment);
        assertEquals("Your password is changed", ShadowToast.getTextOfLatestToast());
        click(details.findViewById(R.id.back));

        // Settings: parental control asks the account password, then the PIN twice.
        click(Waiting.until(() -> top() instanceof MePageFragment ? me.findViewById(R.id.notifications) : null));
        View settings = Waiting.until(() -> top() instanceof SettingsFragment ? top().getView() : null);
        // The change-PIN row stays hidden until parental control is on.
        assertEquals(View.GONE, settings.findViewById(R.id.change_pin).getVisibility());
        click(settings.findViewById(R.id.parental_control));
        View password = Waiting.until(() -> top() instanceof ParentalControlFragment ? top().getView() : null);
        // Parental control asks for the account password, which is now the changed one, so the
        // original password is refused.
        type(password, R.id.me_edit_txt, "secret1");
        click(password.findViewById(R.id.continue_to_parent));
        Waiting.until(() -> "Incorrect password".equals(error(password, R.id.password_text_input)));
        type(password, R.id.me_edit_txt, "better1");
        click(password.findViewById(R.id.continue_to_parent));
        View pin = Waiting.until(() -> top() instanceof CreatePinFragment ? top().getView() : null);
        // The first entry proposes the PIN and the second confirms it. After a mismatch the screen
        // starts over, so the next two entries are a fresh pair.
        enterPin(pin, "1234");
        enterPin(pin, "4321");
        assertTrue(text(pin, R.id.message).startsWith("The PINs do not match."));
        assertFalse(PreferenceHandler.isParentalControlOn(app));
        enterPin(pin, "1234");
        enterPin(pin, "1234");
        Waiting.until(() -> top() instanceof SettingsFragment && PreferenceHandler.isParentalControlOn(app));
        // Returning to settings turns the parental switch on and shows the change-PIN row.
        assertTrue(((CompoundButton) settings.findViewById(R.id.parental_control)).isChecked());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.change_pin).getVisibility());

        // Changing it needs the PIN that is set.
        click(settings.findViewById(R.id.change_pin));
        View changePin = Waiting.until(() -> top() instanceof ChangePinFragment ? top().getView() : null);
        // Change PIN takes the current PIN, then the new one twice. A wrong current PIN is
        // reported only after all three entries.
        enterPin(changePin, "9999");
        enterPin(changePin, "5678");
        enterPin(changePin, "5678");
        Waiting.until(() -> text(changePin, R.id.message).startsWith("Incorrect PIN"));
        // With the current PIN right, the same three-step sequence succeeds and settings returns.
        enterPin(changePin, "1234");
        enterPin(changePin, "5678");
        enterPin(changePin, "5678");
        Waiting.until(() -> top() instanceof SettingsFragment);
        assertEquals("Your parental PIN is set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationAndLanguageSwitchesAreKeptForTheNextStart() {
        View me = openMeTab();
        Switch notifications = me.findViewById(R.id.notification_switch_not);
        LabeledSwitch language = me.findViewById(R.id.language_switch);
        // The defaults are notifications on and the language switch off.
        assertTrue(notifications.isChecked());
        assertFalse(language.isOn());

        // Clicking the signed-out notification row toggles the switch, so both switches are
        // checked right after the clicks.
        click(me.findViewById(R.id.notification_without_logged_in));
        click(language);
        assertFalse(notifications.isChecked());
        assertTrue(language.isOn());
        // The server's texts come anew in the language chosen, and the next start asks in it too.
        assertSubscribeSheetTitle(me, "Yi rajista don buɗe bidiyo na musamman");
        // A new splash activity runs the start-up sequence. The loop moves the looper clock one
        // second at a time until the splash finishes itself.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Waiting.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return splash.isFinishing();
        });
        // The splash stored the texts it fetched, in the language chosen above.
        assertEquals("Yi rajista don buɗe bidiyo na musamman", PreferenceHandlerForText.getSubscribeLoginPopup(app));

        // A second MainActivity reads the preferences anew, so its switches reflect what the first
        // activity saved.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.home_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((Switch) again.findViewById(R.id.notification_switch_not)).isChecked());
        assertTrue(((LabeledSwitch) again.findViewById(R.id.language_switch)).isOn());
        assertFalse(PreferenceHandler.getNotificationEnabled(app));
        // The language switch on stores the code "ha".
        assertEquals("ha", PreferenceHandler.getAppLanguage(app));
        // Switching back on the first activity's Me view fetches the English texts again.
        click(language);
        assertSubscribeSheetTitle(me, "Subscribe to Unlock Premium Videos");
    }

    /** Once the server's texts have come, the subscribe sheet that the plans row opens shows the title; it is closed again. */
    private void assertSubscribeSheetTitle(View me, String title) {
        // The texts arrive asynchronously, so the test waits until the stored title matches before
        // opening the sheet.
        Waiting.until(() -> PreferenceHandlerForText.getSubscribeLoginPopup(app).equals(title));
        click(me.findViewById(R.id.view_plans_without_logged_in));
        // The sheet is shown in the activity's fragment manager under its class's simple name as
        // tag.
        SubscribeBottomSheetDialog sheet = Waiting.until(() -> (SubscribeBottomSheetDialog) main.getSupportFragmentManager()
                .findFragmentByTag(SubscribeBottomSheetDialog.class.getSimpleName()));
        assertEquals(title, text(sheet.requireView(), R.id.title));
        click(sheet.requireView().findViewById(R.id.cancel));
    }

    @Test
    public void theServersPagesOpenInTheAppAndTheUserStaysUnpaidAfterThePlansPage() {
        View me = openMeTab();
        click(me.findViewById(R.id.terms_of_use));
        WebView terms = Waiting.until(() -> top() instanceof TermsOfUserFragment ? (WebView) top().getView() : null);
        // The terms page is loaded from the server's base URL plus pages/terms.
        assertEquals(StandInServer.get().baseUrl() + "pages/terms", shadowOf(terms).getLastLoadedUrl());
        // Back returns to the Me tab. The next click waits until MePageFragment is on top again.
        main.onBackPressed();
        click(Waiting.until(() -> top() instanceof MePageFragment ? me.findViewById(R.id.help) : null));
        WebView help = Waiting.until(() -> top() instanceof WebsiteFragment ? (WebView) top().getView() : null);
        assertEquals(StandInServer.get().baseUrl() + "pages/help", shadowOf(help).getLastLoadedUrl());
        main.onBackPressed();

        click(me.findViewById(R.id.view_plans_without_logged_in));
        SubscribeBottomSheetDialog sheet = Waiting.until(() -> (SubscribeBottomSheetDialog) main.getSupportFragmentManager()
                .findFragmentByTag(SubscribeBottomSheetDialog.class.getSimpleName()));
        assertEquals("Subscribe to Unlock Premium Videos", text(sheet.requireView(), R.id.title));
        click(sheet.requireView().findViewById(R.id.subscribe));
        WebView page = Waiting.until(() -> top() instanceof SubscriptionWebViewFragment ? top().requireView().findViewById(R.id.web_view) : null);
        // The plans URL carries the opening fragment's name in fromwhere.
        assertEquals(StandInServer.get().baseUrl() + "pages/plans?fromwhere=MePageFragment", shadowOf(page).getLastLoadedUrl());
        click(top().requireView().findViewById(R.id.close));

        // Registering from here keeps the Me tab on top, so the logged-in plans row can be used
        // next.
        register("Ada Obi", "ada@example.com", "secret1");
        proceedWhoIsWatching();
        click(me.findViewById(R.id.view_plas_with_logged_in));
        Waiting.until(() -> top() instanceof SubscriptionWebViewFragment);
        click(top().requireView().findViewById(R.id.close));
        // Nothing is bought on the page: the user's details say unpaid.
        Waiting.until(() -> top() instanceof MePageFragment);
        // One more idle runs any main-thread work still queued after the page closed, before the
        // stored state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("registered", PreferenceHandler.getUserState(app));
        assertEquals(View.VISIBLE, me.findViewById(R.id.view_plas_with_logged_in).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.manage_payments).getVisibility());

        // Marks the account subscribed on the server. The next close of the plans page makes the
        // app fetch the user again and show the manage-payments row.
        StandInServer.get().setSubscribed(PreferenceHandler.getUserId(app), true);
        click(me.findViewById(R.id.view_plas_with_logged_in));
        Waiting.until(() -> top() instanceof SubscriptionWebViewFragment);
        click(top().requireView().findViewById(R.id.close));
        Waiting.until(() -> me.findViewById(R.id.manage_payments).getVisibility() == View.VISIBLE);
        assertEquals("subscribed", PreferenceHandler.getUserState(app));
        // The plan type is taken from the server's reply and stored.
        assertEquals("Premium Monthly", PreferenceHandler.getUserPlanType(app));
    }

    @Test
    public void aKidsProfileAddedWhenRegisteringCanBeTheOneWatching() {
        openMeTab();
        register("Ada Obi", "ada@example.com", "secret1");
        RecyclerView profiles = whoIsWatchingList();
        // Two rows: the registered profile and, second, the row that opens the profile editor.
        assertEquals(2, profiles.getAdapter().getItemCount());
        click(profiles.findViewHolderForAdapterPosition(1).itemView);
        View edit = Waiting.until(() -> top() instanceof EditProfilesFragment ? top().getView() : null);
        type(edit, R.id.profile_name, "tobi");
        // The avatar shows the name's first letter upper-cased: "tobi" gives "T".
        assertEquals("T", text(edit, R.id.name_image_text));
        // Kid switch marks the profile as a kids' one, and the list later labels it "(kids)".
        click(edit.findViewById(R.id.kid_switch));
        click(edit.findViewById(R.id.add));

        RecyclerView again = whoIsWatchingList();
        assertEquals("tobi (kids)", ((TextView) again.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        // Adding a profile does not make it active. Clicking its row marks it, and proceed
        // activates the marked profile.
        assertFalse(PreferenceHandler.isKidsProfileActive(app));
        click(again.findViewHolderForAdapterPosition(1).itemView);
        proceedWhoIsWatching();
        assertTrue(PreferenceHandler.isKidsProfileActive(app));
    }

    @Test
    public void playlistPicksAndWhatWasWatchedOnlineReachTheMeTabAcrossSignInsUntilTheHistoryIsCleared() {
        View me = openMeTab();
        // Signed out, the playlist button leads to sign-in.
        View signedOut = DetailsPagesTest.open(main, "River");
        Waiting.until(() -> "0".equals(text(signedOut, R.id.like_txt)));
        click(signedOut.findViewById(R.id.playlist));
        // Signed out, the playlist button opens RegisterFragment with IS_LOGIN set, which is
        // sign-in mode.
        assertTrue(top() instanceof RegisterFragment && top().requireArguments().getBoolean(RegisterFragment.IS_LOGIN));
        // Two backs: one leaves the sign-in screen and one leaves the details page.
        main.onBackPressed();
        main.onBackPressed();
        Waiting.until(() -> top() instanceof MePageFragment);
        register("Ada Obi", "ada@example.com", "secret1");
        proceedWhoIsWatching();
        View page = DetailsPagesTest.open(main, "River");
        // Before the page's details have come, the playlist button does nothing.
        click(page.findViewById(R.id.playlist));
        // No child fragment means no playlist sheet was opened.
        assertEquals(0, top().getChildFragmentManager().getFragments().size());
        Waiting.until(() -> "0".equals(text(page, R.id.like_txt)));
        click(page.findViewById(R.id.playlist));
        DialogFragment sheet = Waiting.until(() -> (DialogFragment) top().getChildFragmentManager()
                .findFragmentByTag(BottomsheetDialogFragment.class.getSimpleName()));
        // Picks the Favourites row in the sheet's list, then Done saves the pick.
        click(DetailsPagesTest.row(sheet.requireView().findViewById(R.id.playlist_recyclerview), "Favourites"));
        click(sheet.requireView().findViewById(R.id.playlist_done));
        // getDialog() turns null once the sheet is dismissed.
        Waiting.until(() -> sheet.getDialog() == null);
        // The page plays the movie to its end, telling the server how far the user watched.
        ApiService api = new RestClient(app).getApiService();
        Waiting.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !api.getUserPlaylist("Watch History", PreferenceHandler.getSessionId(app)).toBlocking().single().getData().getItems().isEmpty();
        });
        main.onBackPressed();

        // Both the favourites row and the playlist row list the movie after signing out and in.
        assertEquals("The River Crossing", playlistTitles(me, R.id.favourite));
        assertEquals("The River Crossing", playlistTitles(me, R.id.playlist));
        click(Waiting.until(() -> top() instanceof MePageFragment ? me.findViewById(R.id.log_out) : null));
        answer(DialogInterface.BUTTON_POSITIVE);
        View signIn = openSignIn(Waiting.until(() -> top() instanceof MePageFragment ? top().getView() : null));
        type(signIn, R.id.email_id, "ada@example.com");
        type(signIn, R.id.password, "secret1");
        click(signIn.findViewById(R.id.register_btn));
        proceedWhoIsWatching();
        // Done on another movie's sheet before its rows have come puts it nowhere.
        View other = DetailsPagesTest.open(main, "Lagos");
        Waiting.until(() -> "0".equals(text(other, R.id.like_txt)));
        // performClick without idling, then executePendingTransactions, makes the sheet exist at
        // once. Done is pressed before its rows load, so nothing is picked.
        other.findViewById(R.id.playlist).performClick();
        FragmentManager sheets = Helper.getCurrentFragment(main).getChildFragmentManager();
        sheets.executePendingTransactions();
        DialogFragment early = (DialogFragment) sheets.findFragmentByTag(BottomsheetDialogFragment.class.getSimpleName());
        early.requireView().findViewById(R.id.playlist_done).performClick();
        Waiting.until(() -> early.getDialog() == null);
        main.onBackPressed();
        // The favourites are unchanged by the empty Done.
        assertEquals("The River Crossing", playlistTitles(me, R.id.favourite));

        click(Waiting.until(() -> top() instanceof MePageFragment ? me.findViewById(R.id.notifications) : null));
        View settings = Waiting.until(() -> top() instanceof SettingsFragment ? top().getView() : null);
        // Clearing the history asks for confirmation and reports success by toast.
        click(settings.findViewById(R.id.clear_watch_history));
        answer(DialogInterface.BUTTON_POSITIVE);
        Waiting.until(() -> "Watch history cleared".equals(ShadowToast.getTextOfLatestToast()));
        main.onBackPressed();
        click(Waiting.until(() -> top() instanceof MePageFragment ? me.findViewById(R.id.playlist) : null));
        // The playlist screen shows its empty-state container once nothing is left.
        Waiting.until(() -> top() instanceof PlaylistMePageAdaptor
                && top().requireView().findViewById(R.id.no_watchlist_container).getVisibility() == View.VISIBLE);
        assertEquals(0, playlist().getAdapter().getItemCount());
        // A positive height shows that the empty-state text was laid out, not just made visible.
        assertTrue(top().requireView().findViewById(R.id.watch_descr_text).getHeight() > 0);
    }

    /** The titles of the items of the Me tab's playlist that the row opens; back to the Me tab. */
    private String playlistTitles(View me, int row) {
        click(Waiting.until(() -> top() instanceof MePageFragment ? me.findViewById(row) : null));
        RecyclerView list = Waiting.until(() -> top() instanceof PlaylistMePageAdaptor
                && playlist().findViewHolderForAdapterPosition(0) != null ? playlist() : null);
        StringJoiner titles = new StringJoiner(", ");
        // Only attached children are read, so rows outside the laid-out area would not be
        // included. The titles are joined with ", ".
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i)).getText());
        }
        // Back returns to the Me tab, as the next callers expect.
        main.onBackPressed();
        return titles.toString();
    }

    private RecyclerView playlist() {
        return top().requireView().findViewById(R.id.playlist_recyclerview);
    }

    private View openMeTab() {
        main.findViewById(R.id.home_me).performClick();
        // Waits for the tab's fragment to be on top and have a view, and returns that view.
        return Waiting.until(() -> top() instanceof MePageFragment ? top().getView() : null);
    }

    private Fragment top() {
        // Idling first runs pending transactions and callbacks, so the fragment read here is
        // current. Each poll through top() also drives the app.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private View openSignIn(View me) {
        click(me.findViewById(R.id.login));
        return Waiting.until(() -> top() instanceof RegisterFragment ? top().getView() : null);
    }

    private void register(String name, String email, String password) {
        // Reads the current top's view, so callers must be on the Me tab.
        View me = top().getView();
        click(me.findViewById(R.id.register));
        View form = Waiting.until(() -> top() instanceof RegisterFragment ? top().getView() : null);
        type(form, R.id.name, name);
        type(form, R.id.email_id, email);
        type(form, R.id.password, password);
        // Ticks the check box before submitting; the form is assumed to need it.
        click(form.findViewById(R.id.check_box));
        click(form.findViewById(R.id.register_btn));
    }

    private RecyclerView whoIsWatchingList() {
        // Returns null until the dialog has a view, its adapter has more than one row, and the
        // second row is bound, so the caller can click it.
        return Waiting.until(() -> {
            DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(WhoIsWatchingDialog.TAG);
            RecyclerView list = dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.who_is_watching_list);
            return list != null && list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null ? list : null;
        });
    }

    /** Picks the profile marked. */
    private void proceedWhoIsWatching() {
        DialogFragment whoIsWatching = Waiting.until(() -> (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(WhoIsWatchingDialog.TAG));
        click(whoIsWatching.requireView().findViewById(R.id.proceed));
        // Waits until the dialog is gone and the Me tab is on top again.
        Waiting.until(() -> top() instanceof MePageFragment && main.getSupportFragmentManager().findFragmentByTag(WhoIsWatchingDialog.TAG) == null);
    }

    private static void answer(int button) {
        // The latest dialog is taken to be the app's AlertDialog confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        // Idling runs what the button's click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void enterPin(View screen, String pin) {
        type(screen, R.id.otp_text_input, pin);
        click(screen.findViewById(R.id.continue_to_parent));
    }

    private static String error(View screen, int inputId) {
        CharSequence error = ((TextInputLayout) screen.findViewById(inputId)).getError();
        // Null when the field shows no error.
        return error == null ? null : error.toString();
    }

    private static void click(View view) {
        view.performClick();
        // Idling after each click runs the work the click posted, such as fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
