package nz.co.lorvario.phone.deposit.remotedepositcheck.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Stand-in for the deposit detail screen of DepositDetailsActivity: a click on the deposit opens
 * its cheque images, which DepositViewChequeFragment reads from the same activity's intent.
 */
public class DepositHistoryDetailFragment extends Fragment {

    public void onViewClicked(View view) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(getId(), new DepositViewChequeFragment(), DepositViewChequeFragment.class.getName())
                .addToBackStack(DepositViewChequeFragment.class.getName())
                .commit();
    }
}
