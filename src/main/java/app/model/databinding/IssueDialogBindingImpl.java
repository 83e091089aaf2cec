/*
 * Binds a RelativeLayout-rooted dialog layout with eight views, from iv_close to btn_submit, to
 * PrintFeedbackDialogBinding. The View constructor maps them into a 9-slot array with slot 0 as
 * the root, and the array constructor casts and forwards them. invalidateAll sets the only state,
 * dirtyFlags, which executeBindings later clears. All access to that flag happens under the
 * instance lock.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrirel.model.model.R;
import com.ixrirel.model.model.widgets.CustomCheckBox;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public class IssueDialogBindingImpl extends PrintFeedbackDialogBinding {

    //没有包含的布局
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    //视图id到绑定数组下标的映射
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_close, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.cb_machine_issue, 3);
        viewIds.put(R.id.cb_model_broken, 4);
        viewIds.put(R.id.cb_model_shift, 5);
        viewIds.put(R.id.cb_model_line, 6);
        viewIds.put(R.id.et_other_issue, 7);
        viewIds.put(R.id.btn_submit, 8);
    }
    //这里是根节点
    @NonNull
    public final RelativeLayout root;
    //待处理的绑定标记
    public long dirtyFlags = -1L;

    //先映射视图，再创建绑定
    public IssueDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids put into viewIds, whose highest slot is 8 (btn_submit).
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    //参数 bindings 是映射出的视图数组
    public IssueDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 (btn_submit) is cast to RTextView and passed first. Slots 6 and 5 are passed in
        // that order, so cb_model_line comes before cb_model_shift among the four CustomCheckBox
        // arguments. The parent constructor's positions decide which field each view lands in.
        super(bindingComponent, root, 0
                , (RTextView) bindings[8]
                , (CustomCheckBox) bindings[3]
                , (CustomCheckBox) bindings[4]
                , (CustomCheckBox) bindings[6]
                , (CustomCheckBox) bindings[5]
                , (REditText) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // This root is a RelativeLayout, unlike the ConstraintLayout roots of the other bindings
        // in this document. A layout whose root is another type makes this cast throw
        // ClassCastException.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        //使无效
        invalidateAll();
    }

    //重写方法
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Runs after the lock is released, so the base class's scheduling work does not hold this
        // instance's lock.
        requestRebind();
    }
    //重写方法
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    //重写方法，空置，流程有触发，但是无任何作用
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the base class the change does not affect this binding, so no rebind
        // follows.
        return false;
    }
    //重写方法，空置，总是返回true
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    //重写方法，清除待处理标记
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag only; no view is written. hasPendingBindings returns false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }
}
