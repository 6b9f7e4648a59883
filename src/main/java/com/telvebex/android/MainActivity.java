package com.telvebex.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvebex.android.Utils.Helper;
import com.telvebex.android.customeUI.LansarexButtomNavView;
import com.telvebex.android.fragments.MePageFragment;
import com.telvebex.android.fragments.PasswordResetFragment;
import com.telvebex.android.fragments.PlusListingFragment;
import com.telvebex.android.fragments.QuickReadsFragment;
import com.telvebex.android.fragments.ShotsFragment;
import com.telvebex.android.fragments.TelveBexHomeFragment;

/**
 * Main screen: the bottom navigation and, above it, the fragment of the selected tab.
 */
public class MainActivity extends BaseActivity implements LansarexButtomNavView.BottomItemClickEvent {

    /**
     * Tab screens by the id of their bottom navigation item; each screen is added here as it
     * joins the app.
     */
    private static final SparseArray<Class<? extends Fragment>> TAB_SCREENS = new SparseArray<>();

    static {
        TAB_SCREENS.put(R.id.home_btn, TelveBexHomeFragment.class);
        TAB_SCREENS.put(R.id.home_movies, ShotsFragment.class);
        TAB_SCREENS.put(R.id.home_me, MePageFragment.class);
        TAB_SCREENS.put(R.id.home_search, PlusListingFragment.class);
        TAB_SCREENS.put(R.id.home_liveTv, QuickReadsFragment.class);
    }

    private static final String SELECTED_TAB = "selected_tab";

    public LansarexButtomNavView navigation;
    int selectedTabId = R.id.home_btn;
    private String selectedNavKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A recreated activity gets its tab's screen back from the fragment manager here; that
        // screen may select its tab before the navigation exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigation = findViewById(R.id.navigation);
        navigation.setCustomObjectListener(this);
        if (selectedNavKey != null) {
            navigation.setSelectedUI(selectedNavKey);
        }
        if (savedInstanceState == null) {
            showTab(selectedTabId);
            openLink(getIntent());
        } else {
            selectedTabId = savedInstanceState.getInt(SELECTED_TAB, selectedTabId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openLink(intent);
    }

    /**
     * The password reset link that the server sends opens the reset screen with its token.
     */
    private void openLink(Intent intent) {
        Uri link = intent.getData();
        String token = link == null ? null : link.getQueryParameter("reset_token");
        if (token != null) {
            Helper.addFragment(this, PasswordResetFragment.newInstance(token), PasswordResetFragment.TAG);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_TAB, selectedTabId);
    }

    /**
     * Selects a tab from code, by its LansarexButtomNavView key (such as "MOVIES").
     */
    public void setSelectedNavUI(String key) {
        selectedNavKey = key;
        if (navigation != null) {
            navigation.setSelectedUI(key);
        }
    }

    @Override
    public void clickedItem(View v) {
        // The screens opened over the tabs close first, so that the tab tapped shows.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (v.getId() != selectedTabId) {
            selectedTabId = v.getId();
            showTab(selectedTabId);
        }
    }

    private void showTab(int tabId) {
        Class<? extends Fragment> screen = TAB_SCREENS.get(tabId);
        if (screen != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, Fragment.instantiate(this, screen.getName()))
                    .commit();
        }
    }
}
