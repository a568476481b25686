/*
 * Shows a paged list of deposit records and lets the user open one, with a presenter driving what
 * the list shows. onCreateView inflates the layout and keeps the empty-state text view.
 * onViewCreated then builds the adapter and list, reads status, account id and initial items from
 * the arguments, and hands them to the presenter. The presenter calls back through the view
 * methods to append pages, show loading or pick an empty-state message. Row taps reach Rx
 * subscribers through SubscribeAction, subscribeDeposits and SubscriberItemListener. onStart
 * registers with the event bus and starts the presenter, and onStop undoes both.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.coremodule.ui.components.paginglistview.PagingBaseAdapter;
import com.pridalia.coremodule.ui.components.paginglistview.PagingListView;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.phone.deposit.remotedepositcheck.DepositDetailsActivity;
import nz.co.lorvario.phone.deposit.remotedepositcheck.fragments.DepositHistoryPagerFragment;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;

public class DepositHistoryFragment extends BaseFragment2 implements DepositContracts.DepositHistoryView, DepositHistoryPagerFragment.TitledPage {

    /**
     * Created in onViewCreated, so any presenter callback that touches it before then fails with a
     * NullPointerException.
     */
    private DepositHistoryAdapter adapter;

    @Inject
    private EventBusManager busRegistrar;

    /**
     * Set in onCreateView and reused by every empty-state method, each of which changes its text
     * and attaches it to the list.
     */
    private TextView emptyView;

    private PagingListView listView;

    @Inject
    private DepositContracts.HistoryPresenter presenter;

    @Override
    public void addItem(DepositRecord item) {
        try {
            startActivity(DepositDetailsActivity.createIntent(getActivity(), item));
        } catch (FragmentException3 ignored) {
        }
    }

    @Override
    public void clearItems() {
        adapter.clear();
        emptyView.setText(R.string.deposit_emptyHistoryListFailed);
        listView.setEmptyView(emptyView);
    }

    @Override
    public void hideLoading() {
        adapter.clear();
        emptyView.setText(getString(R.string.deposit_emptyHistoryList));
        listView.setEmptyView(emptyView);
    }

    @Override
    public void setDetail(DepositErrorsEvent event) {
        event.notifyResult();
    }

    @Subscribe
    public void onFinishRequested(DialogController.DialogPayload event) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onPrimary() {
        try {
            LoadingViewHelper.show(getActivity());
        } catch (FragmentException3 ignored) {
        }
    }

    @Override
    public void onSecondary() {
        try {
            LoadingViewHelper.hide(getActivity());
        } catch (FragmentException3 ignored) {
        }
    }

    /**
     * Called from onStart after presenter.start(), when the presenter has neither more pages nor
     * any items, it clears the refreshing flag; loadNextPage is the counterpart that sets it to
     * true.
     */
    public void refreshIfIdle() {
        try {
            if ((!presenter.hasMore()) && (presenter.getItems().isEmpty())) {
                presenter.setRefreshing(false);
            }
        } catch (FragmentException3 ignored) {
        }
    }

    @Override
    public void retry() {
        adapter.clear();
        emptyView.setText(R.string.deposit_emptyHistoryListPending);
        listView.setEmptyView(emptyView);
    }

    @Override
    public void showEmpty() {
        try {
            adapter.clear();
            emptyView.setText(R.string.deposit_emptyHistoryListAccepted);
            listView.setEmptyView(emptyView);
        } catch (FragmentException3 ignored) {
        }
    }

    @Override
    public void showItems(List<DepositRecord> items, boolean hasMore) {
        try {
            adapter.addMoreItems(items, hasMore);
        } catch (FragmentException3 ignored) {
        }
    }

    @Override
    public void showLoading() {
        try {
            listView.startLoading();
        } catch (FragmentException3 ignored) {
        }
    }

    /**
     * Replaces any earlier listener, so only the most recent subscriber receives row taps.
     */
    public final void subscribeDeposits(Subscriber subscriber) {
        try {
            adapter.setListener(SubscriberItemListener.create(subscriber));
        } catch (FragmentException3 ignored) {
        }
    }

    /**
     * Reached from PagingCallback.onLoadMore when the list scrolls to its end.
     */
    public final void loadNextPage() {
        try {
            presenter.setRefreshing(true);
        } catch (FragmentException3 ignored) {
        }
    }

    @Override
    public String getTitle() {
        try {
            return getString(R.string.deposit_titleHistory);
        } catch (FragmentException3 ignored) {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        try {
            View view = inflater.inflate(R.layout.fragment_deposit_history_list, group, false);
            emptyView = (TextView) view.findViewById(R.id.EmptyView);
            return view;
        } catch (FragmentException3 ignored) {
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes before presenter.start() so bus events the start may trigger can
        // already reach this fragment.
        busRegistrar.register(this);
        presenter.start();
        refreshIfIdle();
    }

    @Override
    public void onStop() {
        super.onStop();
        busRegistrar.unregister(this);
        presenter.stop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The adapter starts empty; the presenter fills it later through showItems.
        adapter = new DepositHistoryAdapter(getActivity(), new ArrayList<DepositRecord>());
        adapter.setPagingableListener(new PagingCallback(this));
        listView = (PagingListView) view.findViewById(android.R.id.list);
        // The adapter must exist and have its paging listener before it is handed to the list.
        listView.setPagingAdapter(adapter, null, false);
        // getArguments() must not be null, and the three values must be a PaymentStatus, a String
        // and a List, or the casts and lookups below fail.
        Bundle arguments = getArguments();
        Serializable status = arguments.getSerializable(XorStrings.getChars(112, ""));
        String accountId = arguments.getString(R$1.toString("", 111));
        Serializable items = arguments.getSerializable(R$1.toString("", -32));
        // The presenter is given this view and the filters before showItems, so the initial items
        // go to a presenter that already knows its view.
        presenter.loadHistory(this, (PaymentStatus) status, accountId);
        presenter.showItems((List) items);
        // Each subscription to this Observable runs SubscribeAction, which makes that subscriber
        // the adapter's tap listener.
        presenter.bindItems(Observable.create(new SubscribeAction(this)));
    }

    /**
     * Caches the row's child views so getView looks them up once per inflated row.
     */
    private static class DepositViewHolder {

        public final View contentContainer;

        public final View itemContainer;

        public final View itemDivider;

        public final ImageView statusIcon;

        public final TextView statusText;

        public final TextView titleText;

        public final TextView amountText;

        public DepositViewHolder(View view) {
            contentContainer = view.findViewById(R.id.ListContentContainer);
            statusIcon = ((ImageView) view.findViewById(R.id.StatusIcon));
            statusText = ((TextView) view.findViewById(R.id.StatusText));
            amountText = ((TextView) view.findViewById(R.id.DepositAmount));
            titleText = ((TextView) view.findViewById(R.id.ListItemPrimaryTitle));
            itemContainer = view.findViewById(R.id.ListItemContainer);
            itemDivider = view.findViewById(R.id.ListItemDivider);
            itemContainer.setFocusable(true);
        }

        public void bind(DepositRecord item) {
            // Sets only the status and amount; the date title and the visibility of the row parts
            // are set afterwards by bindItem.
            statusIcon.setImageResource(DepositStatusIcons.getIcon(item.getStatus()));
            statusText.setText(item.getStatus());
            amountText.setText(CurrencyFormatter2.formatAmount(item.getAmount()));
        }
    }

    /**
     * Holds the deposit records and turns them into rows, reporting taps to one optional
     * ItemListener.
     */
    public static class DepositHistoryAdapter extends PagingBaseAdapter<DepositRecord> {

        private final Context context;

        private ItemListener listener;

        public DepositHistoryAdapter(Context context, List<DepositRecord> items) {
            super(context, 0, items, 0 << 1);
            // With no listener, onItemClick ignores taps until setListener is called.
            listener = null;
            this.context = context;
        }

        // Shows the date header only on the first item of each submitted date.
        private final void bindItem(DepositViewHolder viewHolder, int position) {
            DepositRecord item = getItem(position);
            if (item == null) {
                return;
            }
            // Resets the row to visible (0 << 3 is 0, View.VISIBLE), because a recycled row may
            // have been hidden for an earlier position.
            viewHolder.itemContainer.setVisibility(0 << 3);
            DepositRecord previousItem = null;
            if (position > 0) {
                previousItem = getItem(position - 1);
            }
            // Example for dates A, A, B: position 0 shows title A, position 1 is hidden because it
            // matches position 0, and position 2 shows title B.
            if ((previousItem != null) && (previousItem.getSubmittedDateText().equals(item.getSubmittedDateText()))) {
                viewHolder.itemContainer.setVisibility(View.GONE);
                return;
            }
            viewHolder.titleText.setText(item.getSubmittedDateText());
            viewHolder.titleText.setVisibility(0 << 4);
            View itemDivider = viewHolder.itemDivider;
            // 8 is View.GONE, so the divider is hidden on the first row and shown (0) on every
            // later shown row.
            int visibility = 8;
            if (position > 0) {
                visibility = 0 << 6;
            }
            itemDivider.setVisibility(visibility);
        }

        @Override
        public SectionIndexer getSectionIndexer() {
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DepositViewHolder viewHolder;
            // Inflates a row and attaches a new holder only when there is no view to recycle;
            // otherwise it reuses the holder stored in the tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(XorStrings.getChars(99, ""));
                convertView = inflater.inflate(R.layout.list_item_deposit_history, parent, false);
                viewHolder = new DepositViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = ((DepositViewHolder) convertView.getTag());
            }

            final DepositRecord item = getItem(position);
            if (item == null) {
                // A missing record leaves the recycled row with whatever content it last
                // displayed.
                return convertView;
            }

            // A new listener per bind ties the click to this position's record rather than the one
            // the recycled row showed before.
            viewHolder.contentContainer.setOnClickListener(new ItemClickListener4(this, item));

            viewHolder.bind(item);
            bindItem(viewHolder, position);
            return convertView;
        }

        public final void onItemClick(DepositRecord item, View view) {
            // A tap before any subscriber has been set does nothing.
            if (listener != null) {
                listener.onDepositSelected(item);
            }
        }

        public void setListener(ItemListener listener) {
            try {
                this.listener = listener;
            } catch (FragmentException3 ignored) {
            }
        }

        /**
         * Implemented by SubscriberItemListener, which turns each selection into an Rx emission.
         */
        public static abstract interface ItemListener {

            public abstract void onDepositSelected(DepositRecord record);
        }
    }
}
