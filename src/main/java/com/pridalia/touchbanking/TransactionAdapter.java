/*
 * Backs a RecyclerView of account transactions that ends in one footer row, and supports search
 * filtering. Every loaded page is kept in pendingTransactions, while transactions holds the rows
 * shown now: either all of them or only those matching searchText. The filter from getFilter
 * rewrites searchText and rebuilds the shown list, and appendTransactions adds a page to both
 * lists under the same search. The footer's view type depends on hasMoreProvider, loadingMore and
 * searchText. Tapping its load-more button leads through LoadMoreCallback to startLoadMore, which
 * asks the injected presenter for the next statement.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.coremodule.ui.components.views.AmountTextField;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Footer view types, matched by the literal cases in onCreateViewHolder; ordinary rows keep
     * the base class's default type and fall to the default branch there.
     */
    private static final int HAS_MORE = 1;
    private static final int LOAD_MORE = 2;
    private static final int NO_MORE = 3;
    private static final int NO_DATA = 4;

    /**
     * Reports whether more pages can still be fetched; it is asked each time the footer's view
     * type is computed.
     */
    interface HasMoreProvider
    {
        boolean hasMore();
    }

    /**
     * True from startLoadMore until appendTransactions delivers the page; while it is set, the
     * footer shows the loading row even during a search.
     */
    private boolean loadingMore;

    /**
     * Every transaction loaded so far, unfiltered; each filter pass starts from it, and the footer
     * messages take its last date.
     */
    private final List<Transaction> pendingTransactions = new ArrayList<Transaction>();
    /**
     * Rows currently displayed, a filtered subset of pendingTransactions when searchText is
     * non-empty; its size is also the footer's position.
     */
    private final List<Transaction> transactions = new ArrayList<Transaction>();
    private final HasMoreProvider hasMoreProvider;
    private final Context context;
    /**
     * Lower-cased term from the last filter pass; empty means no filtering.
     */
    private String searchText = "";

    public TransactionAdapter(Context context, HasMoreProvider hasMoreProvider){
        this.loadingMore = false;
        this.context = context;
        this.hasMoreProvider = hasMoreProvider;
    }


    /**
     * The footer sits right after the last shown row, e.g. with three shown rows the footer is
     * position 3.
     */
    private boolean isFooterPosition(int position){

        try {
            return (position == transactions.size());
        } catch (TransactionListException e) {
            return false;
        }
    }

    /**
     * The section key is the formatted date, so rows sharing a date fall into one section.
     */
    private String getSectionKey(int position){

        try {
            return transactions.get(position).getFormattedDate();
        } catch (TransactionListException e) {
            return null;
        }

    }

    /**
     * Headers appear only on real rows that start a new date section.
     */
    private boolean isSectionHeaderVisible(int position){

        return  position < transactions.size() && !isFooterPosition(position) && isSectionChanged(position);
    }

    /**
     * Position 0 always starts a section, and a later row starts one when its date differs from
     * the row above; e.g. dates A, A, B give headers at 0 and 2.
     */
    private boolean isSectionChanged(int position){
        boolean isChanged = position == 0 ;

        if (!isChanged)
            isChanged = !getSectionKey(position).equals(getSectionKey(position - 1));

        return isChanged;
    }

    /**
     * Keeps each transaction whose description, amount, check number, status or date contains
     * searchText. The text fields are lower-cased before matching but the amount is compared as
     * returned, so searchText should already be lower case, as performFiltering makes it. Each
     * value is dereferenced, so none may be null.
     */
    public List<Transaction> filterTransactions(List<Transaction> transactions, String searchText) {
        List<Transaction> filteredList = new ArrayList<>();

        for (Transaction tx : transactions)
        {
            String description = tx.getDescription().toLowerCase();
            String amount = tx.getDisplayAmount();
            String checkNumber = tx.getCheckNumber().toLowerCase();
            String status = tx.getTransactionStatus().toLowerCase();
            String date = tx.getFormattedDate().toLowerCase();

            if (description.contains(searchText) || amount.contains(searchText) || checkNumber.contains(searchText)
                    || status.contains(searchText) || date.contains(searchText))
                filteredList.add(tx);
        }

        return filteredList;
    }

    /**
     * The flag is set before the change notification so the footer rebinds as the loading row.
     * The fetched page is added later by appendTransactions, not here.
     */
    public void startLoadMore() {
        loadingMore = true;
        // transactions.size() is the footer position, so only the footer is rebound.
        notifyItemChanged(transactions.size());
        // The presenter is looked up from the injector on each call instead of being held by the
        // adapter.
        AccountTransactionsPresenter presenter = InjectorHolder.getInjector().getInstance(AccountTransactionsPresenter.class);
        presenter.loadStatement();
    }

    /**
     * Adds a fetched page and clears loadingMore; the whole page always joins pendingTransactions,
     * but only rows matching the current search join the shown list.
     */
    public final void appendTransactions(List<Transaction> newTransactions) {

        // Both values are captured before adding: start is the old footer position, and
        // countBefore includes the footer only if something had already loaded.
        int start = transactions.size();
        int countBefore = getItemCount();
        this.loadingMore = false;

        pendingTransactions.addAll(newTransactions);

        if (searchText.isEmpty())
            transactions.addAll(newTransactions);
        else
            transactions.addAll(filterTransactions(newTransactions, searchText));



        // The inserted count is the change in getItemCount, so it includes the footer on the first
        // page. E.g. 10 shown rows plus a footer and 5 new rows with no search give range (10, 5),
        // moving the footer to 15; a first page of 5 takes the count from 0 to 6, giving range (0,
        // 6).
        notifyItemRangeInserted(start, getItemCount() - countBefore);

    }


    /**
     * A new Filter is built on every call; both of its halves read and write the adapter's lists
     * and searchText.
     */
    @Override
    public Filter getFilter() {

        try {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    // Stores the lower-cased term on the adapter, where getItemViewType and
                    // appendTransactions read it later; android.widget.Filter runs this method on
                    // a worker thread.
                    searchText = charSequence.toString().toLowerCase();

                    // An empty term returns pendingTransactions itself, not a copy; publishResults
                    // copies its contents into transactions, so the two lists stay separate
                    // objects.
                    List<Transaction> fullList = searchText.isEmpty()
                                        ? pendingTransactions
                                        : filterTransactions(pendingTransactions, searchText);

                    FilterResults results = new FilterResults();

                    results.values = fullList;

                    return results;
                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {

                    // Runs on the UI thread; the shown list is replaced wholesale and every row
                    // rebinds, because filtering can add or remove rows anywhere.
                    transactions.clear();
                    // The cast holds because both branches of performFiltering yield an ArrayList.
                    transactions.addAll((ArrayList<Transaction>)filterResults.values);
                    notifyDataSetChanged();
                }
            };
        } catch (TransactionListException e) {
            return null;
        }

    }


    /**
     * One footer row is added once any transaction has loaded, e.g. 20 loaded and 3 matching give
     * 4 items; with nothing loaded the list is empty and has no footer.
     */
    @Override
    public int getItemCount() {

        return transactions.size() + (pendingTransactions.size() > 0 ? 1 : 0);
    }

    /**
     * Only the footer gets a custom type. When more pages exist, it shows the loading row, unless
     * a search is active and no load is running; then it offers the load-more button. When no
     * pages remain, it reports no more records if rows are shown, or no match if the search hid
     * every row.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);

        if (isFooterPosition(position))
        {
            if (hasMoreProvider.hasMore())
            {
                if (loadingMore || searchText.isEmpty())
                    viewType = HAS_MORE;
                else
                    viewType = LOAD_MORE;
            }
            else if (transactions.size() > 0) {
                viewType = NO_MORE;
            }
            else {

                viewType = NO_DATA;
            }


        }

        return viewType;
    }

    /**
     * Ordinary rows are bound and then get a header if they start a date section. The footer
     * messages use the date of the last loaded transaction from the unfiltered list, so that date
     * does not change with the search. Loading and no-match rows need no data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TransactionViewHolder)
        {
            ((TransactionViewHolder)holder).bind(transactions.get(position), position);
            ((TransactionViewHolder)holder).setContainerVisible(isSectionHeaderVisible(position));
        }
        else if (holder instanceof LoadMoreViewHolder)
        {
            ((LoadMoreViewHolder)holder).showCriteriaMatch(pendingTransactions.get(pendingTransactions.size() - 1).getFormattedDate());
        }
        else if (holder instanceof NoMoreViewHolder)
        {
            ((NoMoreViewHolder) holder).showNoMoreRecords(pendingTransactions.get(pendingTransactions.size() - 1).getFormattedDate());
        }
    }


    /**
     * Inflates one layout per view type; cases 1 to 4 equal HAS_MORE, LOAD_MORE, NO_MORE and
     * NO_DATA, and any other type, including the base default, becomes a transaction row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        try {
            RecyclerView.ViewHolder viewHolder;

            switch (viewType)
            {
                case 1:
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading_view, parent, false);
                    viewHolder = new LoadingViewHolder(view);
                    break;
                }
                case 2:
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
                    // Each load-more row gets its own LoadMoreCallback bound to this adapter, so a
                    // tap ends in startLoadMore.
                    viewHolder = new LoadMoreViewHolder(view, context, new LoadMoreCallback(this));
                    break;
                }
                case 3:
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_more_transactions, parent, false);
                    viewHolder = new NoMoreViewHolder(view, context);
                    break;
                }
                case 4:
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_match_transactions, parent, false);
                    viewHolder = new NoMatchViewHolder(view);
                    break;
                }
                default:
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transaction, parent, false);
                    viewHolder = new TransactionViewHolder(view, context);
                    break;
                }
            }

            return viewHolder;
        } catch (TransactionListException e) {
            return null;
        }

    }

     /**
      * Holds the views of one transaction row, including the date-header container whose
      * visibility the adapter sets after bind.
      */
     static class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final TextView description;
        public final AmountTextField amount;
        public final TextView titleText;
        public final View chequeImage;
        public final TextView chequeText;
        public final View listItem;
        public final Context context;
        private final View container;
        private final TextView primaryTitle;
        private final View divider;


        public TransactionViewHolder(View view, Context context) {
            super(view);
            description = (TextView) view.findViewById(R.id.TransactionDescription);
            amount = (AmountTextField) view.findViewById(R.id.TransactionAmountText);
            titleText = (TextView) view.findViewById(R.id.TransactionTitle);
            chequeImage = view.findViewById(R.id.TransactionHistoryChequeImage);
            chequeText = (TextView) view.findViewById(R.id.TransactionViewChequeText);
            listItem = view.findViewById(R.id.TransactionHistoryListItem);
            divider = view.findViewById(R.id.ListItemDivider);
            container = view.findViewById(R.id.ListItemContainer);
            primaryTitle = (TextView) view.findViewById(R.id.ListItemPrimaryTitle);
            this.context = context;
        }

        /**
         * Fills every view of the row for one transaction; position is used only to hide the
         * divider on the first row.
         */
        public final void bind(final Transaction transaction, int position) {

            try {
                // A null summary becomes empty, and text over 500 characters is cut to 500 with an
                // ellipsis added, e.g. 620 characters become 501.
                String description = (transaction.getDescription() != null ? transaction.getDescription() : "");


                if (description.length() > 500)
                {
                    description = description.substring(0, 500);
                    description += "…";

                }


                // The same null handling and 500-character cap apply to the detailed text, which
                // goes into the description view while the summary becomes the title.
                String detailedDescription = transaction.getDetailedDescription() != null ? transaction.getDetailedDescription() : "";

                if (detailedDescription.length() > 500)
                {
                    detailedDescription = detailedDescription.substring(0, 500);
                    detailedDescription += "…";

                }

                this.description.setText(detailedDescription);

                // One specific status value gets a light grey row and a prefixed, upper-cased
                // title; every other status uses the plain summary and the standard background.
                if (transaction.getTransactionStatus().equals(R$1.toString("Lxp{ioe", 28))){

                    this.listItem.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));

                    titleText.setText(new StringBuilder().append(StringDecoder.getChars(39, "Wmgnbbj.\"0")).append(description).toString().toUpperCase());

                } else {

                    titleText.setText(description);

                    this.listItem.setBackgroundColor(ContextCompat.getColor(context, R.color.non_brandable_background_color));
                }

                // The cheque icon and label appear only for transactions with an image.
                if (transaction.hasTransactionImage()) {
                    chequeImage.setVisibility(View.VISIBLE);
                    chequeText.setVisibility(View.VISIBLE);
                } else {
                    chequeImage.setVisibility(View.GONE);
                    chequeText.setVisibility(View.GONE);
                }

                this.description.setContentDescription(AccessibilityUtils.replaceDashes(detailedDescription, this.context));
                String amount = transaction.getDisplayAmount();
                // A plus sign is replaced with a space, so positive amounts show no sign.
                amount = amount.replace('+', ' ');
                this.amount.setText(amount);
                this.amount.setContentDescription(AccessibilityUtils.withNegativePrefix(this.context, amount));
                TypedValue tv = new TypedValue();
                // Amounts above zero use the positive text appearance; zero and negative amounts
                // use the primary list appearance.
                int textAppearance = transaction.getAmount().getAmount() > 0D ? R.attr.textAppearancePositive : R.attr.textAppearanceListPrimary;

                this.context.getTheme().resolveAttribute(textAppearance, tv, true);

                // setTextAppearance(int) exists only from API 23; older releases need the Context
                // overload.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    this.amount.setTextAppearance(tv.data);
                } else {
                    //noinspection deprecation
                    this.amount.setTextAppearance(this.context, tv.data);
                }

                // Only rows with an image get a click listener; others are made non-clickable,
                // because a recycled holder may still carry a listener from an earlier row.
                if ( transaction.hasTransactionImage() )
                {
                    itemView.setOnClickListener(new TransactionClickListener(InjectorHolder.getInjector().getInstance(AccountTransactionsPresenter.class), transaction));
                    itemView.setClickable(true);
                }
                else
                    itemView.setClickable(false);

                // The first row has no divider above it.
                this.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // The header text is the date; the adapter decides whether it is shown.
                primaryTitle.setText(transaction.getFormattedDate());
            } catch (TransactionListException e) {
            }

        }

         /**
          * Asks the presenter to download the cheque image for the tapped transaction.
          */
         public static final void onItemClicked(AccountTransactionsPresenter presenter, Transaction transaction, View v)
         {
             try {
                 presenter.downloadViewCheckImage(transaction);
             } catch (TransactionListException e) {
             }
         }

         /**
          * Shows the date header when on is true; otherwise it is removed from layout.
          */
         public final void setContainerVisible(Boolean on){

            container.setVisibility(on ? View.VISIBLE : View.GONE);

        }

    }

    /**
     * Footer offered during a search when more pages exist; a tap on its load-more item goes
     * through LoadMoreClickListener and onLoadMoreClicked to the listener.
     */
    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        interface LoadMoreListener {

            void onLoadMore();
        }


        private Context context;
        private TextView infoText;

        public LoadMoreViewHolder(View view, Context context, LoadMoreListener listener) {
            super(view);

            this.context = context;
            infoText = (TextView) view.findViewById(R.id.txtMatchCriteriaInfo);
            view.findViewById(R.id.loadMoreItem).setOnClickListener(new LoadMoreClickListener(listener));
        }

        /**
         * Fills the criteria-match message with the date of the last loaded transaction.
         */
        public final void showCriteriaMatch(String date)
        {
            infoText.setText(String.format(context.getString(R.string.accounts_searchCriteriaMatch), date));
        }
        /**
         * Static so that LoadMoreClickListener can call it with just the listener and view.
         */
        public static final void onLoadMoreClicked(LoadMoreListener listener, View v)
        {

            try {
                listener.onLoadMore();
            } catch (TransactionListException e) {
            }


        }

    }

    /**
     * Footer shown while a page loads, or whenever more pages exist and no search is active; it
     * binds no data.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Footer shown when no pages remain but rows are displayed.
     */
    private static class NoMoreViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private TextView infoText;

        public NoMoreViewHolder(View view, Context context) {
            super(view);

            this.context = context;
            infoText = (TextView) view.findViewById(R.id.txtMatchCriteriaInfo);

        }

        public final void showNoMoreRecords(String date)
        {
            infoText.setText(String.format(context.getString(R.string.accounts_noMoreRecordsMatch), date));
        }
    }

    /**
     * Footer shown when no pages remain and the search matched nothing.
     */
    private static class NoMatchViewHolder extends RecyclerView.ViewHolder
    {

        public NoMatchViewHolder(View itemView) {
            super(itemView);

        }
    }
}
