/*
 * Finds the views of the tool-kit layout and hands them to ActToolKitBinding. A static id-to-slot
 * table tells mapBindings where each view goes in a 14-entry array. The constructor casts those
 * entries into the parent's fields, clears the root tag and schedules a first rebind. No variables
 * or expressions are bound, so invalidateAll sets the dirty flag and executeBindings clears it
 * without updating any view.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;

public class ActToolKitBindingImpl extends ActToolKitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 13 map each view id to its index in the bindings array. Slot 0 is left for
        // the root view, which is why mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_normal, 2);
        sViewsWithIds.put(R.id.layout_text_model, 3);
        sViewsWithIds.put(R.id.layout_image_model, 4);
        sViewsWithIds.put(R.id.layout_text_stamp, 5);
        sViewsWithIds.put(R.id.layout_placard_model, 6);
        sViewsWithIds.put(R.id.layout_model_import, 7);
        sViewsWithIds.put(R.id.layout_record_model, 8);
        sViewsWithIds.put(R.id.ll_check, 9);
        sViewsWithIds.put(R.id.layout_placard_model_check, 10);
        sViewsWithIds.put(R.id.layout_text_stamp_check, 11);
        sViewsWithIds.put(R.id.layout_record_model_check, 12);
        sViewsWithIds.put(R.id.layout_model_import_check, 13);
    }

    public ActToolKitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActToolKitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must agree with sViewsWithIds; for example, R.id.layout_image_model was
        // put at 4 and bindings[4] is passed as layoutImageModel. A mismatch between differently
        // typed views fails the cast, while a swap between two ImageViews silently puts a view in
        // the wrong field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[13]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixrirel.model.libbase3d.components.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings reports true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the method reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
