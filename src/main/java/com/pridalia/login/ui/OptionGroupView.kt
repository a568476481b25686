/*
 * A RadioGroup that rebuilds itself from a list of TextProvider items, inflating one RadioButton
 * per item. Each button's id is the item's index in the list. checkedItem uses that index to map
 * the checked button back to its item.
 */
package com.pridalia.login.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup

import com.android.volley.`R$1`
import com.pridalia.login.R
import com.pridalia.touchbanking.OptionLookupException
import com.pridalia.touchbanking.TextProvider

class OptionGroupView : RadioGroup {

    private var items: List<TextProvider>? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    val checkedId: Int
        get() = checkedRadioButtonId

    val checkedItem: TextProvider?
        get() {
            try {
                // checkedRadioButtonId is -1 when nothing is checked, so getOrNull returns null
                // then, as it does when items is null or the id is out of range.
                return items?.getOrNull(checkedRadioButtonId)
            } catch (e: OptionLookupException) {
                return null
            }

        }

    fun populate(items: List<TextProvider>?, checkedId: Int) {
        // Clearing first lets repeated calls replace the buttons instead of appending to them.
        removeAllViews()
        this.items = items
        if (items != null) {
            // Each item's position in the list is used as its button id
            for ((index, item) in items.withIndex()) {
                val layoutInflater = context.getSystemService(`R$1`.toString("", 6)) as LayoutInflater
                // Passing false for attachToRoot lets addView attach the button exactly once.
                val button = layoutInflater.inflate(R.layout.option_item_view, this, false) as RadioButton
                button.id = index
                button.text = item.text
                button.contentDescription = item.contentDescription
                // A checkedId that matches no index, such as -1, leaves every button unchecked.
                button.isChecked = (index == checkedId)
                addView(button)
            }
        }
    }
}
