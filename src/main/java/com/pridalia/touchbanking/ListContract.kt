package com.pridalia.touchbanking

import java.util.ArrayList
import nz.co.lorvario.toolkit.ui.views.OnBackListener

/**
 * Pairs a list view, attached to a ListItemActions, that shows phones, loading or empty states and
 * selects by position, with a model that refreshes and returns its view.
 */
interface ListContract
{
    interface ListView2 : ItemActions, ScreenContract.ScreenCallback<ListItemActions>, OnBackListener
    {

        fun showItems(items: ArrayList<RegisteredPhone>?)

        fun showLoading()

        fun showEmpty()

        fun selectItem(position : Int)
    }

    interface ListItemActions : ScreenContract.ScreenItem, OnBackListener
    {
        fun refresh()
        fun getListView() : ListView2
    }
}
