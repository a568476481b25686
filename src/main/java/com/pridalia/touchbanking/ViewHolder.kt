/*
 * Caches the child views of one list row and fills them from a ListItem, choosing what to show by
 * which nested interfaces the item implements. Each section either fills and shows its view or
 * hides it with GONE, so a reused row keeps nothing from an earlier item.
 */
package com.pridalia.touchbanking

import android.content.res.ColorStateList
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.pridalia.coremodule.R

internal class ViewHolder(view: View) {

	/**
	 * findViewById returns null when a layout lacks the id, so bind reaches each field through a
	 * safe call.
	 */
	private val primaryTitleView = view.findViewById<TextView>(R.id.ListItemPrimaryTitle)
	private val primaryIconView = view.findViewById<ImageView>(R.id.ListItemPrimaryIcon)
	private val secondaryIconView = view.findViewById<ImageView>(R.id.ListItemSecondaryIcon)
	private val detailView = view.findViewById<TextView>(R.id.ListItemDetail)
	private val badgeView = view.findViewById<TextView>(R.id.ListItemBadge)
	private val dividerView = view.findViewById<View>(R.id.ListItemDivider)
	private val containerView = view.findViewById<ViewGroup>(R.id.ListItemContainer)
	private val spinnerView = view.findViewById<ProgressBar>(R.id.ListItemSpinner)

	fun bind(view: View?, item: ListItem) {
		primaryTitleView?.also { v ->
			if (item is PrimaryTextItem) {
				v.text = item.primaryTitle
				v.contentDescription = item.contentDescription
				v.visibility = View.VISIBLE
			} else
				v.visibility = View.GONE
		}

		primaryIconView?.also { v ->
			if (item is PrimaryIconSource && item.primaryIconResId != 0) {
				v.setImageDrawable(v.context.getDrawable(item.primaryIconResId))
				v.visibility = View.VISIBLE
			} else
				v.visibility = View.GONE
		}

		secondaryIconView?.also { v ->
			if (item is SecondaryIconSource) {
				v.setImageDrawable(v.context.getDrawable(item.secondaryIconResId))
				v.visibility = View.VISIBLE
			} else
				v.visibility = View.GONE
		}

		// Blank detail text hides the view: for example, "  " fails hasDetail, while "3 items" is
		// shown.
		detailView?.also { v ->
			if (item is DetailSource && item.hasDetail()) {
				val detail = "${item.detailText}"
				v.text = detail
				v.visibility = View.VISIBLE
			} else
				v.visibility = View.GONE
		}

		badgeView?.also { v ->
			if (item is BadgeSource && item.hasBadge()) {
				val badge = "${item.badgeText}"
				v.text = badge
				v.backgroundTintList = ColorStateList
						.valueOf(ContextCompat.getColor(v.context, R.color.brand))
				v.visibility = View.VISIBLE
			} else
				v.visibility = View.GONE
		}

		dividerView?.also { v ->
			v.visibility =
				if (item is DividerSource && item.isDividerVisible) View.VISIBLE
				else View.GONE
		}

		// The root's content description comes only from ContentDescriptionSource; otherwise it is
		// reset to null so a reused row does not announce an earlier item's text.
		view?.also { v ->
			v.contentDescription =
				if (item is ContentDescriptionSource && item.hasContentDescriptionText()) "${item.contentDescriptionText}"
				else null
		}

		containerView?.also { v ->
			if (item is FragmentHost) {
				// Give the container view the landing container id.
				v.id = item.landingContainerId
				// Remove a fragment that was already shown.
				if (item.isExpanded) {
					if (item.fragment.isAdded) {
						item.fragmentManager.beginTransaction()
								.remove(item.fragment)
								.commit()
					}
					// Cleared after removal so the next bind skips this branch until something
					// sets isExpanded again.
					item.isExpanded = false
				}
				// Show the fragment in the fragment container.
				item.fragmentManager.beginTransaction().apply {
					// Tagging with the class name lets FragmentManager.findFragmentByTag locate
					// the fragment later.
					replace(item.containerViewId, item.fragment, "${item.fragment::class.java.name}")
					commit()
				}
				// Runs after both commits, but commit only schedules a transaction, so the
				// transactions may not have executed yet.
				item.cancelTasks()
			}
		}

		// SpinnerSource has no members; implementing it is the only signal that shows the spinner.
		spinnerView?.also { v ->
			v.visibility = if (item is SpinnerSource) View.VISIBLE else View.GONE
		}
	}

	interface PrimaryTextItem {
		var primaryTitle: String
		var contentDescription: String
	}
	interface PrimaryIconSource {
		val primaryIconResId: Int
	}
	interface SecondaryIconSource {
		val secondaryIconResId: Int
	}
	interface DetailSource {
		var detailText: String
		fun hasDetail(): Boolean = detailText.isNotBlank()
	}
	interface BadgeSource {
		var badgeText: String
		fun hasBadge(): Boolean = badgeText.isNotBlank()
	}
	interface DividerSource {
		var isDividerVisible: Boolean
	}
	interface ContentDescriptionSource {
		var contentDescriptionText: String
		fun hasContentDescriptionText(): Boolean = contentDescriptionText.isNotBlank()
	}
	interface SpinnerSource
	/**
	 * Supplies the fragment, its manager and the two container ids that bind uses; bind both reads
	 * and resets isExpanded.
	 */
	interface FragmentHost {
		var containerViewId: Int
		var landingContainerId: Int
		var isExpanded: Boolean
		var fragment: Fragment
		var fragmentManager: FragmentManager
		fun post(runnable: Runnable)
		fun cancelTasks()
	}
}
