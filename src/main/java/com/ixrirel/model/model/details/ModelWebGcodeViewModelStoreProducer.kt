/*
 * Function object returning the activity's ViewModelStore, which ties the ViewModels to that
 * activity.
 */
package com.ixrirel.model.model.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ModelWebGcodeViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
