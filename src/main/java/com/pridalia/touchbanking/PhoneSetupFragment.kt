/*
 * Lists the phones passed to newInstance as options, adding an add-new row only when there is no
 * challenge. On Continue it replaces itself in its container with the next screen. The phone and
 * challenge getters re-read the arguments on each access, so the option group is the only state
 * kept.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pridalia.login.ui.OptionGroupView
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton

/**
 * Picks one of the registered phones: during a challenge it goes on to code verification for the
 * chosen phone; otherwise it opens the add/edit screen for it (or for a new phone).
 */
class PhoneSetupFragment : BaseFragment6() {

    private lateinit var phoneOptions: OptionGroupView

    /**
     * Re-read from the arguments on each use; missing arguments give an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private val phones: ArrayList<RegisteredPhone>
        get() = arguments?.getSerializable(ARG_PHONES) as ArrayList<RegisteredPhone>? ?: ArrayList()

    private val challenge: AuthChallenge?
        get() = arguments?.getSerializable(ARG_CHALLENGE) as AuthChallenge?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ooba_setup_phone, container, false)
        setupToolbar(view, true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val labels = ArrayList<TextLabel>()
        phones.forEach { labels.add(TextLabel(it.id, ContactMapper().formatContactLabel(it))) }
        if (challenge == null) {
            // The add-new row comes after the phones, so its position is past the end of phones.
            labels.addAll(TypeListResolver().convert(listOf(DeliveryMethod.ADD_NEW_MOBILE.name)))
        }
        phoneOptions = view.findViewById(R.id.optiongroup_phones)
        phoneOptions.populate(labels, 0)
        view.findViewById<FIAppCompatButton>(R.id.btn_ooba_continue).setOnClickListener { onContinue() }
    }

    private fun onContinue() {
        val index = phoneOptions.checkedRadioButtonId
        // checkedRadioButtonId is used as a position in phones; getOrNull returns null for any
        // value outside the list, such as -1 or the add-new row's position (2 with two phones),
        // and then PhoneSetupFragment2 is opened for a new phone.
        val phone = phones.getOrNull(index)
        val next: Fragment? = when {
            challenge != null && phone != null -> OobaVerificationFragment.newInstance(Bundle().apply {
                putSerializable(OobaVerificationFragment.ARG_VERIFICATION_TAG, phone)
                putSerializable(OobaVerificationFragment.ARG_RESULT_TAG, challenge)
            })
            // During a challenge with no phone picked, Continue does nothing.
            challenge != null -> null
            else -> PhoneSetupFragment2.newInstance(phone == null, phone)
        }
        if (next != null) {
            activity?.supportFragmentManager?.let {
                // id is this fragment's container id, so the next screen takes its place there.
                FragmentNavigator.replaceFragmentInternal(it, next, null, id, true, true)
            }
        }
    }

    companion object {
        private const val ARG_PHONES = "phones"
        private const val ARG_CHALLENGE = "challenge"

        @JvmStatic
        @JvmOverloads
        fun newInstance(phones: ArrayList<RegisteredPhone>, challenge: AuthChallenge? = null): Fragment =
            PhoneSetupFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PHONES, phones)
                    // A null challenge is stored as null, which the challenge getter reads back as
                    // no challenge.
                    putSerializable(ARG_CHALLENGE, challenge)
                }
            }
    }
}
