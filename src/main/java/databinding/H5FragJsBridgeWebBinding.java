/*
 * Abstract binding of h5_frag_js_bridge_web that gives typed access to the page FrameLayout, the
 * ProgressBar and the BridgeWebView. A concrete subclass finds these views and passes them to the
 * constructor, where they become final fields. Callers get one through inflate, which builds the
 * view tree, or through bind, which wraps an existing tree. Both paths resolve to this layout id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.workh5.R;

/**
 * Views of the web fragment (layout h5_frag_js_bridge_web): the page container, the loading bar and the bridge web view.
 */
public abstract class H5FragJsBridgeWebBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar bdActJsBridgeWebPb;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final BridgeWebView webView;

    public H5FragJsBridgeWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar bdActJsBridgeWebPb
            , FrameLayout container
            , BridgeWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bdActJsBridgeWebPb = bdActJsBridgeWebPb;
        this.container = container;
        this.webView = webView;
    }

    @NonNull
    public static H5FragJsBridgeWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on, so inflating with and without a component shares one
        // code path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static H5FragJsBridgeWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<H5FragJsBridgeWebBinding>inflateInternal(inflater, R.layout.h5_frag_js_bridge_web, root, attachToRoot, component);
    }

    @NonNull
    public static H5FragJsBridgeWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static H5FragJsBridgeWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the same layout with no parent, so the binding's root is detached and its XML
        // layout params wait until it is added somewhere.
        return ViewDataBinding.<H5FragJsBridgeWebBinding>inflateInternal(inflater, R.layout.h5_frag_js_bridge_web, null, false, component);
    }

    public static H5FragJsBridgeWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static H5FragJsBridgeWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when view is the root inflated from h5_frag_js_bridge_web, so the mapper
        // creates this binding type for it.
        return (H5FragJsBridgeWebBinding) bind(component, view, R.layout.h5_frag_js_bridge_web);
    }
}
