package nz.co.lorvario.phone.deposit.remotedepositcheck;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.ErrorResponse;

/**
 * Shows a deposit limit error (codes 3503, 3504, 3505, 3530 and 3531) passed as an ErrorResponse
 * extra, and closes when the message is dismissed.
 */
public class DepositLimitsErrorActivity extends BaseDraggableActivity implements DialogInterface.OnDismissListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorResponse error = findError(getIntent().getExtras());
        if (error == null || error.getMessages() == null || error.getMessages().isEmpty()) {
            finish();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(TextUtils.join("\n", error.getMessages()))
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    // The callers put the response under their own key; it is the only ErrorResponse extra.
    private static ErrorResponse findError(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof ErrorResponse) {
                    return (ErrorResponse) value;
                }
            }
        }
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }
}
