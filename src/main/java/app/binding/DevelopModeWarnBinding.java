/*
 * Abstract binding for the base_act_develop_mode_warn layout that holds seven view references:
 * TextViews, ImageViews and one EditText. The constructor stores views that are already located.
 * The static inflate and bind overloads route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. Overloads without a component argument fill in
 * DataBindingUtil's default component. The two paths differ only in where the view tree comes
 * from: a fresh inflation or an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DevelopModeWarnBinding extends
        ViewDataBinding {
    @NonNull
    public final TextView deviceDebugText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView hintImage;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView titleText;

    /**
     * The seven views are taken by position and must come in this order. Several share the
     * TextView or ImageView type, so a swapped pair still compiles.
     */
    public DevelopModeWarnBinding(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  TextView deviceDebugText,
                                  TextView hintText,
                                  ImageView iconImage,
                                  ImageView hintImage,
                                  TextView okButton,
                                  EditText passwordInput,
                                  TextView titleText) {
        // _localFieldCount passes straight through to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceDebugText = deviceDebugText;
        this.hintText = hintText;
        this.iconImage = iconImage;
        this.hintImage = hintImage;
        this.okButton = okButton;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
    }

    /**
     * Inflates base_act_develop_mode_warn under root with the default component; attachToRoot
     * decides whether the tree is added to root.
     */
    @NonNull
    public static DevelopModeWarnBinding
    inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DevelopModeWarnBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_act_develop_mode_warn, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DevelopModeWarnBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates detached with no parent, so the root's layout params are not applied against
        // any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_act_develop_mode_warn, null, false, component);
    }

    @NonNull
    public static DevelopModeWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DevelopModeWarnBinding
    bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DevelopModeWarnBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        // Binds an existing view tree under this layout id and casts the result to this type.
        return (DevelopModeWarnBinding) bind(component, view, R.layout.base_act_develop_mode_warn);
    }
}
