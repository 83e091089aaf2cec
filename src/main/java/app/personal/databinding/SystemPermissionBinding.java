/*
 * Exposes the personal_act_system_permission layout's six menu item views and its title bar as
 * public final fields, and offers static factories for that layout. The public inflate and bind
 * overloads look up DataBindingUtil's default component and forward to deprecated variants. Those
 * variants call ViewDataBinding with the fixed layout id and cast the result.
 * SystemPermissionBindingImpl finds the views and passes them to the constructor.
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

public abstract class SystemPermissionBinding extends ViewDataBinding
{
    @NonNull
    public final PersonalMenuItemView itemBluetoothPermission;
    @NonNull
    public final PersonalMenuItemView itemCameraPermission;
    @NonNull
    public final PersonalMenuItemView itemClipboardPermission;
    @NonNull
    public final PersonalMenuItemView itemLocationPermission;
    @NonNull
    public final PersonalMenuItemView itemPersonalizedRecommendation;
    @NonNull
    public final PersonalMenuItemView itemStoragePermission;
    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Assignment follows position, not parameter names. The fifth view argument, named
     * personalMenuItemView6, becomes itemPersonalizedRecommendation, and the sixth becomes
     * itemStoragePermission. Since all six share one type, a reordered call still compiles.
     */
    public SystemPermissionBinding(Object obj, View view, int localFieldCount, PersonalMenuItemView personalMenuItemView, PersonalMenuItemView personalMenuItemView2, PersonalMenuItemView personalMenuItemView3, PersonalMenuItemView personalMenuItemView4, PersonalMenuItemView personalMenuItemView6, PersonalMenuItemView personalMenuItemView5, CommonTitleBar commonTitleBar)
    {
        super(obj, view, localFieldCount);
        this.itemBluetoothPermission = personalMenuItemView;
        this.itemCameraPermission = personalMenuItemView2;
        this.itemClipboardPermission = personalMenuItemView3;
        this.itemLocationPermission = personalMenuItemView4;
        this.itemPersonalizedRecommendation = personalMenuItemView6;
        this.itemStoragePermission = personalMenuItemView5;
        this.titleBar = commonTitleBar;
    }

    @NonNull
    public static SystemPermissionBinding inflate(@NonNull LayoutInflater layoutInflater)
    {
        // Inflates without a parent and leaves the result unattached; the caller places root.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static SystemPermissionBinding bind(@NonNull View view)
    {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SystemPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z)
    {
        // When z is false, viewGroup only supplies layout parameters and the root stays detached.
        return inflateWithParent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SystemPermissionBinding bindInternal(@NonNull View view, @Nullable Object obj)
    {
        // Binds a view already inflated from personal_act_system_permission rather than inflating
        // a new one.
        return (SystemPermissionBinding) ViewDataBinding.bind(obj, view, R.layout.personal_act_system_permission);
    }

    @Deprecated
    @NonNull
    public static SystemPermissionBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj)
    {
        return (SystemPermissionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_act_system_permission, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static SystemPermissionBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj)
    {
        // With a null parent, no parent layout parameters are applied to the root.
        return (SystemPermissionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_act_system_permission, null, false, obj);
    }
}
