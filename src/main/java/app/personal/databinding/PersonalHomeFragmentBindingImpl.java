/*
 * Concrete binding for personal_home_fragment that finds its 32 views, the root plus 31 views with
 * ids, in one pass and hands them to the abstract parent. The static sViewsWithIds table maps each
 * view id to a slot in the array that ViewDataBinding.mapBindings fills. The three-argument
 * constructor then casts the slots to their view types in the parent's parameter order. The layout
 * has no variables or observed fields, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings just clears that flag.
 */
package app.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.personal.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PersonalHomeFragmentBindingImpl extends PersonalHomeFragmentBinding {

    /**
     * No included layouts are declared, so mapBindings receives null here and resolves only the
     * ids listed in sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are indexes into the bindings array. Slot 0 holds the root, so
     * the numbering starts at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The top-level ConstraintLayout, taken from slot 0 and kept here rather than passed to the
     * parent constructor.
     */
    @NonNull
    public final ConstraintLayout root;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index read in the three-argument constructor. For
        // example, iv_settings is slot 2 and bindings[2] becomes the ivSettings argument. Changing
        // the number on only one side binds the wrong view or fails the cast.
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.iv_settings, 2);
        sViewsWithIds.put(R.id.v_point, 3);
        sViewsWithIds.put(R.id.cl_notification_icon, 4);
        sViewsWithIds.put(R.id.iv_notification, 5);
        sViewsWithIds.put(R.id.tv_message_count, 6);
        sViewsWithIds.put(R.id.layout_user_info, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.tv_username, 9);
        sViewsWithIds.put(R.id.tv_user_desc, 10);
        sViewsWithIds.put(R.id.ll_top_model, 11);
        sViewsWithIds.put(R.id.item_shop, 12);
        sViewsWithIds.put(R.id.item_invite_print, 13);
        sViewsWithIds.put(R.id.item_invite_print_material, 14);
        sViewsWithIds.put(R.id.item_favorites, 15);
        sViewsWithIds.put(R.id.item_devices, 16);
        sViewsWithIds.put(R.id.card_banner, 17);
        sViewsWithIds.put(R.id.cl_model_manager, 18);
        sViewsWithIds.put(R.id.tv_model_manager, 19);
        sViewsWithIds.put(R.id.personal_ic_printer_record, 20);
        sViewsWithIds.put(R.id.item_model_create_record, 21);
        sViewsWithIds.put(R.id.item_my_download, 22);
        sViewsWithIds.put(R.id.item_my_doodle, 23);
        sViewsWithIds.put(R.id.cl_service, 24);
        sViewsWithIds.put(R.id.tv_service, 25);
        sViewsWithIds.put(R.id.item_guide, 26);
        sViewsWithIds.put(R.id.item_common_problem, 27);
        sViewsWithIds.put(R.id.item_feedback, 28);
        sViewsWithIds.put(R.id.item_feedback_unread, 29);
        sViewsWithIds.put(R.id.personal_ic_customer_service, 30);
        sViewsWithIds.put(R.id.iv_wechat, 31);
    }

    /**
     * The count 32 sizes the array that mapBindings fills: index 0 for the root plus slots 1 to 31
     * from sViewsWithIds. It must stay one more than the highest slot number in the table.
     */
    public PersonalHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 as the local field count because nothing observable is watched. The casts follow
     * the parent's parameter order, not slot order, so bindings[17] comes first as cardBanner.
     */
    public PersonalHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelmebex.bridge.banner.GioBannerV2) bindings[17]
            , (com.ruffian.library.widget.RLinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ruffian.library.widget.RLinearLayout) bindings[24]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[27]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[16]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[15]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[28]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[29]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[26]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[21]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[23]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[22]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[12]
            , (com.ruffian.library.widget.RImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.ruffian.library.widget.RImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[11]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[30]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[20]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.ruffian.library.widget.RView) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root, so that setRootTag can record this binding on
        // the root view in its place.
        this.root.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings reports true until executeBindings
        // has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses. Any non-zero value means work is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which invalidateAll and executeBindings also change under
        // the same monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, since this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is never a
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag; with no expressions in the layout, there are no view
        // updates to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
