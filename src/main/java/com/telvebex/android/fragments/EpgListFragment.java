/*
 * Shows one home row of the programme guide. It takes the row from the "myItems" argument, sets
 * the row's title, and lists the row's items vertically through LiveCatchUpAdapter. A tap on an
 * item goes to Helper, which picks the page by the item's theme.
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

import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.adapters.LiveCatchUpAdapter;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.CatalogListItem;

/**
 * A home row of the programme guide (argument "myItems", the row): its programmes, each with its
 * time; a tap opens the programme's page.
 */
public class EpgListFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_epg_list, container, false);
        // Assumes the arguments and the row are present. Without them, the next line throws a
        // NullPointerException.
        CatalogListItem row = getArguments().getParcelable("myItems");
        ((MyTextView) view.findViewById(R.id.display_title)).setText(row.getDisplayTitle());
        RecyclerView list = view.findViewById(R.id.list_rv);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        LiveCatchUpAdapter adapter = new LiveCatchUpAdapter(getActivity());
        // The items are given to the adapter before it is attached, so the list draws full on its
        // first layout.
        adapter.updateListItems(row.getCatalogListItems());
        adapter.setOnItemClickListener(item -> Helper.moveToPageBasedOnTheme(getActivity(), item));
        list.setAdapter(adapter);
        return view;
    }
}
