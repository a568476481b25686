/*
 * Declares five menu lifecycle callbacks with no default bodies, so every implementer must supply
 * all of them; onMenuItemSelected returns a Boolean.
 */
package com.pridalia.touchbanking

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

internal interface MenuHandler {

	fun onAttach(activity: Activity)
	fun onCreateMenu(menu: Menu, inflater: MenuInflater)
	fun onPrepareMenu(context: Context, menu: Menu)
	fun onMenuItemSelected(activity: Activity, item: MenuItem): Boolean
	fun onDetach(activity: Activity)
}
