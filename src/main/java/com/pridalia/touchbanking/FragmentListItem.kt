/*
 * A list row that embeds a fragment instead of static content, so it is never selectable. It keeps
 * ListItem's default view creation and binding. When ViewHolder.bind sees it as a FragmentHost, it
 * renames the container to landingContainerId, removes the fragment if isExpanded and it is added,
 * replaces containerViewId with the fragment, then calls cancelTasks.
 */
package com.pridalia.touchbanking

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pridalia.coremodule.R

internal class FragmentListItem(
		override val itemId: Int,
		fragment: Fragment,
		fragmentManager: FragmentManager
) : ListItem, ViewHolder.FragmentHost {

	override val itemType = ListItemType.FRAGMENT
	override val isSelectable = false
	override var containerViewId: Int = R.id.BillpayContainer
	override var landingContainerId: Int = R.id.BillpayLandingContainer
	override var isExpanded: Boolean = false
	override var fragment: Fragment = fragment
	override var fragmentManager: FragmentManager = fragmentManager

	override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
		return super.createView(inflater, parent)
	}

	override fun bind(context: Context, view: View, position: Int) {
		super.bind(context, view, position)
	}

	public override fun post(runnable: Runnable) {
		taskRunner.runOrQueue(false, runnable)
	}

	override fun cancelTasks() {
		taskRunner.runAll()
	}

	/**
	 * Both post and cancelTasks route through this single queue instance.
	 */
	private val taskRunner = RunnableQueue()
}
