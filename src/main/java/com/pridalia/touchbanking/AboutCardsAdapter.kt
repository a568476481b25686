/*
 * Feeds an expandable list in which each AboutCardItem is one group row showing its title, with
 * exactly one child row showing its description. Both row views are inflated only when no recycled
 * view is given, and they keep a holder in the view tag so later binds skip the lookups. Group and
 * child ids are simply their positions.
 */
package com.pridalia.touchbanking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.pridalia.cardcontrols.R
import java.util.ArrayList

class AboutCardsAdapter(private val items: ArrayList<AboutCardItem>) : BaseExpandableListAdapter() {
    /**
     * This always yields null because getChildInner returns null; the child row reads its text
     * from items by group position instead.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return try {
            getChildInner(groupPosition, childPosition)
        } catch (e: StateException7) {
            null
        }
    }

    fun getChildInner(groupPosition: Int, childPosition: Int): Nothing? {
        return null
    }

    /**
     * The position is the id, and hasStableIds returns false, so ids are not tied to an item
     * across data changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        var localConvertView = convertView
        var localHolder: ChildViewHolder

        // A recycled view already carries the holder set below, and the cast relies on it having
        // come from this child layout.
        if (localConvertView == null) {
            localConvertView = LayoutInflater.from(parent.context).inflate(
                R.layout.card_control_about_cards_list_child_view, parent, false)
            localHolder = ChildViewHolder(localConvertView)
            localConvertView!!.tag = localHolder
        } else {
            localHolder = localConvertView.tag as ChildViewHolder
        }

        // The group position indexes items directly, so it must be below the item count.
        localHolder.description.text = items[groupPosition].description

        return localConvertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Every group has exactly one child, which is its description row.
        return 1
    }

    fun getGroupInner(i: Int): AboutCardItem? {
        return try {
            // The index is taken straight from items, so the group returned is the AboutCardItem
            // at that position.
            items[i]
        } catch (e: StateException7) {
            null
        }
    }

    override fun getGroup(groupPosition: Int): Any? {
        return try {
            getGroupInner(groupPosition)
        } catch (e: StateException7) {
            null
        }
    }

    /**
     * There is one group for each item in the list.
     */
    override fun getGroupCount(): Int {
        return try {
            items.size
        } catch (e: StateException7) {
            0
        }
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var localConvertView = convertView
        var localHolder: GroupViewHolder

        if (localConvertView == null) {
            localConvertView = LayoutInflater.from(parent.context).inflate(
                R.layout.card_control_about_cards_list_group_view, parent, false)
            localHolder = GroupViewHolder(localConvertView)
            localConvertView!!.tag = localHolder
        } else {
            // The cast relies on the recycled view having been inflated here with a
            // GroupViewHolder in its tag.
            localHolder = localConvertView.tag as GroupViewHolder
        }

        localHolder.title.text = items[groupPosition].title

        return localConvertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Child rows cannot be selected, so the description row only shows text.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    /**
     * The holder looks up the description view once for each inflated child row.
     */
    internal class ChildViewHolder(v: View) {
        var description: TextView = v.findViewById<TextView>(R.id.description)
            set(value:TextView) = try  { field = value }catch(e:StateException7){}
    }

    internal class GroupViewHolder(v: View) {
        var title: TextView = v.findViewById<TextView>(R.id.title)
            set(value:TextView) = try { field = value }catch(e:StateException7){}
    }
}
