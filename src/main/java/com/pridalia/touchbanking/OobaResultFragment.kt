/*
 * Shows a success-styled result screen and passes its lifecycle and button events to a
 * DetailContract.DetailModel. The model in turn calls back to show a dialog, open the main
 * activity or clear the back stack. A RegisteredPhone put into the arguments by newInstance is
 * read back in onViewCreated and handed to the model's onItemSelected.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.inject.Inject
import nz.co.lorvario.phone.login.LoginActivity
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton

class OobaResultFragment : BaseFragment6(),  DetailContract.DetailView {

    /**
     * Starts as a VerificationPresenter bound to this view until attach replaces it, so calls made
     * before then reach that default.
     */
    private var presenter: DetailContract.DetailModel = VerificationPresenter(this)

    @Inject
    private lateinit var titleSource: OobStringProvider


    @Inject
    private lateinit var contextLauncher:DialogService

    fun bindPresenter(screenItem: ScreenContract.ScreenItem) {
        // Unchecked cast: a ScreenItem that is not also a DetailModel throws ClassCastException.
        attach(screenItem as DetailContract.DetailModel)
    }

    override fun attach(detailModel: DetailContract.DetailModel) {
        this.presenter = detailModel
    }

    override fun onVisibilitiesChanged(items: MutableList<Pair<Int, Boolean>>) {
        super.onVisibilitiesChanged(items)
        // Added after the base class fills the list, so the scroll view entry comes after the base
        // entries.
        items.add(Pair(R.id.scrollview_ooba_result, true))
    }

    override fun onPrimary() {
        ActivityHelper.show(activity)
    }

    override fun onSecondary() {
        ActivityHelper.hide(activity)
    }

    override fun showLoading() {
        // Skipped while the fragment is detached, since context is then null.
        context?.let {
            contextLauncher.show(it)
        }
    }

    /**
     * Casts the host to LoginActivity; any other host activity throws ClassCastException.
     */
    override fun showEmpty() {
        (activity as LoginActivity).openMainActivity()

    }

    override fun showError() {
        val s = activity?.supportFragmentManager
        val ins = ServiceLocator.getInstance(UserSession::class.java)
        // The third argument is true only when the session reports no signed-in user.
        FragmentNavigator2.popBackStackAll(s, true, !ins.isSignedIn())
    }

    override fun getPrimaryText(): String {
        return ""
    }


    companion object {

        const val EMPTY_NAME: String = ""

        const val EMPTY_TAG: String = ""

        @JvmStatic
        fun newInstance(registeredPhone: RegisteredPhone): Fragment {
            val fragment = OobaResultFragment()
            val bundle = Bundle()
            bundle.putSerializable(StringDecoder.getChars(30, ""), registeredPhone)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onBackButtonClicked(): Boolean {
        return presenter.onBackButtonClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ooba_result, container, false)
        setupToolbar(view, true, false, R.style.ToolbarSuccessTheme)
        setTitleText(primaryText)
        // Replaces the toolbar primary text that setTitleText set just above with the injected
        // title.
        view.findViewById<TextView>(R.id.toolbar_primary_text).text = titleSource.getSetupConfirmTitle()
        view.findViewById<View>(R.id.toolbar_secondary_text).visibility  = View.GONE
        return view
    }

    override fun onStart() {
        super.onStart()

            presenter.onStart2()

    }

    override fun onStop() {
        super.onStop()
        // Each stop calls the model's onPrimary.
        presenter.onPrimary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // context!! throws if the fragment is not attached.
        AccessibilityUtils.interruptAccessibility(context!!)
        toolbar.announceForAccessibility(titleSource.getSetupConfirmTitle())
        view.findViewById<FIAppCompatButton>(R.id.btn_ok).run {
            ButtonStyler.applyPrimaryRipple(this)
            setOnClickListener {
                presenter.refresh()
            }
        }
        arguments?.let {

            // Non-null cast: a missing or null value under this key throws.
            val reg = it.getSerializable(StringDecoder.getChars(115, "")) as RegisteredPhone
            presenter.onItemSelected(reg)
        }
    }
}
