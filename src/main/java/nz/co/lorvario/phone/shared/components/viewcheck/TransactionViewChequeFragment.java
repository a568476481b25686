package nz.co.lorvario.phone.shared.components.viewcheck;

import android.os.Bundle;

import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.StringDecoder;

/**
 * The check viewer of an account transaction (layout activity_transaction_view_check): shows the
 * images that AccountTransactionsPresenter put in the controller, titled with the check number and
 * the amount that it passed as extras.
 */
public class TransactionViewChequeFragment extends ViewChequeFragment {

    @Override
    public void setToolbarInfo() {
        Bundle extras = getActivity().getIntent().getExtras();
        StringBuilder title = new StringBuilder(getString(R.string.deposit_titleCheck));
        if (extras != null) {
            title.append(" ").append(extras.getString(StringDecoder.getChars(46, "mgury]axtrj"), ""))
                    .append(" ").append(extras.getString(StringDecoder.getChars(108, "- !:>%"), ""));
        }
        setTitleText(title.toString().trim());
    }
}
