/*
 * A spinner that notifies its listener even when the chosen position is already selected.
 * TransferValidationException2 thrown during selection or by the listener is caught and dropped,
 * so that selection ends silently.
 */
package nz.co.lorvario.phone.transfers.ui

import android.content.Context
import android.support.v7.widget.AppCompatSpinner
import android.util.AttributeSet
import android.widget.AdapterView
import com.pridalia.sso.R
import com.pridalia.touchbanking.TransferValidationException2

class SameSelectionResponseSpinner @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.spinnerStyle) : AppCompatSpinner(context, attrs, defStyleAttr) {
    // This only widens visibility to public, and the behaviour is the base class's.
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun setSelection(position: Int) {
        try {
            // This is checked before super changes selectedItemPosition. For example, with item 2
            // selected, setSelection(2) yields true and the listener is called here once, while
            // setSelection(3) leaves notification to the base spinner.
            val sameSelected = position == selectedItemPosition
            super.setSelection(position)

            // Re-notify the listener when the same item is selected again
            if (sameSelected) {
                onItemSelectedListener?.onItemSelected(this, this.selectedView, position, this.selectedItemId)
            }
        } catch (ignored: TransferValidationException2) {
        }
    }

    // Same logic as the single-argument overload, with animate passed through to the base spinner.
    override fun setSelection(position: Int, animate: Boolean) {
        try {
            val sameSelected = position == selectedItemPosition
            super.setSelection(position, animate)

            // Re-notify the listener when the same item is selected again
            if (sameSelected) {
                onItemSelectedListener?.onItemSelected(this, this.selectedView, position, this.selectedItemId)
            }
        } catch (ignored: TransferValidationException2) {
        }
    }
}
