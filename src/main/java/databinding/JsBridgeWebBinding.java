/*
 * Abstract binding of h5_act_js_bridge_web that holds the title bar, the progress bar, the
 * BridgeWebView and bdH5Root, the layout's root LinearLayout. H5ActJsBridgeWebBinding extends it,
 * takes these views from its mapBindings array and passes them up through the constructor. The
 * static inflate and bind methods produce the concrete binding for this layout id, using
 * DataBindingUtil's default component when none is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrirel.model.libbase3d.components.CommonTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.workh5.R;

/**
 * Views of the web page screen (layout h5_act_js_bridge_web): the title bar, the loading bar and the bridge web view.
 */
public abstract class JsBridgeWebBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar bdActJsBridgeWebPb;

    /**
     * The subclass fills this from slot 0 of its bindings, the root of the layout.
     */
    @NonNull
    public final LinearLayout bdH5Root;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final BridgeWebView webView;

    public JsBridgeWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar bdActJsBridgeWebPb
            , LinearLayout bdH5Root
            , CommonTitleBar titleBar
            , BridgeWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bdActJsBridgeWebPb = bdActJsBridgeWebPb;
        this.bdH5Root = bdH5Root;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @NonNull
    public static JsBridgeWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent given, attachToRoot decides whether the new root is added to it or only
        // takes its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static JsBridgeWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<JsBridgeWebBinding>inflateInternal(inflater, R.layout.h5_act_js_bridge_web, root, attachToRoot, component);
    }

    @NonNull
    public static JsBridgeWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static JsBridgeWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<JsBridgeWebBinding>inflateInternal(inflater, R.layout.h5_act_js_bridge_web, null, false, component);
    }

    public static JsBridgeWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JsBridgeWebBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an h5_act_js_bridge_web tree for this cast to succeed.
        return (JsBridgeWebBinding) bind(component, view, R.layout.h5_act_js_bridge_web);
    }
}
