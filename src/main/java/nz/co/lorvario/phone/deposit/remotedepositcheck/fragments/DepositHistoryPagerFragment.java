/*
 * Builds a ViewPager of deposit history pages, one for each PaymentStatus constant in declaration
 * order. onCreateView creates the pager and gives it a StatusPagerAdapter. The adapter's getItem
 * turns a page index into a status and asks createPage for a DepositHistoryFragment that carries
 * that status.
 */
package nz.co.lorvario.phone.deposit.remotedepositcheck.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.touchbanking.DepositHistoryFragment;
import com.pridalia.touchbanking.PaymentStatus;
import com.pridalia.touchbanking.XorStrings;

/**
 * Deposit history: one DepositHistoryFragment page per status, each given the status and the
 * account of this fragment's arguments.
 */
public class DepositHistoryPagerFragment extends Fragment {

    /**
     * A page that names its own tab.
     */
    public interface TitledPage {
        String getTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(inflater.getContext());
        // The pager needs a view id because a FragmentStatePagerAdapter adds each page fragment to
        // the container that has that id.
        pager.setId(android.R.id.widget_frame);
        pager.setAdapter(new StatusPagerAdapter());
        return pager;
    }

    private Fragment createPage(PaymentStatus status) {
        Bundle args = new Bundle();
        args.putSerializable(XorStrings.getChars(112, ""), status);
        Bundle own = getArguments();
        if (own != null) {
            // Reading and writing use the same key expression, so the string passes unchanged from
            // this fragment's arguments to the page. With no arguments, the page gets only the
            // status.
            args.putString(R$1.toString("", 111), own.getString(R$1.toString("", 111)));
        }
        DepositHistoryFragment page = new DepositHistoryFragment();
        page.setArguments(args);
        return page;
    }

    private class StatusPagerAdapter extends FragmentStatePagerAdapter {

        StatusPagerAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return createPage(PaymentStatus.values()[position]);
        }

        @Override
        public int getCount() {
            return PaymentStatus.values().length;
        }
    }
}
