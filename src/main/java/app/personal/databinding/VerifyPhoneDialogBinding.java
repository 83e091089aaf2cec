/*
 * Exposes the personal_dialog_verify_phone layout's views (a code input, a container, a cancel and
 * a confirm view, and four text views) as public final fields, and offers static factories for
 * that layout. The public inflate and bind overloads fetch DataBindingUtil's default component and
 * forward to deprecated variants. Those variants ask ViewDataBinding to inflate or bind that
 * layout id and cast the result. A concrete subclass supplies the views through the constructor.
 */
package app.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.personal.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class VerifyPhoneDialogBinding extends ViewDataBinding
{
    @NonNull
    public final RTextView btnConfirm;
    @NonNull
    public final RLinearLayout container;
    @NonNull
    public final RTextView btnCancel;
    @NonNull
    public final EditText personalVerifyDialogEtCode;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView btnSendCode;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order and decides the mapping. The first RTextView
     * becomes btnCancel and the second btnConfirm, and the four TextViews go to titleText,
     * btnSendCode, tvPhone and hintText in turn. Same-typed arguments swapped by a caller still
     * compile.
     */
    public VerifyPhoneDialogBinding(Object obj, View view, int localFieldCount, EditText editText, RLinearLayout rLinearLayout, RTextView rTextView, RTextView rTextView2, TextView textView, TextView textView2, TextView textView3, TextView textView4)
    {
        super(obj, view, localFieldCount);
        this.personalVerifyDialogEtCode = editText;
        this.container = rLinearLayout;
        this.btnCancel = rTextView;
        this.btnConfirm = rTextView2;
        this.titleText = textView;
        this.btnSendCode = textView2;
        this.tvPhone = textView3;
        this.hintText = textView4;
    }

    @NonNull
    public static VerifyPhoneDialogBinding inflate(@NonNull LayoutInflater layoutInflater)
    {
        // Produces an unattached hierarchy; the caller must place root.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static VerifyPhoneDialogBinding bind(@NonNull View view)
    {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VerifyPhoneDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z)
    {
        // With z true the root joins viewGroup; otherwise viewGroup only provides layout
        // parameters.
        return inflateWithParent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerifyPhoneDialogBinding bindInternal(@NonNull View view, @Nullable Object obj)
    {
        // Wraps a view already inflated from personal_dialog_verify_phone instead of inflating a
        // new one.
        return (VerifyPhoneDialogBinding) ViewDataBinding.bind(obj, view, R.layout.personal_dialog_verify_phone);
    }

    @Deprecated
    @NonNull
    public static VerifyPhoneDialogBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj)
    {
        return (VerifyPhoneDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_dialog_verify_phone, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static VerifyPhoneDialogBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj)
    {
        // With a null parent and false, no parent layout parameters reach the root.
        return (VerifyPhoneDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_dialog_verify_phone, null, false, obj);
    }
}
