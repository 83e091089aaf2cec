/*
 * Gives typed access to three views of the personal_act_nick_setting layout (an edit field, a
 * title bar and a counter text view) and offers static factories that return an instance. The
 * public inflate and bind overloads fetch DataBindingUtil's default component and forward to the
 * deprecated variants. Those variants ask ViewDataBinding to inflate or bind this one layout id
 * and cast the result to this type. A concrete subclass locates the views and passes them to the
 * constructor.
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
import com.ruffian.library.widget.REditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 个人信息 -- 昵称设置
 */
public abstract class NickSettingBinding extends ViewDataBinding
{
    @NonNull
    public final REditText nicknameEdit;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView countText;

    /**
     * Views are assigned by position, so a subclass must pass the edit field, the title bar and
     * the text view in exactly this order.
     */
    public NickSettingBinding(Object obj, View view, int localFieldCount, REditText rEditText, CommonTitleBar commonTitleBar, TextView textView)
    {
       super(obj, view, localFieldCount);
        this.nicknameEdit = rEditText;
        this.titleBar = commonTitleBar;
        this.countText = textView;
    }

    @NonNull
    public static NickSettingBinding inflate(@NonNull LayoutInflater layoutInflater)
    {
        // Inflates with no parent and leaves the result unattached, so the caller must place root
        // itself.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static NickSettingBinding bind(@NonNull View view)
    {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NickSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z)
    {
        // With z true the root is added to viewGroup; with z false viewGroup only supplies layout
        // parameters.
        return inflateWithParent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NickSettingBinding bindInternal(@NonNull View view, @Nullable Object obj)
    {
        // The layout id tells ViewDataBinding which binding to build, and the cast assumes that
        // binding extends this class.
        return (NickSettingBinding) ViewDataBinding.bind(obj, view, R.layout.personal_act_nick_setting);
    }

    @Deprecated
    @NonNull
    public static NickSettingBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj)
    {
        return (NickSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_act_nick_setting, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static NickSettingBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj)
    {
        return (NickSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_act_nick_setting, null, false, obj);
    }
}
