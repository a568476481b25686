/*
 * Guice module that binds MoreMenuPresenter as one shared instance, so its EDD item lookup runs
 * only once.
 */
package com.pridalia.touchbanking

import com.google.inject.AbstractModule
import com.google.inject.Singleton

class StatementsModule : AbstractModule() {
    public override fun configure() {
        bind(MoreMenuPresenter::class.java).`in`(Singleton::class.java)
    }
}
