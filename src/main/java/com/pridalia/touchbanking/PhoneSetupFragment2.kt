/*
 * Runs the screen where a user enters a country code, mobile number, nickname and delivery method
 * for a phone, passing each edit to a PhoneEnrollContract.Presenter. The presenter pushes values,
 * errors, options and button state back through the View methods. onCreateView inflates the layout
 * and onViewCreated looks up every view, so the lateinit view fields can only be used after that.
 * The show methods detach the matching text watcher while they write, so text set in code is not
 * reported as typing. Lifecycle callbacks are relayed to the presenter, and the fragment arguments
 * can seed it with an existing phone.
 */
package com.pridalia.touchbanking

import android.app.Activity
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioGroup
import com.android.volley.`R$1`
import com.pridalia.login.ui.OptionGroupView
import com.google.inject.Inject
import kotlin.jvm.JvmStatic
import nz.co.lorvario.toolkit.core.MobilitiKeyboardWatcher
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton
import nz.co.lorvario.toolkit.ui.views.FITextInputEditText
import nz.co.lorvario.toolkit.ui.views.FITextView

class PhoneSetupFragment2 : BaseFragment6(), PhoneEnrollContract.View {

    /**
     * Injected field; it must be set before showNicknameError or showEditMode run, or the lateinit
     * access throws.
     */
    @Inject
    private lateinit var phoneStrings : OobStringProvider

    private lateinit var countryCodeEditText : EditText
    private lateinit var mobileNumberLayout : TextInputLayout
    private lateinit var mobileNumberEditText : EditText
    private lateinit var enrolButton : FIAppCompatButton
    private lateinit var deliveryOptions : OptionGroupView
    private lateinit var nicknameLayout : TextInputLayout
    private lateinit var nicknameEditText : TextInputEditText

    /**
     * Starts as a presenter built around this fragment, and setPresenter can replace it; the
     * watchers and listeners read this field when they fire, so they reach whichever presenter is
     * current.
     */
    private var presenter : PhoneEnrollContract.Presenter = PhoneEnrollPresenter(this)

    /**
     * One-shot flags: only the first focus gain on each field runs its setup, then the flag is
     * cleared so later focus changes do nothing.
     */
    private var countryCodeFocusEnabled = true
    private var mobileFocusEnabled = true
    private val countryCodeWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {}

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        // Fires on every change, deletions included, and sends the whole current text rather than
        // only the changed range.
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            presenter.setPhoneNumber(charSequence.toString())
        }
    }

    private val mobileNumberWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {}

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            presenter.setCountryCode(charSequence.toString())
        }
    }

    private val nicknameWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {}

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            presenter.onPhoneNumberChanged(charSequence.toString())
        }
    }

    /**
     * Reads the checked item when the callback fires and casts it to TextLabel, whose tag is what
     * the presenter receives.
     */
    private val deliveryCheckListener =  RadioGroup.OnCheckedChangeListener { _, _ ->
        val delivery = deliveryOptions.checkedItem
        presenter.onDeliveryMethodSelected((delivery as TextLabel).tag)
    }

    companion object
    {
        const val EMPTY_TAG_A = ""

        const val EMPTY_TAG_B = ""

        const val EMPTY_TAG_C = ""

        @JvmStatic
        fun newInstance(setupNewPhone : Boolean, phone: RegisteredPhone?): PhoneSetupFragment2? {
            return try {
                val fragment = PhoneSetupFragment2()
                val bundle = Bundle()
                bundle.putBoolean(StringDecoder.getChars(6, ""), setupNewPhone)
                bundle.putSerializable(StringDecoder.getChars(-13, ""), phone)
                fragment.arguments = bundle
                fragment
            }  catch (ignore: SessionException14) {
                null
            }

        }
    }

    override fun setPresenter(presenter: PhoneEnrollContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Returns early when the soft keyboard is already showing, so a repeated focus gain does not
     * request it again.
     */
    private fun showKeyboardFor(view:View ) {
        val kbrd = ServiceLocator.getInstance(MobilitiKeyboardWatcher::class.java)

        if (kbrd.isSoftKeyboardPresent) {
            return
        }

        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // context is force-unwrapped, which holds because this runs only from a focus listener
        // while the view is attached.
        val imm = context!!.getSystemService(StringDecoder.getChars(116, "")) as InputMethodManager

        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Opens the verification screen for the saved phone; if the fragment has no activity, nothing
     * happens.
     */
    override fun onPhoneSaved( phone: RegisteredPhone) {
        activity?.supportFragmentManager?.let {
            FragmentNavigator2.replaceFragment(it, OobaVerificationFragment.newInstance(phone), `R$1`.toString("", 192), R.id.main_content, true, true)
        }
    }

    override fun showCountryCode(s : String) {
        // Removing the watcher first stops the written value from reaching the presenter as if
        // typed, which would otherwise feed back into this method; it is re-added afterwards to
        // track real edits.
        countryCodeEditText.removeTextChangedListener(countryCodeWatcher)
        countryCodeEditText.setText(s)
        // Puts the caret after the last character, for example at index 2 for a two-character
        // code.
        countryCodeEditText.setSelection(s.length)
        countryCodeEditText.addTextChangedListener(countryCodeWatcher)
    }

    override fun onVisibilitiesChanged(list: MutableList<Pair<Int, Boolean>>) {
        super.onVisibilitiesChanged(list)
        // Added after the base class has filled the list, so the scroll view is marked visible on
        // top of those entries.
        list.add(Pair(R.id.scrollview_ooba_add_phone, true))
    }

    override fun showDeliveryOptions(list: List<TextLabel>, index: Int) {
            // On the first call no checked-change listener is attached yet, so clearing and
            // populating do not reach the presenter; the listener is attached only after the
            // options are in place.
            deliveryOptions.setOnClickListener(null)
            deliveryOptions.clearCheck()
            deliveryOptions.populate(list, index)
            deliveryOptions.setOnCheckedChangeListener (deliveryCheckListener)
    }

    override fun showLoading() {
        showProgressMask(activity as Activity?)
    }

    override fun hideLoading() {
        hideProgressMask(activity as Activity?)
    }

    override fun dismissKeyboard() {
        ActivityHelper.hide(activity as Activity?)
    }

    override fun showPhoneNumber(s : String) {
        mobileNumberEditText.removeTextChangedListener(mobileNumberWatcher)
        mobileNumberEditText.setText(s)
        mobileNumberEditText.setSelection(s.length)
        mobileNumberEditText.addTextChangedListener(mobileNumberWatcher)
    }

    override fun showKeyboard() {
        ActivityHelper.show(activity as Activity?)
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun enableContinueButton() {
        enrolButton.isEnabled = true
    }

    /**
     * Unlike the other show methods, this leaves the caret where setText puts it.
     */
    override fun showNickname(s : String) {
        nicknameEditText.removeTextChangedListener(nicknameWatcher)
        nicknameEditText.setText(s)
        nicknameEditText.addTextChangedListener(nicknameWatcher)
    }

    override fun disableContinueButton() {
        enrolButton.isEnabled = false
    }

    override fun showNicknameError() {
        nicknameLayout.error = phoneStrings.getNicknameErrorInvalid()
    }

    override fun hideNicknameError() {
        // Clearing the text and turning the error state off together leave the layout with no
        // error line.
        nicknameLayout.error = null
        nicknameLayout.isErrorEnabled = false
    }

    override fun showEditMode() {
        // Edit mode hides the nickname field and swaps the number hint for the provider's text.
        nicknameLayout.visibility = View.GONE
        mobileNumberLayout.hint = phoneStrings.getPhoneNumberMinimum().toString()
    }

    /**
     * The title comes from the presenter's display number and may be null.
     */
    override fun setTitleText(): String? {
        return presenter.getDisplayNumber()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_ooba_add_phone, container, false)
        setupToolbar(view, true)
        return view

    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard on pause so it does not remain over whatever comes next.
        hideKeyboard(view)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first.
        presenter.onInitialized()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        enrolButton = view.findViewById(R.id.btn_ooba_enrol)
        ButtonStyler.applyPrimaryRipple(enrolButton)
        enrolButton.setOnClickListener { presenter.onContinue() }
        // The button starts disabled; the presenter turns it on through enableContinueButton.
        enrolButton.isEnabled = false

        countryCodeEditText = view.findViewById(R.id.edittext_ooba_country_code)
        countryCodeEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && countryCodeFocusEnabled) {
                // On the first focus, the presenter's phone number is reset to empty and then
                // shown, after which this path is switched off.
                presenter.setPhoneNumber("")
                presenter.showPhoneNumber()
                countryCodeFocusEnabled = false
            }
        }
        countryCodeEditText.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                // The accessibility text is rebuilt from the field's current text each time node
                // info is requested, so it follows edits.
                val text = TextProvider.get(countryCodeEditText.text.toString())
                info.text = text
            }
        }
        mobileNumberLayout = view.findViewById(R.id.layout_ooba_mobile_number)
        mobileNumberEditText = view.findViewById<FITextInputEditText>(R.id.edittext_ooba_mobile_number)
        mobileNumberEditText.addTextChangedListener(mobileNumberWatcher)
        mobileNumberEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus && mobileFocusEnabled) {
              showKeyboardFor(view)
                // Resets the base class's progressShown flag when the number field first gains
                // focus.
                progressShown = false
                mobileFocusEnabled = false

            }
        }
        // Set just before requestFocus, so the focus gained here runs the listener once and brings
        // up the keyboard.
        mobileFocusEnabled = true
        mobileNumberEditText.requestFocus()
        mobileNumberEditText.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                val text = TextProvider.get(mobileNumberEditText.text.toString())
                info.text = text

            }
        }
        )

        nicknameLayout = view.findViewById(R.id.layout_phone_nickname)
        nicknameEditText = view.findViewById<FITextInputEditText>(R.id.edittext_phone_nickname)
        nicknameEditText.addTextChangedListener(nicknameWatcher)
        deliveryOptions = view.findViewById(R.id.optiongroup_deliverymethod)

        // Arguments are null when the fragment was not built by newInstance, and then both steps
        // below are skipped.
        arguments?.run {
            // When the flag is true, both the setup text and the manage text are made visible.
            if(getBoolean(`R$1`.toString("",22)))
            {
                val setupPhoneText = view.findViewById<FITextView>(R.id.text_setup_a_phone)
                setupPhoneText.visibility = View.VISIBLE
                val managePhoneText = view.findViewById<FITextView>(R.id.text_manage_phone_number)
                managePhoneText.visibility = View.VISIBLE
            }

            val serializable = this.getSerializable(StringDecoder.getChars(105,""))
            // Casts to RegisteredPhone, the type newInstance stores under its key.
            if (serializable  != null)  presenter.setPhoneInfo(serializable as RegisteredPhone)
        }
        // Options load after any existing phone has been passed to the presenter.
        presenter.loadOptions()
        // Sets the title to the presenter's display number once setup is done.
        setTitleText(setTitleText())
    }
}
