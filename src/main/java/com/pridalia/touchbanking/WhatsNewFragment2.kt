/*
 * Shows a list of what's-new items passed in through the fragment arguments, or an error text when
 * that list is empty. newInstance stores the list in a Bundle, onCreateView inflates the layout
 * and prepares the RecyclerView through the resolved host, and onViewCreated reads the list back
 * and either attaches the adapter or reveals the message. A tap on a row emits its position into a
 * PublishSubject, and the subscriber hands the full list and that position to the injected
 * navigator. A lookup cache of child views is emptied in onDestroyView.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.volley.`R$1`
import com.google.inject.Inject
import java.util.ArrayList
import java.util.HashMap
import nz.co.lorvario.toolkit.ui.views.FITextView
import rx.subjects.PublishSubject

class WhatsNewFragment2 : BaseFragment4() {

    private lateinit var presenter: HostActivity
    private lateinit var featureList: RecyclerView
    /**
     * Assigned in onViewCreated, and openFeature reads it, so taps only work after that
     * assignment.
     */
    private lateinit var features: ArrayList<WhatsNewItem>

    @Inject
    private lateinit var navigator: FeatureNavigator

    companion object {
        fun newInstance(list: ArrayList<WhatsNewItem>): WhatsNewFragment2 {
            return WhatsNewFragment2().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(StringDecoder.getChars(6, ""), list)
                }
            }
        }

        const val EMPTY_STRING = ""
    }

    override fun getPrimaryText(): String? {
        return getString(R.string.whatsnew_title_text)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_whats_new_feature_list, container,
                false)

        // The resolved host is kept and used to set toolbar options before the list is configured.
        presenter = FragmentHost.resolveHost(this)
        presenter.apply {
            setToolbarOptions(false, false, true)
            this@WhatsNewFragment2.featureList = rootView!!.findViewById(R.id.featureListView)
            this@WhatsNewFragment2.featureList.layoutManager =
                    LinearLayoutManager(this@WhatsNewFragment2.featureList.context)
            // Auto-measure together with setHasFixedSize(false) lets the RecyclerView's size
            // follow its rows instead of staying fixed.
            this@WhatsNewFragment2.featureList.layoutManager!!.isAutoMeasureEnabled = true
            this@WhatsNewFragment2.featureList.setHasFixedSize(false)
            c()
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseFragment4>.onViewCreated(view, savedInstanceState)
        // The !! throws if arguments are absent or hold no list under that key, while an empty
        // list goes to the else branch.
        features = arguments?.getParcelableArrayList<WhatsNewItem>(`R$1`.toString("", 5))!!
        if (features.size > 0) {
            setupFeatureList(features)
        } else {
            view.findViewById<TextView>(R.id.error_message_no_whatsNew).visibility = View.VISIBLE
        }
    }

    private fun setupFeatureList(list: ArrayList<WhatsNewItem>) {
        // Each tap pushes a row position here, and the subscriber forwards it to openFeature,
        // which needs features to be set already.
        val selectedSubject: PublishSubject<Int> = PublishSubject.create()
        selectedSubject.subscribe { openFeature(it) }

        featureList.adapter = FeatureAdapter(list, selectedSubject)
    }

    private fun openFeature(position: Int) {
        // Sends the whole list plus the index (tapping the third row gives position 2) along with
        // the main_content container id.
        navigator.a(activity, R.id.main_content, features, position)
    }

    private class FeatureAdapter(private val features: List<WhatsNewItem>,
                                 private val selectedSubject: PublishSubject<Int>)
        : RecyclerView.Adapter<FeatureViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.listitem_whats_new_feature, parent, false)
            return FeatureViewHolder(view)
        }

        override fun getItemCount(): Int {
            return features.size
        }

        override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
            holder.textView.setText(features.get(position).headerRes)
            // The listener captures the position at bind time, and each rebind of a recycled
            // holder replaces it with the current index.
            holder.featureItem.setOnClickListener {
                selectedSubject.onNext(position)
            }
        }

    }

    private class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val textView: FITextView
        val featureItem: View

        init {
            textView = itemView.findViewById(R.id.featureText)
            featureItem = itemView.findViewById(R.id.FeatureListItem)
        }
    }

    /**
     * Created lazily on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry, whether never stored or stored from a failed lookup, triggers a fresh
        // findViewById; with no root view the method returns null and caches nothing.
        var foundView = viewCache!!.get(id)
        if (foundView == null) {
            val rootView = view ?: return null
            foundView = rootView.findViewById(id)
            viewCache!!.put(id, foundView)
        }
        return foundView
    }

    /**
     * Without this clear, views cached from a destroyed hierarchy would be returned after the
     * fragment's view is recreated.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

}
