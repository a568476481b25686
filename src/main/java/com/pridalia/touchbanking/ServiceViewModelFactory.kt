/*
 * Lets a ViewModelProvider obtain each requested ViewModel class from ServiceLocator instead of
 * constructing it.
 */
package com.pridalia.touchbanking

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import nz.co.lorvario.toolkit.core.module.ServiceLocator

class ServiceViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ServiceLocator.getInstance(modelClass)
}
