/*
 * Drag-and-drop list adapter whose rows are pairs of an integer id and an account, with the pair's
 * first value also serving as the stable item id. Binding fills each row's AccountView and sets
 * the row's mode from the shared longClickEnabled flag. In reorder mode the drag icon shows and
 * click handling is removed. In normal mode the icon is hidden, the theme's selectable background
 * is applied and an AccountClickListener is installed. Clicks come back through onItemClicked and
 * reach the AccountSelectListener as the row's id.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.support.v4.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.ui.AccountView;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.phone.shared.components.dragdroplistview.DragItemAdapter;

public class AccountListAdapter2 extends DragItemAdapter<Pair<Integer, Account>, AccountListAdapter2.AccountViewHolder> {

    /**
     * Layout inflated for each row; dragHandleId and dragEnabled are handed to every view holder's
     * superclass constructor.
     */
    private final int layoutResId;
    private final int dragHandleId;
    private final boolean dragEnabled;
    private boolean longClickEnabled = false;
    private final Context context;
    private final AccountSelectListener listener;

    public AccountListAdapter2(Context context, AccountSelectListener listener, ArrayList<Pair<Integer, Account>>  list, int layoutResId, int dragHandleId, boolean dragEnabled) {
        this.layoutResId = layoutResId;
        this.dragHandleId = dragHandleId;
        this.dragEnabled = dragEnabled;
        this.listener = listener;
        this.context = context;
        // Ids come from getItemId, the pair's first value, so an id stays with its account as rows
        // are dragged.
        setHasStableIds(true);
        setItems(list);
    }

    /**
     * Passes the argument through getPositionForId and returns the account half of the pair at the
     * resulting index.
     */
    public Account getAccount(int position) {
        return getItems().get(getPositionForId(position)).second;
    }

    @Override
    public List<Pair<Integer, Account>> getItems() {
        return items;
    }

    /**
     * The id is the pair's first integer widened to long; for example, the pair (3, account) gives
     * id 3.
     */
    @Override
    public long getItemId(int index) {
        return getItems().get(index).first;
    }

    /**
     * Receives the int that bindItem gave the row's AccountClickListener, which is the pair id,
     * and forwards it to the selection listener.
     */
    public final void onItemClicked(int position, View view) {
        listener.onItemSelected(position);
    }

    @Override
    public void bindItem(AccountViewHolder holder, int position) {
        // Superclass binding runs before the row's own content, tag and click state are set below.
        super.bindItem(holder, position);
        Account account = getItems().get(position).second;
        int id;
        // With a null account, the AccountView is not updated, and recycled holders are not
        // cleared here.
        if(account != null){
            holder.accountView.setAccount(account, AccountDisplayMode.AccountClickListener.LIST, false);
        }
        // The tag is the account's display name, or null when the pair holds no account.
        holder.itemView.setTag(account != null ? account.getDisplayAccountName() : null);
        // The holder and the click listener both get the pair's first value, not the adapter
        // position, so a click reports the id.
        holder.accountId = getItems().get(position).first;
        id = getItems().get(position).first;

        // Reorder mode shows the drag icon, clears the background with resource 0 and removes the
        // click listener, so a tap selects nothing.
        if(longClickEnabled) {
            holder.dragIcon.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(0);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        } else {
            holder.dragIcon.setVisibility(View.GONE);
            // Resolves the theme's selectableItemBackground to a resource id on each bind, which
            // gives normal rows touch feedback.
            TypedValue selectableItem = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, selectableItem, true);
            holder.itemView.setBackgroundResource(selectableItem.resourceId);
            // A new listener is made on each bind and captures this row's id.
            holder.itemView.setOnClickListener(new AccountClickListener(this, id));
        }


// long click only while enabled
        holder.itemView.setLongClickable(longClickEnabled);
    }

    /**
     * Only stores the flag; a row takes the new mode the next time bindItem runs for it.
     */
    public final void setLongClickEnabled(boolean enabled){
        longClickEnabled = enabled;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot set to false, which leaves attaching
        // the row to the list.
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(layoutResId, parent, false);
        AccountViewHolder viewHolder = new AccountViewHolder(view);
        return viewHolder;
    }

    /**
     * Inner, not static, because its constructor reads the adapter's dragHandleId and dragEnabled.
     */
    public class AccountViewHolder extends DragItemAdapter.ViewHolder {
        /**
         * Set in bindItem to the pair's first value and reassigned whenever the holder is
         * recycled.
         */
        public int accountId;
        public final AccountView accountView;
        public final ImageView dragIcon;

        public AccountViewHolder(View view) {
            super(view, dragHandleId, dragEnabled);
            // Both views are looked up once per holder; the casts assume the row layout has an
            // AccountView and an ImageView with these ids.
            this.accountView = (AccountView) view.findViewById(R.id.AccountView);
            this.dragIcon = (ImageView) view.findViewById(R.id.drag_icon);
        }
    }


    /**
     * Receives the id of a tapped row, as wired up in bindItem.
     */
    public interface AccountSelectListener{
        void onItemSelected(int id);
    }
}
