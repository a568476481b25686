/*
 * Picks the first child screen from a filter string passed in the arguments. One filter value
 * selects ConfirmationFragment with its tag, and any other value, or no value, selects
 * ScheduledPaymentsFragment with a null tag.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.view.View
import com.android.volley.`R$1`
import nz.co.lorvario.phone.shared.components.ModuleContainerFragment

class PaymentsContainerFragment : ModuleContainerFragment() {
    companion object {
        const val TAG_NONE = ""
        const val TAG_EMPTY = ""

        @JvmStatic
        fun newInstance(filter: String): PaymentsContainerFragment {
            return PaymentsContainerFragment().apply {
                arguments = Bundle().apply {
                    putString(c.getChars(33, ""), filter)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child is added only on first creation; after recreation the restored child is kept
        // rather than added a second time.
        if (savedInstanceState == null) {
            var tag: String? = null
            val fragment: BaseFragment4 = when (arguments?.getString(`R$1`.toString("", 945), null)) {
                c.getChars(5, "") -> {
                    tag = ConfirmationFragment.TAG
                    ConfirmationFragment.newInstance()
                }
                else -> ScheduledPaymentsFragment.newInstance()
            }
            showChildFragment(fragment, tag, false, false)
        }
    }
}
