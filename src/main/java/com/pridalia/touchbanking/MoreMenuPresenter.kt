/*
 * Decides whether the statements menu entry is shown and what tapping it does, based on the
 * session's statements status and provider. The area checks need isMenuVisible to pass first, then
 * match the provider and read the display areas of the repository's first EDD item; a
 * ParameterException from the session makes them return false. A tap either shows a not-available
 * dialog or, for one provider, renames the EDD item and opens it through the link presenter.
 */
package com.pridalia.touchbanking

import android.support.v4.app.FragmentActivity
import com.android.volley.`R$1`
import com.pridalia.sso.models.DisplayAreas
import com.pridalia.sso.models.Type
import com.pridalia.statements.R
import com.google.inject.Inject

class MoreMenuPresenter
    @Inject
    constructor(private val userSession: UserSession,
                private val toaster: DialogController,
                private val launcher: SsoLinkListPresenter,
                private val repository: AreaRegistry) {

    companion object {
        const val TAG = ""
        const val DEFAULT_VALUE = ""
    }


    // Found on first access and reused afterwards; it is null when the repository has no EDD item,
    // and then the area checks return false.
    private val eddItem by lazy { repository.items.firstOrNull({ it.type == Type.EDD}) }

    fun onMoreMenuClicked(activity: FragmentActivity) {
        if (isFeatureDisabled()) {
            toaster.showMessageDialog(activity, activity.getString(R.string.shared_featureNotAvailable))
            return
        }

        when (userSession.statementsProvider()) {
            `R$1`.toString("", 5) -> {
                // This changes the display name on the repository's own item before the link
                // opens, so later reads of that item see the menu title.
                eddItem?.displayName = activity.getString(R.string.statements_moreMenuTitle)
                 launcher.openLink(eddItem, activity)
            }

            `R$1`.toString("", 4) -> {
                // Pass.
            }

            else -> {
                // Pass.
            }
        }
    }

    fun isMenuVisible() = userSession.statementsStatus() != XorStrings.getChars(3, DEFAULT_VALUE)
            && userSession.statementsProvider() != `R$1`.toString("", -31)

    fun hasLandingPageArea(): Boolean {
        try {
            if (isMenuVisible()) {
                return when (userSession.statementsProvider()) {
                    `R$1`.toString("", 104) -> {
                        eddItem?.displayAreas?.contains(DisplayAreas.LandingPage) ?: false
                    }

                    else -> {
                        // Pass.
                        false
                    }
                }
            } else {
                return false
            }
        } catch (e: ParameterException) {
            return false
        }

    }

    fun hasMoreMenuArea(): Boolean {
        try {
            if (isMenuVisible()) {
                return when (userSession.statementsProvider()) {
                    `R$1`.toString("", 1785) -> {
                        eddItem?.displayAreas?.contains(DisplayAreas.MoreMenu) ?: false
                    }

                    `R$1`.toString("", 177) -> {
                        // Pass.
                        false
                    }

                    else -> {
                       false
                    }
                }
            } else {
                return false
            }
        } catch (e: ParameterException) {
            return false
        }

    }

    // A ParameterException counts as enabled, so the tap goes on to the provider check.
    private fun isFeatureDisabled(): Boolean {
        return try {
            userSession.statementsStatus() == `R$1`.toString("", 3)
        } catch (p: ParameterException) {
            false
        }

    }

}
