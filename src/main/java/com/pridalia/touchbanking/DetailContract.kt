package com.pridalia.touchbanking

import nz.co.lorvario.toolkit.ui.views.OnBackListener

/**
 * Pairs a detail view, attached to a DetailModel and showing loading, empty or error states, with
 * a model that refreshes data and receives phone selections.
 */
interface DetailContract
{
    interface DetailView : ItemActions, ScreenContract.ScreenCallback<DetailContract.DetailModel>, OnBackListener
    {

        fun showLoading()

        fun showEmpty()

        fun showError()
    }

    interface DetailModel : ScreenContract.ScreenItem, OnBackListener
    {

        fun refresh()

        fun getDetailView(): DetailView

        fun onItemSelected(item: RegisteredPhone?)
    }
}
