/*
 * Function object that returns the activity's default ViewModelProvider.Factory every time it is
 * invoked.
 */
package com.ixrirel.model.model.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ModelWebGcodeViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
