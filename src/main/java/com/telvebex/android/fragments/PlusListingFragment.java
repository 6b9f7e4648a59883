/*
 * Loads the server's "plus" home page once, when the view is created, and lists its categories in
 * a vertical RecyclerView. Each row holds the category's title, a "more" link and a horizontal
 * strip of its items drawn by HomeRecyclerViewAdapter. The request runs on an io thread, and the
 * adapter is set on the main thread when the answer arrives; errors are only printed. A tap on a
 * title or on "more" passes the title back through DisplayTitleClickListener to openCategory.
 * openCategory finds the category by that title and opens TabListFragment with its homeLink and
 * title.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.adapters.HomeRecyclerViewAdapter;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.rest.RestClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Plus tab: the categories of the server's "plus" page, each its title over a row of its
 * items. A tap on a title (or its "more") opens the category's whole list.
 */
public class PlusListingFragment extends Fragment {

    private static final String PLUS_LINK = "plus";

    @BindView(R.id.plusRv)
    RecyclerView plusRv;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plus_listing, container, false);
        ButterKnife.bind(this, view);
        plusRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list stays empty until the answer arrives, and stays empty on failure apart from the
        // printed stack trace.
        new RestClient(getContext()).getApiService().getHomeScreenDetailsBasedOnHomeLink(PLUS_LINK, "true", 5, 0, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<CatalogListItem> categories = response.getData().getCatalogListItems();
                    // The listener closes over the same list the adapter shows, so openCategory
                    // searches exactly the categories on screen.
                    plusRv.setAdapter(new CategoriesAdapter(categories, title -> openCategory(categories, title)));
                }, Throwable::printStackTrace);
        return view;
    }

    /**
     * The whole list of the category with that title.
     */
    private void openCategory(List<CatalogListItem> categories, String displayTitle) {
        // Matching is by display title, not position. Every category with that title opens its own
        // list screen, so duplicate titles open one screen each, and a title that matches none
        // opens nothing.
        for (CatalogListItem category : categories) {
            if (displayTitle.equals(category.getDisplayTitle())) {
                TabListFragment list = new TabListFragment();
                Bundle args = new Bundle();
                args.putString("homeLink", category.getHomeLink());
                args.putString("title", displayTitle);
                list.setArguments(args);
                Helper.addFragmentForDetailsScreen(getActivity(), list, TabListFragment.TAG);
            }
        }
    }

    /**
     * Carries a tapped category's display title from a row back to the fragment.
     */
    public interface DisplayTitleClickListener {
        void onClickDisplayTitle(String displayTitle);
    }

    /**
     * A row a category: its title, its "more" and its items.
     */
    private class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<CatalogListItem> categories;
        private final DisplayTitleClickListener listener;

        CategoriesAdapter(List<CatalogListItem> categories, DisplayTitleClickListener listener) {
            this.categories = categories;
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous holder is enough because onBindViewHolder looks each view up by id on
            // every bind.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.home_page_recycler_view_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CatalogListItem category = categories.get(position);
            GradientTextView title = holder.itemView.findViewById(R.id.display_title);
            title.setText(category.getDisplayTitle());
            title.setOnClickListener(view -> listener.onClickDisplayTitle(category.getDisplayTitle()));
            // The "more" link does the same as a tap on the title.
            holder.itemView.findViewById(R.id.moreitems).setOnClickListener(view -> listener.onClickDisplayTitle(category.getDisplayTitle()));
            RecyclerView items = holder.itemView.findViewById(R.id.recyclerViewItem);
            // Each bind gives the inner strip a fresh horizontal layout manager and an adapter for
            // this row's category. A recycled row therefore never keeps the previous category's
            // items.
            items.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            items.setAdapter(new HomeRecyclerViewAdapter(getActivity(), category));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}
