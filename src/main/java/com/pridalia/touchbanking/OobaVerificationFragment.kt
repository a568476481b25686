/*
 * Drives a code-entry screen as a passive view: user actions and lifecycle events go to the
 * presenter, and the presenter calls back the show and run methods to update widgets or navigate.
 * The presenter starts as an OobaVerifyCodePresenter built on this fragment, and attach can swap
 * it. onViewCreated must run before any callback that touches the lateinit views. It hides the
 * banner layout, wires the buttons and the code watcher, then passes the arguments bundle to the
 * presenter. The banner is shown and hidden with slide animations in runOnReady and runOnError,
 * and SlideInListener reads rootLayout, toolbar and viewModel from here.
 */
package com.pridalia.touchbanking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.android.volley.`R$1`
import com.google.inject.Inject
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton
import nz.co.lorvario.toolkit.ui.views.OnBackListener

class OobaVerificationFragment : BaseFragment6(), PhoneSelectContract.View2, OnBackListener {
    @Inject
    lateinit var viewModel: OobStringProvider
    lateinit var rootLayout: ViewGroup
    private lateinit var infoLabel: TextView
    private lateinit var resentPhoneInfo: TextView
    private lateinit var codeInput: TextInputEditText
    private lateinit var resendButton: Button
    private lateinit var verifyButton: Button
    private lateinit var changePhoneLink: TextView

    /**
     * Created at construction with this fragment as its view; attach and bindPresenter replace it,
     * so any call made before a replacement goes to this default instance.
     */
    private var presenter = OobaVerifyCodePresenter(this) as PhoneSelectContract.Presenter
    override fun attach(newPresenter: PhoneSelectContract.Presenter) {
        presenter = newPresenter
    }

    fun bindPresenter(item: ScreenContract.ScreenItem) {
        // The cast is unchecked, so an item that is not a PhoneSelectContract.Presenter throws
        // ClassCastException.
        attach(item as PhoneSelectContract.Presenter)
    }

    override fun showSelectedPhone(phone: RegisteredPhone) {
        activity?.supportFragmentManager?.let {
            FragmentNavigator.replaceFragmentInternal(it,
                    OobaResultFragment.newInstance(phone),
                    StringDecoder.getChars(33, ""),
                    R.id.main_content,
                    true,
                    true)
        }
    }

    override fun runOnReady(rar: Runnable) {
        // Runs the action at once when the banner is already visible; otherwise it runs when the
        // slide-in ends, and SlideInListener makes the banner visible as the animation starts.
        if (rootLayout.visibility == View.VISIBLE) {
            rar?.run()
        } else {
            // Slides the banner down from above its own height into place
            rootLayout.animate().y(-rootLayout.height.toFloat()).translationY(0f).setListener(SlideInListener(this)).withEndAction(rar)
        }
    }

    override fun showTitle(title: String) {
        resentPhoneInfo.text = title
    }

    override fun showResult(result: String, errorInfo: AuthChallenge) {
        // Hands the result back to the launching activity with RESULT_OK and the extras built by
        // ResponseErrors, then finishes with a slide-out-to-bottom exit animation.
        val intent = Intent().apply {
            putExtras(ResponseErrors.bundleFor(result, errorInfo))
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        activity?.overridePendingTransition(R.anim.no_animation, R.anim.bottom_slide_out)
    }

    override fun showPhonesWithResult(list: ArrayList<RegisteredPhone>, result: AuthChallenge) {
        activity?.supportFragmentManager?.let {
            FragmentNavigator.replaceFragmentInternal(it,
                    PhoneSetupFragment.newInstance(list, result),
                    `R$1`.toString("", -55),
                    R.id.FragmentContainer,
                    true,
                    false)
        }
    }

    override fun onVisibilitiesChanged(existingList: MutableList<Pair<Int, Boolean>>) {
        super.onVisibilitiesChanged(existingList)
        // Added after super, so this layout's entry is appended after whatever the base class put
        // in the list.
        existingList.add(Pair(R.id.layout_ooba_verification, true))
    }

    override fun onPrimary() {
        ActivityHelper.show(activity)
    }

    override fun addPhone(phone: RegisteredPhone) {
        // The format receives the formatted contact label first and the nickname second.
        resentPhoneInfo.text = String.format(`R$1`.toString("", 3),
                ContactMapper().formatContactLabel(phone),
                phone.nickName)
    }

    override fun runOnError(runnable: Runnable) {
        // Mirror of runOnReady: runs at once when the banner is already gone; otherwise it slides
        // the banner up by its own height, sets it GONE when the animation ends and then runs the
        // runnable.
        if (rootLayout.visibility == View.GONE) {
            runnable?.run()
        } else {
            rootLayout.animate().y(0f).translationY(-rootLayout.height.toFloat())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            rootLayout.visibility = View.GONE
                        }
                    })
                    .withEndAction(runnable)
        }
    }

    override fun showHint(hint: String) {
        // The watcher is detached so that setting the text does not report it a second time
        codeInput.removeTextChangedListener(codeWatcher)
        codeInput.setText(hint)
        codeInput.setSelection(hint.length)
        // The watcher is off at this point, so the presenter is told about the new text here,
        // after the cursor has been moved past the last character.
        presenter.setPhoneLabel(hint)
        codeInput.addTextChangedListener(codeWatcher)
    }

    override fun onSecondary() {
        ActivityHelper.hide(activity)
    }

    override fun showEmpty() {
        // showEmpty enables the verify button and showRetry disables it; the presenter decides
        // which of the two applies.
        verifyButton.isEnabled = true
    }

    override fun showRetry() {
        verifyButton.isEnabled = false
    }

    override fun showSuccess() {
        setHomeButtonEnabled(false)
    }

    override fun showFailure() {
        Toast.makeText(activity, getString(R.string.shared_toastBackBtnWarning), Toast.LENGTH_LONG).show()
    }

    override fun dismiss() {
        ServiceLocator.getInstance(RatingAction::class.java).perform()
    }

    override fun refresh() {
        // Also makes the change-phone link visible and sends its clicks to presenter.showProgress.
        infoLabel.text = viewModel.getCodeVerificationInfo()
        changePhoneLink.visibility = View.VISIBLE
        changePhoneLink.setOnClickListener {
            presenter.showProgress()
        }
    }

    override fun getPrimaryText(): String {
        return viewModel.getCodeVerificationTitle()
    }

    override fun onBackButtonClicked(): Boolean {
        // The back decision is left to the presenter's isValid result.
        return presenter.isValid()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ooba_verification, container, false).also {
            setupBasicToolbar(it, true)
            setTitleText(getPrimaryText())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(view)
    }

    override fun onResume() {
        super.onResume()
        // onResume, onStart and onStop each forward to a single presenter call, so the presenter
        // learns of lifecycle changes only through these three.
        presenter.hideProgress()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart2()
    }

    override fun onStop() {
        super.onStop()
        presenter.onPrimary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootLayout = view.findViewById(R.id.layout_ooba_resend_success)
        // Starts hidden, so the first runOnReady call animates the banner in instead of running
        // its action at once.
        rootLayout.visibility = View.GONE

        infoLabel = view.findViewById(R.id.text_ooba_reset_info_label)
        changePhoneLink = view.findViewById(R.id.text_ooba_change_phone_msg)

        val resendSuccess: TextView = view.findViewById(R.id.text_ooba_resend_success)
        resendSuccess.text = viewModel.getCodeVerificationSentLabel()
        resentPhoneInfo = view.findViewById(R.id.text_ooba_resent_phone_info)
        codeInput = view.findViewById(R.id.edittext_ooba_verification_code)
        // From here on, every edit sends the full text to the presenter through codeWatcher.
        codeInput.addTextChangedListener(codeWatcher)
        codeInput.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Screen readers get the code with its characters separated, read fresh from the
                // field each time the node info is built.
                info.text = AccessibilityUtils.separateCharacters(codeInput.text.toString())
            }

        })
        resendButton = view.findViewById<FIAppCompatButton>(R.id.btn_ooba_resend)
        ButtonStyler.applySecondaryStyle(resendButton)
        resendButton.setOnClickListener { presenter.navigateNext() }
        verifyButton = view.findViewById<FIAppCompatButton>(R.id.btn_ooba_verify)
        ButtonStyler.applyPrimaryStyle(verifyButton)
        // Verify submits the whole current text of the code field.
        verifyButton.setOnClickListener { presenter.submitPhone(codeInput.text.toString()) }
        // Each argument is optional; only the entries present are passed to the presenter, in the
        // order phone, error, code.
        arguments?.let { bundle: Bundle ->
            bundle.getSerializable(StringDecoder.getChars(83, ""))?.let { phone ->
                presenter.selectPhone(phone as RegisteredPhone)
            }
            bundle.getSerializable(StringDecoder.getChars(3, ""))?.let { error ->
                presenter.showResponse(error as AuthChallenge)
            }
            bundle.getString(StringDecoder.getChars(3477, ""))?.let {
                presenter.setCode(it)
            }
        }
        // Reports the current field text once after the arguments are applied, so the presenter's
        // state matches the field even if no edit has happened.
        presenter.setPhoneLabel(codeInput.text.toString())
        // Cuts off ongoing speech and then announces the screen title; the context is asserted
        // non-null here.
        AccessibilityUtils.interruptAccessibility(view.context!!)
        toolbar.announceForAccessibility(getPrimaryText())
    }

    companion object {
        const val ARG_VERIFICATION_TAG: String = ""
        const val ARG_RESULT_TAG: String = ""

        @JvmStatic
        fun newInstance(bundle: Bundle): Fragment = OobaVerificationFragment().apply {
            // The caller's bundle becomes the arguments as given, and onViewCreated acts only on
            // the entries it finds in it.
            arguments = bundle
        }

        @JvmStatic
        fun newInstance(phone: RegisteredPhone): Fragment = OobaVerificationFragment().apply {
            arguments = Bundle().apply {
                // Only the phone is stored, so onViewCreated skips the error and code steps if
                // their entries are absent.
                putSerializable(`R$1`.toString("", 1325), phone)
            }
        }
    }

    private val codeWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // Only onTextChanged acts: each change sends the whole new text to the presenter.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = presenter.setPhoneLabel(s.toString())
    }
}
