/*
 * Shows catalog items in one of two card styles, chosen once for the whole list by the layoutType
 * string given at construction. getItemViewType turns that string into a view type.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back by the same type and hands it the item plus the whole list.
 */
package com.telvebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.viewholders.QuickReadsViewHolder;
import com.telvebex.android.viewholders.ShotsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BookMarkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CatalogListItem> catalogListItemList;
    private static final int SHORTS = 1;
    private static final int QUICK_READS = 2;
    /**
     * Must be non-null, since getItemViewType calls equals on it for every position.
     */
    private String layoutType;





    public BookMarkListAdapter(Context context, String layoutType) {
        this.context = context;
        catalogListItemList = new ArrayList<>();
        this.layoutType = layoutType;



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 2 is QUICK_READS, and every other type, including SHORTS, gets the shorts card, so the
        // casts in onBindViewHolder always match the holder built here.
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.quickreads_layout, parent, false);
            QuickReadsViewHolder holder = new QuickReadsViewHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.shots_item_layout, parent, false);
            ShotsViewHolder holder = new ShotsViewHolder(view);
            return holder;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CatalogListItem item =  catalogListItemList.get(position);

        int type = getItemViewType(position);
        if (type == QUICK_READS) {
            ((QuickReadsViewHolder) holder).updateUI(item, catalogListItemList);

        } else if (type == SHORTS) {
            ((ShotsViewHolder) holder).updateUI(item, catalogListItemList);
        }
    }



    /**
     * The result ignores position: "Shorts" gives 1, "Quick Reads" gives 2, and any other string
     * falls back to 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (layoutType.equals("Shorts")) {
            return SHORTS;
        }

        else if(layoutType.equals("Quick Reads")){
            return QUICK_READS;
        }

        else
            return SHORTS;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each item twice, then
     * redraws the whole list.
     */
    public void updateListItems(List<CatalogListItem> ListItems) {
        catalogListItemList.addAll(ListItems);
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {

        if (catalogListItemList != null&& catalogListItemList.size() != 0) {
            return catalogListItemList.size();
        }
        return 0;
    }
}
