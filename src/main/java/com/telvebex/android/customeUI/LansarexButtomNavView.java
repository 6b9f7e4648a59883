/*
 * A bottom navigation bar that inflates seven tappable tab containers, marks one tab as selected
 * by swapping icon drawables, padding and label colors, and reports taps. A tap goes to onClick,
 * which first hands the view to the listener shared by every instance, then records a page view
 * for most tabs and repaints the selection. setSelectedUI lets the host select a tab by name and
 * logs a click event for any name it is given. Every tab painter uses the dim padding value and
 * the view references cached in init, so init must run before any of them, as each constructor
 * ensures.
 */
package com.telvebex.android.customeUI;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvebex.android.Analytics.Analytics;
import com.telvebex.android.R;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.model.AppEvents;

public class LansarexButtomNavView extends RelativeLayout implements View.OnClickListener {

    /**
     * Padding in whole pixels for icons that are not selected: getDimension returns px_5 already
     * scaled to the screen, and the cast drops the fraction, so 12.75 becomes 12.
     */
    int dim = (int) getResources().getDimension(R.dimen.px_5);
    /**
     * Static, so one listener is shared by every instance of this bar, and each call to
     * setCustomObjectListener replaces it for all of them.
     */
    private static BottomItemClickEvent mListener;
    private Typeface bold;
    private Typeface semiBold;
    private AppCompatImageView mNavImgHome, mNavImgMe, mNavImgTv, mNavImgSearch, mLiveTv, mLive9ja, mMovies;
    private View mNavLytHome, mNavLytMe, mNavLytTv, mNavLytSearch, mLytLiveTv, mLytLive9ja, mLytMovies;
    private MyTextView mNavTxtHome, mNavTxtMe, mNavTxtShorts,mNavTxtRead,mNavTxtPlus;
    private Analytics mAnalyticsEvent;
    /**
     * Tab names accepted by setSelectedUI; a name must match exactly, including case and the space
     * in "LIVE 9JA".
     */
    private static final String TV = "TV",
        HOME = "HOME",
        SEARCH = "SEARCH",
        ME = "ME",
        LIVE9JA = "LIVE 9JA",
        MOVIES = "MOVIES",
        WEBSITE="WEBSITE";

    /**
     * Holds the last event built by setSelectedUI.
     */
    private AppEvents appEvents;


    public LansarexButtomNavView(Context context) {
        super(context);

        // Fetched in each constructor before init; onClick and setSelectedUI use it without a null
        // check.
        mAnalyticsEvent = Analytics.getInstance(getContext());
        init(context);

    }

    public LansarexButtomNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAnalyticsEvent = Analytics.getInstance(getContext());
        init(context);
    }

    public LansarexButtomNavView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAnalyticsEvent = Analytics.getInstance(getContext());
        init(context);
    }

    /**
     * Paints the tab whose name constant matches; a name that matches none leaves the bar
     * unchanged but is still logged. tabName must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    public void setSelectedUI(String tabName) {

        switch (tabName) {

            case LIVE9JA:
                setLive9jaTabUI(dim);
                break;
            case MOVIES:
                setMoviesTabUI(dim);
                break;
            case SEARCH:
                setSearchTabUI(dim);
                break;
            case ME:
                setMeTabUI(dim);
                break;
            case TV:
                setTVTabUI(dim);
                break;
            case HOME:
                setHomeTabUI(dim);
                break;
            case WEBSITE:
                setWebsiteTabUI(dim);
                break;

            default:
                break;
        }
            // The event name is the tab name plus _CLK, so HOME gives HOME_CLK and LIVE 9JA gives
            // LIVE 9JA_CLK; user period, plan type and id are read from preferences at the moment
            // of the call.
            appEvents = new AppEvents(1, "", "mainActivity", "android", "", "click", tabName + "_CLK", "", PreferenceHandler.getUserPeriod(getContext()), PreferenceHandler.getUserPlanType(getContext()), PreferenceHandler.getUserId(getContext()));
            // The same event object goes to both analytics sinks and then to the debug log.
            mAnalyticsEvent.logAppEvents(appEvents);
            mAnalyticsEvent.webEngageAppEvents(appEvents);
            Log.d("OnTabClickAppevent",appEvents.toString());
    }

    /**
     * Sets the shared static listener; it must be called before the first tap, since onClick calls
     * the listener without a check.
     */
    public void setCustomObjectListener(BottomItemClickEvent listener) {
        this.mListener = listener;
    }

    /**
     * Inflates bottom_navigation with attachToRoot true, so its views become children of this
     * layout, then caches the seven icons, the five labels and the seven tappable containers.
     */
    public void init(Context context) {

        //inflating layout here:
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_navigation, this, true);

        // Each id must exist in the layout with a view type that fits its field, or the assignment
        // throws ClassCastException or a later call fails with NullPointerException.
        mNavImgHome = view.findViewById(R.id.nav_img_home);
        mNavImgSearch = view.findViewById(R.id.nav_img_search);
        mNavImgTv = view.findViewById(R.id.nav_img_tv);
        mNavImgMe = view.findViewById(R.id.nav_img_me);
        mLiveTv = view.findViewById(R.id.nav_img_liveTv);
        mLive9ja = view.findViewById(R.id.nav_img_liv9ja);
        mMovies = view.findViewById(R.id.nav_img_movies);

        mNavTxtHome = view.findViewById(R.id.mNavTxtHome);
        mNavTxtShorts = view.findViewById(R.id.mNavTxtShorts);
        mNavTxtRead = view.findViewById(R.id.mNavTxtRead);
        mNavTxtPlus = view.findViewById(R.id.mNavTxtPlus);
        mNavTxtMe = view.findViewById(R.id.mNavTxtMe);

        mNavLytHome = view.findViewById(R.id.home_btn);
        mNavLytSearch = view.findViewById(R.id.home_search);
        mNavLytTv = view.findViewById(R.id.home_tv);
        mNavLytMe = view.findViewById(R.id.home_me);
        mLytMovies = view.findViewById(R.id.home_movies);
        mLytLive9ja = view.findViewById(R.id.home_liv9ja);
        mLytLiveTv = view.findViewById(R.id.home_liveTv);

        // Only the containers are registered, so the view passed to onClick and on to the listener
        // is always one of these seven.
        mNavLytHome.setOnClickListener(this);
        mNavLytSearch.setOnClickListener(this);
        mNavLytTv.setOnClickListener(this);
        mNavLytMe.setOnClickListener(this);
        mLytMovies.setOnClickListener(this);
        mLytLive9ja.setOnClickListener(this);
        mLytLiveTv.setOnClickListener(this);

        //initializing text fonts:
        semiBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.font_sans_semi_bold));
        bold = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.font_sans_extra_bold));
    }

    @Override
    public void onClick(View v) {
        // The listener runs before the repaint, and for every container, including the two that
        // record no page view.
        mListener.clickedItem(v);

        // Container ids do not match page names: home_search records "big tv plus", home_movies
        // records "shorts", and home_liveTv records "read" and paints the website tab.
        switch (v.getId()) {
            case R.id.home_btn:
                mAnalyticsEvent.pageData("home", getContext());
                setHomeTabUI(dim);
                break;
            case R.id.home_search:
                mAnalyticsEvent.pageData("big tv plus", getContext());
                setSearchTabUI(dim);
                break;
            // home_tv and home_liv9ja only repaint; they record no page view.
            case R.id.home_tv:
                setTVTabUI(dim);
                break;
            case R.id.home_me:
                mAnalyticsEvent.pageData("menu", getContext());
                setMeTabUI(dim);
                break;
            case R.id.home_movies:
                mAnalyticsEvent.pageData("shorts", getContext());
                setMoviesTabUI(dim);
                break;
            case R.id.home_liv9ja:
                setLive9jaTabUI(dim);
                break;
            case R.id.home_liveTv:
                mAnalyticsEvent.pageData("read",getContext());
                setWebsiteTabUI(dim);
                break;
        }
    }

    /**
     * Marks the Live 9ja icon selected and the others unselected; it pads every icon except
     * mLive9ja and leaves all five label colors as they were.
     */
    private void setLive9jaTabUI(int dim) {
        mNavImgHome.setPadding(dim, dim, dim, dim);
        mNavImgSearch.setPadding(dim, dim, dim, dim);
        mNavImgTv.setPadding(dim, dim, dim, dim);
        mNavImgMe.setPadding(dim, dim, dim, dim);

        mMovies.setPadding(dim, dim, dim, dim);
        mLiveTv.setPadding(dim, dim, dim, dim);

        mNavImgHome.setImageResource(R.drawable.ic_icon_unselected_home);
        mNavImgSearch.setImageResource(R.drawable.ic_icon_unselected_search);
        mNavImgTv.setImageResource(R.drawable.live_tv_deselect);
        mNavImgMe.setImageResource(R.drawable.ic_icon_unselected_more);

        mLive9ja.setImageResource(R.drawable.ic_icon_liv9ja_selected);
        mMovies.setImageResource(R.drawable.ic_icon_unselected_videos);
        mLiveTv.setImageResource(R.drawable.ic_icon_unselected_telvebex);

    }
    /**
     * Marks the movies icon selected and makes the Shorts label the only active one; mLive9ja is
     * the one icon not padded besides the selected one.
     */
    private void setMoviesTabUI(int dim) {
        mNavImgHome.setPadding(dim, dim, dim, dim);
        mNavImgSearch.setPadding(dim, dim, dim, dim);
        mNavImgTv.setPadding(dim, dim, dim, dim);
        mNavImgMe.setPadding(dim, dim, dim, dim);
        mLiveTv.setPadding(dim, dim, dim, dim);
        mLive9ja.setPadding(dim, dim, dim, dim);

        mNavImgHome.setImageResource(R.drawable.ic_icon_home_unselected);
        mNavImgSearch.setImageResource(R.drawable.icon_bigtvplus);

        mNavImgTv.setImageResource(R.drawable.live_tv_deselect);
        mNavImgMe.setImageResource(R.drawable.ic_icone_more_unselected);
        mLive9ja.setImageResource(R.drawable.more);
        mMovies.setImageResource(R.drawable.ic_icon_shorts_selected);
        mLiveTv.setImageResource(R.drawable.ic_icon_quickread_unselected);

        // There are labels for only five tabs (Home, Shorts, Read, Plus, Me); a painter that sets
        // colors sets all five, so exactly one label ends up active.
        mNavTxtHome.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtShorts.setTextColor(getResources().getColor(R.color.nav_txt_active_color));
        mNavTxtRead.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtPlus.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtMe.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));

    }

    private void setLiveTvTabUI(int dim) {

        mNavImgHome.setPadding(dim, dim, dim, dim);
        mNavImgSearch.setPadding(dim, dim, dim, dim);
        mNavImgTv.setPadding(dim, dim, dim, dim);
        mNavImgMe.setPadding(dim, dim, dim, dim);
        mMovies.setPadding(dim, dim, dim, dim);
        mLive9ja.setPadding(dim, dim, dim, dim);

        mNavImgHome.setImageResource(R.drawable.ic_icon_unselected_home);
        mNavImgSearch.setImageResource(R.drawable.icon_unselected_telvebex_plus);
        mNavImgTv.setImageResource(R.drawable.live_tv_deselect);
        mNavImgMe.setImageResource(R.drawable.ic_icon_unselected_more);
        mLive9ja.setImageResource(R.drawable.ic_icon_liv9ja_deselected);
        mMovies.setImageResource(R.drawable.ic_icon_unselected_videos);
        mLiveTv.setImageResource(R.drawable.ic_icon_selected_telvebex);
    }
    /**
     * Marks the mLiveTv icon with the quick-read selected drawable and makes the Read label the
     * only active one.
     */
    private void setWebsiteTabUI(int dim) {

        mNavImgHome.setPadding(dim, dim, dim, dim);
        mNavImgSearch.setPadding(dim, dim, dim, dim);
        mNavImgTv.setPadding(dim, dim, dim, dim);
        mNavImgMe.setPadding(dim, dim, dim, dim);
        mMovies.setPadding(dim, dim, dim, dim);
        mLive9ja.setPadding(dim, dim, dim, dim);


        mNavImgHome.setImageResource(R.drawable.ic_icon_home_unselected);
        mNavImgSearch.setImageResource(R.drawable.icon_bigtvplus);
        mNavImgTv.setImageResource(R.drawable.live_tv_deselect);
        mNavImgMe.setImageResource(R.drawable.ic_icone_more_unselected);
        mLive9ja.setImageResource(R.drawable.ic_icon_liv9ja_deselected);
        mMovies.setImageResource(R.drawable.ic_icon_shorts_unselected);
        mLiveTv.setImageResource(R.drawable.ic_icon_quickread_selected);

        mNavTxtHome.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtShorts.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtRead.setTextColor(getResources().getColor(R.color.nav_txt_active_color));
        mNavTxtPlus.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtMe.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));


    }
    /**
     * Pads every icon except mNavImgHome. No painter here ever sets padding below dim, so an icon
     * padded by an earlier painter keeps that padding when it is selected later.
     */
    private void setHomeTabUI(int dim) {

        mNavImgSearch.setPadding(dim, dim, dim, dim);
        mNavImgTv.setPadding(dim, dim, dim, dim);
        mNavImgMe.setPadding(dim, dim, dim, dim);
        mMovies.setPadding(dim, dim, dim, dim);
        mLiveTv.setPadding(dim, dim, dim, dim);
        mLive9ja.setPadding(dim, dim, dim, dim);

        mNavImgHome.setImageResource(R.drawable.ic_icon_home_selected);
        mNavImgSearch.setImageResource(R.drawable.icon_bigtvplus);
        mNavImgTv.setImageResource(R.drawable.live_tv_deselect);
        mNavImgMe.setImageResource(R.drawable.ic_icone_more_unselected);
        mLive9ja.setImageResource(R.drawable.ic_icon_liv9ja_deselected);
        mMovies.setImageResource(R.drawable.ic_icon_shorts_unselected);
        mLiveTv.setImageResource(R.drawable.ic_icon_quickread_unselected);



        mNavTxtHome.setTextColor(getResources().getColor(R.color.nav_txt_active_color));
        mNavTxtShorts.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtRead.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtPlus.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtMe.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));


    }

    /**
     * Pads only the home, TV and me icons and never touches mLive9ja's drawable, so mMovies,
     * mLiveTv and mLive9ja keep whatever padding, and mLive9ja whatever image, the previous
     * painter set; the Plus label becomes the only active one.
     */
    private void setSearchTabUI(int dim) {

        mNavImgHome.setPadding(dim, dim, dim, dim);
        mNavImgTv.setPadding(dim, dim, dim, dim);
        mNavImgMe.setPadding(dim, dim, dim, dim);

        mNavImgHome.setImageResource(R.drawable.ic_icon_home_unselected);
        mNavImgSearch.setImageResource(R.drawable.icon_bigtvplus_selcted);
        mNavImgTv.setImageResource(R.drawable.live_tv_deselect);
        mMovies.setImageResource(R.drawable.ic_icon_shorts_unselected);
        mNavImgMe.setImageResource(R.drawable.ic_icone_more_unselected);
        mLiveTv.setImageResource(R.drawable.ic_icon_quickread_unselected);

        mNavTxtHome.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtShorts.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtRead.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtPlus.setTextColor(getResources().getColor(R.color.nav_txt_active_color));
        mNavTxtMe.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));

    }

    /**
     * Changes only the home, search, TV and me icons and no label colors, so mMovies, mLiveTv,
     * mLive9ja and all five labels keep their previous state.
     */
    private void setTVTabUI(int dim) {

        mNavImgHome.setPadding(dim, dim, dim, dim);
        mNavImgSearch.setPadding(dim, dim, dim, dim);
        mNavImgMe.setPadding(dim, dim, dim, dim);

        mNavImgHome.setImageResource(R.drawable.ic_icon_unselected_home);
        mNavImgSearch.setImageResource(R.drawable.ic_icon_unselected_search);
        mNavImgTv.setImageResource(R.drawable.live_tv_select);
        mNavImgMe.setImageResource(R.drawable.ic_icon_unselected_more);

    }


    /**
     * Marks the more icon selected and the Me label active; all six other icons are padded.
     */
    private void setMeTabUI(int dim) {

        mNavImgHome.setPadding(dim, dim, dim, dim);
        mNavImgSearch.setPadding(dim, dim, dim, dim);
        mNavImgTv.setPadding(dim, dim, dim, dim);
        mMovies.setPadding(dim, dim, dim, dim);
        mLiveTv.setPadding(dim, dim, dim, dim);
        mLive9ja.setPadding(dim, dim, dim, dim);

        mNavImgHome.setImageResource(R.drawable.ic_icon_home_unselected);
        mNavImgSearch.setImageResource(R.drawable.icon_bigtvplus);
        mNavImgTv.setImageResource(R.drawable.live_tv_deselect);
        mNavImgMe.setImageResource(R.drawable.ic_icone_more_selected);
        mLive9ja.setImageResource(R.drawable.ic_icon_liv9ja_deselected);
        mMovies.setImageResource(R.drawable.ic_icon_shorts_unselected);
        mLiveTv.setImageResource(R.drawable.ic_icon_quickread_unselected);

        mNavTxtHome.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtShorts.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtRead.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtPlus.setTextColor(getResources().getColor(R.color.nav_txt_inactive_color));
        mNavTxtMe.setTextColor(getResources().getColor(R.color.nav_txt_active_color));


    }



   /**
    * Callback for taps; it receives the tapped container view, whose id is one of the seven
    * container ids cached in init, so the host can switch on it.
    */
   public interface BottomItemClickEvent {
        void clickedItem(View v);
    }

}
