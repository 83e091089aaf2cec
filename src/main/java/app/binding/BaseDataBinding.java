/*
 * Abstract binding for the base_include_title layout that holds eleven view references. The
 * constructor receives views that are already located and stores each one in a final field, so
 * callers reach them directly. The static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. When the caller
 * gives no component, they fill in DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseDataBinding extends
        ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout centerContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final LinearLayoutCompat toolbarContainer;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The views are assigned by position, so callers must pass them in exactly this order.
     * Swapping two of the same type, such as leftText and rightText, still compiles but stores the
     * wrong views.
     */
    public BaseDataBinding(Object _bindingComponent,
                           View _root,
                           int _localFieldCount,
                           ImageView leftIcon,
                           ImageView rightIcon,
                           LinearLayout leftContainer,
                           LinearLayout centerContainer,
                           LinearLayout rightContainer,
                           RelativeLayout titleBar,
                           LinearLayoutCompat toolbarContainer,
                           TextView leftText,
                           TextView centerText,
                           TextView rightText,
                           TextView subtitleText) {
        // _localFieldCount is passed on unchanged and sizes the per-field observers that
        // ViewDataBinding keeps.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftContainer = leftContainer;
        this.centerContainer = centerContainer;
        this.rightContainer = rightContainer;
        this.titleBar = titleBar;
        this.toolbarContainer = toolbarContainer;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.subtitleText = subtitleText;
    }

    /**
     * Uses DataBindingUtil's default component; the inflated tree is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot,
                                          @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_include_title, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        // With a null parent and false, the inflated tree comes back detached, and its root's
        // layout params are not resolved against a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_include_title, null, false, component);
    }

    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseDataBinding
    bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseDataBinding
    bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view under the base_include_title layout id and casts the
        // result to this type.
        return (BaseDataBinding) bind(component, view, R.layout.base_include_title);
    }
}
