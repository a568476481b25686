/*
 * Acts as the view for a list-style presenter, which defaults to an OobaInstructionPresenter bound
 * to this fragment, and forwards lifecycle and back-button events to it. Presenter callbacks come
 * back as navigation, alerts, step-up launches or a progress indicator. Both the setup button and
 * a successful step-up result end in presenter.refresh(). The step-up result is stored as a flag
 * in the fragment arguments and consumed in onResume, so the refresh runs only once the fragment
 * is resumed.
 */
package com.pridalia.touchbanking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.volley.`R$1`
import com.google.inject.Inject
import nz.co.lorvario.phone.login.LoginActivity
import nz.co.lorvario.phone.shared.components.stepup.SharedStepUpAuthenticationActivity
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton

class LimitInstructionFragment : BaseFragment6(),
    ListContract.ListView2 {

    companion object {
        const val TAG7 = ""

        @JvmStatic
        fun newInstance(args: Bundle?): Fragment? {
            return LimitInstructionFragment().apply {
                arguments = args
            }
        }
    }

    override fun attach(presenter: ListContract.ListItemActions) {
        this.presenter = presenter
    }

    /**
     * Casts the screen presenter to ListItemActions, which throws ClassCastException if it does
     * not implement that interface.
     */
    fun attachPresenter(presenter: ScreenContract.ScreenItem) =
        attach(presenter as ListContract.ListItemActions)

    /**
     * onActivityResult handles only request code 1003, so a step-up launched with any other code
     * never sets the refresh flag.
     */
    override fun selectItem(requestCode: Int) {
        SharedStepUpAuthenticationActivity.launch(this, requestCode)
    }

    override fun showItems(results: ArrayList<RegisteredPhone>?) {
        val session = ServiceLocator.getInstance(UserSession::class.java)
        activity?.supportFragmentManager?.also {
            // Branch order matters because a non-empty list is checked before authentication. For
            // example, two phones with isAuthenticated false still navigate to PhoneSetupFragment
            // with shouldClear true.
            val (fragment, tag, shouldClear) = when {
                !results.isNullOrEmpty() -> Triple(
                    PhoneSetupFragment.newInstance(results),
                    StringDecoder.getChars(113, ""),
                    true
                )
                !session.isAuthenticated -> {
                    // The alert needs a Context, so this throws if the fragment is detached.
                    val ctx = context ?: throw NullPointerException()
                    alertDisplayer.showAlert(
                        ctx,
                        getString(R.string.shared_titleErrorPage),
                        getString(R.string.shared_OOBAddPhoneDisabled),
                        null,
                        true
                    )
                    // Leaves showItems without navigating, so the current screen stays in place
                    // behind the alert.
                    return
                }
                else -> Triple(
                    PhoneSetupFragment2.newInstance(true, null),
                    `R$1`.toString("", 4),
                    false
                )
            }

            // The final argument is shouldClear, which is true only in the non-empty phone list
            // branch.
            FragmentNavigator.replaceFragmentInternal(
                it,
                fragment,
                tag,
                R.id.main_content,
                true,
                shouldClear
            )
        }
    }

    override fun showLoading() = ActivityHelper.show(activity)

    override fun onPrimary() = ActivityHelper.hide(activity)

    fun showLoading2() {
        context?.also { alertDisplayer.showDialog(it) }
    }

    /**
     * Assumes the host activity is LoginActivity, and any other host throws ClassCastException.
     */
    override fun showEmpty() {
        (activity as LoginActivity).openMainActivity()
    }

    override fun getPrimaryText(): String = sessionInfo.getIdentityVerificationTitle()

    @Inject
    private lateinit var alertDisplayer: DialogService

    /**
     * Used until attach replaces it, so lifecycle calls before attach go to this default instance.
     */
    private var presenter: ListContract.ListItemActions = OobaInstructionPresenter(this)

    @Inject
    private lateinit var sessionInfo: OobStringProvider

    // Argument flag set on a successful result; consumed in onResume to refresh the presenter
    private val resultKey = `R$1`.toString("", -4)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        // Only RESULT_OK together with request code 1003 records the flag, while cancelled or
        // other results change nothing. This requires an arguments bundle, because arguments!!
        // throws when none was set.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1003 -> {
                    arguments!!.putBoolean(resultKey, true)
                }
            }
        }
    }

    override fun onBackButtonClicked(): Boolean {
        return presenter.onBackButtonClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ooba_instruction, container, false).apply {
            // Requires the fragment to be attached, and configure runs before the toolbar is set
            // up.
            this@LimitInstructionFragment.context!!.configure()
            setupBasicToolbar(this, false)
            setTitleText(getPrimaryText())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        arguments?.also {
            // getBoolean defaults to false, so a missing key means no refresh. Removing the key
            // before refresh stops later resumes from refreshing again.
            if (it.getBoolean(resultKey, false)) {
                it.remove(resultKey)
                presenter.refresh()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart2()
    }

    override fun onStop() {
        super.onStop()
        presenter.onPrimary()
    }

    override fun onVisibilitiesChanged(visibilities: MutableList<Pair<Int, Boolean>>) {
        super.onVisibilitiesChanged(visibilities)
        // Appends the scroll view as visible to the list the base class has already filled.
        visibilities.add(Pair(R.id.scrollview_ooba_instruction, true))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FIAppCompatButton>(R.id.btn_ooba_setup_phone).apply {
            ButtonStyler.applyPrimaryRipple(this)
            // Triggers the same refresh that a successful step-up result schedules for onResume.
            setOnClickListener { presenter.refresh() }
        }
    }
}
