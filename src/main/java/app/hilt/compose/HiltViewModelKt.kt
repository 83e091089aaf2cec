/*
 * Resolves a ViewModel from a ViewModelStoreOwner inside Compose, going through Hilt's factory
 * when the owner supplies a default factory. hiltViewModel takes the owner from
 * LocalViewModelStoreOwner unless one is passed, asks createViewModelFactory for a factory, and
 * hands the owner's default creation extras to viewModel. Owners without a default factory get a
 * null factory and CreationExtras.Empty.
 */
package app.hilt.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.HiltViewModelFactory

/**
 * PublishedApi lets the public inline hiltViewModel call this internal function. A null result
 * leaves viewModel to pick its own default factory.
 */
@PublishedApi
@Composable
internal fun createViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    return if (owner is HasDefaultViewModelProviderFactory) {
        HiltViewModelFactory(
            context = LocalContext.current,
            delegateFactory = owner.defaultViewModelProviderFactory
        )
    } else {
        null
    }
}

/**
 * Reified VM lets VM::class.java be read at the call site. The key separates several instances of
 * one class within the same store.
 */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    owner: ViewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException(
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    ),
    key: String? = null
): VM = viewModel(
    modelClass = VM::class.java,
    viewModelStoreOwner = owner,
    key = key,
    factory = createViewModelFactory(owner),
    extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
)
