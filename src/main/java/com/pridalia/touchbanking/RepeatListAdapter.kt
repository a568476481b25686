/*
 * Feeds a list of strings to an adapter view that has a closed view and dropdown rows. Each kind
 * inflates its own layout, reusing the recycled view when one is passed in, and writes one string
 * into the repeat_value text view.
 */
package com.pridalia.touchbanking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

internal class RepeatListAdapter(private val mRepeatList: List<String>) : BaseAdapter() {

    /**
     * The count is the list size, or 0 if the lookup throws TransferLimitException3.
     */
    override fun getCount(): Int {
        return try {
            mRepeatList.size
        } catch (e: TransferLimitException3) {
            0
        }
    }

    override fun getItem(position: Int): String? {
        return try {
            mRepeatList[position]
        } catch (e: TransferLimitException3) {
            null
        }
    }

    /**
     * Ids are just positions, so they change whenever the list contents shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The closed view shows the first entry in place of the last one. For a list of three,
     * positions 0 and 1 show themselves and position 2 shows index 0.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val current = convertView
            ?: LayoutInflater.from(parent.context).inflate(R.layout.list_item_repeat_no_padding, parent, false)

        // Set the data in the views
        val holder: TextView = current.findViewById(R.id.repeat_value)

        // Return the completed view to render on screen
        holder.text = mRepeatList[if (position == mRepeatList.size - 1) 0 else position]
        return current
    }

    /**
     * Dropdown rows use the padded layout and index the list directly, so every entry, including
     * the last, appears here as itself.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val current = convertView
                ?: LayoutInflater.from(parent.context).inflate(R.layout.list_item_repeat, parent, false)

        // Set the data in the views
        val holder: TextView = current.findViewById(R.id.repeat_value)

        // Return the completed view to render on screen
        holder.text = mRepeatList[position]
        return current
    }
}
