package com.telvebex.android;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvebex.android.customeUI.LansarexButtomNavView;

/**
 * Main screen: the bottom navigation and, above it, the fragment of the selected tab.
 */
public class MainActivity extends BaseActivity implements LansarexButtomNavView.BottomItemClickEvent {

    /**
     * Tab screens by the id of their bottom navigation item; each screen is added here as it
     * joins the app.
     */
    private static final SparseArray<Class<? extends Fragment>> TAB_SCREENS = new SparseArray<>();

    public LansarexButtomNavView navigation;
    int selectedTabId = R.id.home_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigation = findViewById(R.id.navigation);
        navigation.setCustomObjectListener(this);
        showTab(selectedTabId);
    }

    /**
     * Selects a tab from code, by its LansarexButtomNavView key (such as "MOVIES").
     */
    public void setSelectedNavUI(String key) {
        navigation.setSelectedUI(key);
    }

    @Override
    public void clickedItem(View v) {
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
