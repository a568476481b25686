/*
 * Contract used by the header decoration: a title for each position, which positions carry
 * headers, and how to create and bind a header's view holder.
 */
package com.pridalia.coremodule.ui.components.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface HeaderAdapter<VH extends RecyclerView.ViewHolder> {
    String getHeaderTitle(int position);

    boolean isHeaderPosition(int position);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(VH holder, int position);
}
