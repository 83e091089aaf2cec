/*
 * Exposes the personal_act_setting layout's views (six menu items, a title bar, a sign-out text
 * and a version text) as public final fields, and offers static factories for that layout. The
 * public inflate and bind overloads fetch DataBindingUtil's default component and pass it to
 * deprecated variants. Those variants call ViewDataBinding with the fixed layout id and cast the
 * result. SettingBindingImpl locates the views and supplies them through the constructor.
 */
package app.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.ixrirel.model.personal.R;
import com.ixrirel.model.personal.widgets.PersonalMenuItemView;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 设置
 */
public abstract class SettingBinding extends ViewDataBinding
{
    @NonNull
    public final PersonalMenuItemView itemAccount;
    @NonNull
    public final PersonalMenuItemView itemCache;
    @NonNull
    public final PersonalMenuItemView itemMessage;
    @NonNull
    public final PersonalMenuItemView itemPrivacy;
    @NonNull
    public final PersonalMenuItemView itemProfile;
    /**
     * itemVersion and tvVersion are two separate views, which SettingBindingImpl fills from
     * different slots.
     */
    @NonNull
    public final PersonalMenuItemView itemVersion;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final RTextView tvPersonalSignOut;
    @NonNull
    public final TextView tvVersion;

    /**
     * The six menu item parameters share one type, so a swapped argument compiles silently.
     * Position alone decides the mapping, from itemAccount through itemVersion, in the order
     * assigned below.
     */
    public SettingBinding(Object obj, View view, int localFieldCount, PersonalMenuItemView personalMenuItemView, PersonalMenuItemView personalMenuItemView2, PersonalMenuItemView personalMenuItemView3, PersonalMenuItemView personalMenuItemView4, PersonalMenuItemView personalMenuItemView5, PersonalMenuItemView personalMenuItemView6, CommonTitleBar commonTitleBar, RTextView rTextView, TextView textView)
    {
        super(obj, view, localFieldCount);
        this.itemAccount = personalMenuItemView;
        this.itemCache = personalMenuItemView2;
        this.itemMessage = personalMenuItemView3;
        this.itemPrivacy = personalMenuItemView4;
        this.itemProfile = personalMenuItemView5;
        this.itemVersion = personalMenuItemView6;
        this.titleBar = commonTitleBar;
        this.tvPersonalSignOut = rTextView;
        this.tvVersion = textView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater layoutInflater)
    {
        // Yields an unattached hierarchy that the caller must place.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingBinding bind(@NonNull View view)
    {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z)
    {
        // z true attaches the root to viewGroup; z false only uses viewGroup for layout
        // parameters.
        return inflateWithParent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingBinding bindInternal(@NonNull View view, @Nullable Object obj)
    {
        // Wraps a view already inflated from personal_act_setting instead of inflating again.
        return (SettingBinding) ViewDataBinding.bind(obj, view, R.layout.personal_act_setting);
    }

    @Deprecated
    @NonNull
    public static SettingBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj)
    {
        return (SettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_act_setting, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static SettingBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj)
    {
        // With a null parent and false, the root gets no layout parameters from a parent.
        return (SettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_act_setting, null, false, obj);
    }
}
