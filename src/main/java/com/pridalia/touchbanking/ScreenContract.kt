package com.pridalia.touchbanking

/**
 * Generic link that lets a screen view attach its PresenterBase-derived item.
 */
interface ScreenContract {
    interface ScreenCallback<T : ScreenContract.ScreenItem> {
        fun attach(item : T )
    }

    interface ScreenItem : PresenterBase
}
