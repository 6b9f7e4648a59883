package com.telvebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.dialogs.WhoIsWatchingDialog;
import com.telvebex.android.fragments.MePageFragment;
import com.telvebex.android.fragments.RegisterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab and the account screens, driven from the main screen as a user does. */
@RunWith(AppTestRunner.class)
public class AccountTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void registerSignOutAndSignInAgainWithTheRightPasswordOnly() {
        View me = openMeTab();
        assertEquals(View.VISIBLE, me.findViewById(R.id.non_logged_in_container).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.logged_in_container).getVisibility());
        assertEquals("Login", text(me, R.id.login));

        register("Ada Obi", "ada@example.com", "secret1");
        // Registered and signed in: asked who is watching, then the logged-in view with the name.
        proceedWhoIsWatching();
        assertEquals(View.VISIBLE, me.findViewById(R.id.logged_in_container).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.non_logged_in_container).getVisibility());
        assertEquals("Hi, Ada Obi", text(me, R.id.login));

        click(me.findViewById(R.id.log_out));
        answer(DialogInterface.BUTTON_POSITIVE);
        Waiting.until(() -> me.findViewById(R.id.non_logged_in_container).getVisibility() == View.VISIBLE);
        assertFalse(PreferenceHandler.isLoggedIn(app));
        assertEquals("Login", text(me, R.id.login));

        View signIn = openSignIn(me);
        assertEquals(View.GONE, signIn.findViewById(R.id.name_text_input).getVisibility());
        type(signIn, R.id.email_id, "ada@example.com");
        type(signIn, R.id.password, "wrong-one");
        click(signIn.findViewById(R.id.register_btn));
        Waiting.until(() -> text(signIn, R.id.error_message).equals("Invalid e-mail or password"));
        assertFalse(PreferenceHandler.isLoggedIn(app));

        type(signIn, R.id.password, "secret1");
        click(signIn.findViewById(R.id.register_btn));
        proceedWhoIsWatching();
        assertEquals("Hi, Ada Obi", text(me, R.id.login));
        assertTrue(PreferenceHandler.isLoggedIn(app));
    }

    private View openMeTab() {
        main.findViewById(R.id.home_me).performClick();
        return Waiting.until(() -> top() instanceof MePageFragment ? top().getView() : null);
    }

    private Fragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private View openSignIn(View me) {
        click(me.findViewById(R.id.login));
        return Waiting.until(() -> top() instanceof RegisterFragment ? top().getView() : null);
    }

    private void register(String name, String email, String password) {
        View me = top().getView();
        click(me.findViewById(R.id.register));
        View form = Waiting.until(() -> top() instanceof RegisterFragment ? top().getView() : null);
        type(form, R.id.name, name);
        type(form, R.id.email_id, email);
        type(form, R.id.password, password);
        click(form.findViewById(R.id.check_box));
        click(form.findViewById(R.id.register_btn));
    }

    /** Picks the profile offered first. */
    private void proceedWhoIsWatching() {
        DialogFragment whoIsWatching = Waiting.until(() -> (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(WhoIsWatchingDialog.TAG));
        click(whoIsWatching.requireView().findViewById(R.id.proceed));
        Waiting.until(() -> top() instanceof MePageFragment && main.getSupportFragmentManager().findFragmentByTag(WhoIsWatchingDialog.TAG) == null);
    }

    private static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
