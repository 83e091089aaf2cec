/*
 * Exposes the personal_act_privacy layout's four menu item views and its title bar as public final
 * fields, and provides static factories to inflate or bind that layout. The public overloads fetch
 * DataBindingUtil's default component and forward to deprecated variants. Those variants call
 * ViewDataBinding with the fixed layout id and cast the result to this type. PrivacyBindingImpl
 * builds the instance and supplies the views through the constructor.
 */
package app.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.ixrirel.model.personal.R;
import com.ixrirel.model.personal.widgets.PersonalMenuItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *  隐私
 */
public abstract class PersonalPrivacyBinding extends ViewDataBinding
{
    @NonNull
    public final PersonalMenuItemView personalizedRecommendationSwitch;
    @NonNull
    public final PersonalMenuItemView itemPrivacyPolicy;
    @NonNull
    public final PersonalMenuItemView itemSystemPermissionManager;
    @NonNull
    public final PersonalMenuItemView itemUserAgreement;
    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * All four menu items share one type, so the compiler cannot catch a swapped argument.
     * Position alone decides the mapping: the first becomes personalizedRecommendationSwitch,
     * followed by privacy policy, permission manager and user agreement.
     */
    public PersonalPrivacyBinding(Object obj, View view, int localFieldCount, PersonalMenuItemView personalMenuItemView, PersonalMenuItemView personalMenuItemView2, PersonalMenuItemView personalMenuItemView3, PersonalMenuItemView personalMenuItemView4, CommonTitleBar commonTitleBar)
    {
        super(obj, view, localFieldCount);
        this.personalizedRecommendationSwitch = personalMenuItemView;
        this.itemPrivacyPolicy = personalMenuItemView2;
        this.itemSystemPermissionManager = personalMenuItemView3;
        this.itemUserAgreement = personalMenuItemView4;
        this.titleBar = commonTitleBar;
    }

    @NonNull
    public static PersonalPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater)
    {
        // Returns a hierarchy attached to nothing, so the caller must add root to a window or
        // parent.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalPrivacyBinding bind(@NonNull View view)
    {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonalPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z)
    {
        return inflateWithParent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalPrivacyBinding bindInternal(@NonNull View view, @Nullable Object obj)
    {
        // Wraps a view that was already inflated from personal_act_privacy instead of inflating a
        // new one.
        return (PersonalPrivacyBinding) ViewDataBinding.bind(obj, view, R.layout.personal_act_privacy);
    }

    @Deprecated
    @NonNull
    public static PersonalPrivacyBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj)
    {
        return (PersonalPrivacyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_act_privacy, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static PersonalPrivacyBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj)
    {
        // With a null parent, the inflater applies no parent layout parameters to the root.
        return (PersonalPrivacyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_act_privacy, null, false, obj);
    }
}
