/*
 * Binding type with no view fields. Subclasses pass the component, the root and a local field
 * count straight to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for compose_act_placeholder, the empty layout under a Compose screen.
 */
public abstract class ComposeActPlaceholderBinding extends ViewDataBinding {

    protected ComposeActPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
