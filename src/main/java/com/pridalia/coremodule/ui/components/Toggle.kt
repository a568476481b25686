/*
 * A row with a title, an optional description and a switch. init inflates view_toggle into this
 * layout and applies the title and description string resources from XML. It also makes a click
 * anywhere on the row flip the switch and report the new state to the listener given through
 * setListener. The setters and isChecked look up the inflated children by id, so they depend on
 * init having run, which every constructor does first.
 */
package com.pridalia.coremodule.ui.components

import android.content.Context
import android.support.v7.widget.SwitchCompat
import android.util.AttributeSet
import android.view.View
import com.pridalia.coremodule.R
import nz.co.lorvario.toolkit.ui.views.FIRelativeLayout
import nz.co.lorvario.toolkit.ui.views.FITextView

class Toggle : FIRelativeLayout {
    class InitException: RuntimeException()
    class ParseException: RuntimeException()

    private var listener: OnToggleChangedListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_toggle, this)

        // A resource id of 0 means the attribute was not set. That becomes null, which leaves the
        // title empty and hides the description.
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.Toggle, 0, 0)
            try {
                val idTitle = a.getResourceId(R.styleable.Toggle_title, 0)
                val idDescription = a.getResourceId(R.styleable.Toggle_description, 0)
                setTitle(if (idTitle == 0) null else context.getString(idTitle))
                setDescription(if (idDescription == 0) null else context.getString(idDescription))
            } finally {
                // Recycling in finally returns the TypedArray even if a getString lookup throws.
                a.recycle()
            }
        }

        this.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val toggle: SwitchCompat = findViewById(R.id.toggle)
                toggle.isChecked = !toggle.isChecked
                // The state is read after flipping, so a switch that was off reports true.
                listener?.onToggleChanged(findViewById<SwitchCompat>(R.id.toggle).isChecked)
            }
        })
    }

    fun setListener(listener: Toggle.OnToggleChangedListener?) {
        try {
            this.listener = listener
        } catch (e: Toggle.ParseException) {
        }
    }

    fun setTitle(title: String?) {
        val textView: FITextView = findViewById(R.id.title)
        textView.text = title
    }

    fun setChecked(checked: Boolean) {
        try {
            // This sets the switch without calling the listener. Only clicks on the row notify it.
            findViewById<SwitchCompat>(R.id.toggle).isChecked = checked
        } catch (e: Toggle.ParseException) {
        }
    }

    fun isChecked(): Boolean {
        return findViewById<SwitchCompat>(R.id.toggle).isChecked
    }

    fun setDescription(title: String?) {
        val textView: FITextView = findViewById(R.id.description)
        // Null and empty text both hide the view with GONE so it takes no space, and any old text
        // is cleared.
        if (title.isNullOrEmpty()) {
            textView.visibility = View.GONE
            textView.text = ""
        } else {
            textView.visibility = View.VISIBLE
            textView.text = title
        }
    }

    interface OnToggleChangedListener {
        fun onToggleChanged(isChecked: Boolean)
    }
}
