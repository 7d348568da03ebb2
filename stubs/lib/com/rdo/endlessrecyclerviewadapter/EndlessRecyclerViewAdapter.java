/*
 * Stand-in for the EndlessRecyclerViewAdapter library (com.rdo), which no reachable registry
 * serves. Written here from its callers: only the members the app uses.
 */
package com.rdo.endlessrecyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter over the list handed to the constructor: one row per item, plus a loading row at the
 * foot while a page loads. Subclasses make and bind both kinds of row.
 */
public abstract class EndlessRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_DATA = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    private final List data;
    private boolean loading;

    public EndlessRecyclerViewAdapter(List data, Context context) {
        this.data = data;
    }

    public abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, RecyclerView.ViewHolder viewType);

    public abstract void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        return loading && position == data.size() ? VIEW_TYPE_FOOTER : VIEW_TYPE_DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, null);
        }
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            onBindFooterViewHolder(holder, position);
        } else {
            onBindDataViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + (loading ? 1 : 0);
    }

    public void showLoadingIndicator() {
        if (!loading) {
            loading = true;
            notifyItemInserted(data.size());
        }
    }

    public void removeLoadingIndicator() {
        if (loading) {
            loading = false;
            notifyItemRemoved(data.size());
        }
    }

    /**
     * Takes the loading row away and appends the page's rows.
     */
    @SuppressWarnings("unchecked")
    public void addNewPage(List page) {
        removeLoadingIndicator();
        int start = data.size();
        data.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    /**
     * True while the loading row shows.
     */
    public boolean isRefreshing() {
        return loading;
    }
}
