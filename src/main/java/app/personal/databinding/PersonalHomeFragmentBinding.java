/*
 * Holds typed references to the views of the personal_home_fragment layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent() filled in. Those twins resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type. The
 * class is abstract, so callers reach the views only through the object those factories return.
 * Every view field is final and is set once in the constructor.
 */
package app.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.personal.R;
import com.pelmebex.beauty.textview.IconTextView;
import com.pelmebex.bridge.banner.GioBannerV2;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Declares no bindable variables, getters or setters, so this binding serves only as a typed view
 * lookup for the layout.
 */
public abstract class PersonalHomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final GioBannerV2 cardBanner;

    @NonNull
    public final RLinearLayout clModelManager;

    @NonNull
    public final ConstraintLayout clNotificationIcon;

    @NonNull
    public final RLinearLayout clService;

    @NonNull
    public final IconTextView itemCommonProblem;

    @NonNull
    public final IconTextView itemDevices;

    @NonNull
    public final IconTextView itemFavorites;

    @NonNull
    public final IconTextView itemFeedback;

    @NonNull
    public final IconTextView itemFeedbackUnread;

    @NonNull
    public final IconTextView itemGuide;

    @NonNull
    public final IconTextView itemInvitePrint;

    @NonNull
    public final ImageView itemInvitePrintMaterial;

    @NonNull
    public final IconTextView itemModelCreateRecord;

    @NonNull
    public final IconTextView itemMyDoodle;

    @NonNull
    public final IconTextView itemMyDownload;

    @NonNull
    public final IconTextView itemShop;

    @NonNull
    public final RImageView ivAvatar;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final RImageView ivWechat;

    @NonNull
    public final LinearLayout layoutToolbar;

    @NonNull
    public final LinearLayout layoutUserInfo;

    @NonNull
    public final RConstraintLayout llTopModel;

    @NonNull
    public final IconTextView personalIcCustomerService;

    @NonNull
    public final IconTextView personalIcPrinterRecord;

    @NonNull
    public final RTextView tvMessageCount;

    @NonNull
    public final TextView tvModelManager;

    @NonNull
    public final TextView tvService;

    @NonNull
    public final TextView tvUserDesc;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final RView vPoint;

    /**
     * The view parameters must arrive in exactly this order because the subclass passes them
     * positionally. Many share a type, such as the IconTextView items, so a swapped argument would
     * still compile and quietly put the wrong view in a field. _localFieldCount is handed to
     * ViewDataBinding unchanged.
     */
    public PersonalHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        GioBannerV2 cardBanner, RLinearLayout clModelManager, ConstraintLayout clNotificationIcon,
        RLinearLayout clService, IconTextView itemCommonProblem, IconTextView itemDevices,
        IconTextView itemFavorites, IconTextView itemFeedback, IconTextView itemFeedbackUnread,
        IconTextView itemGuide, IconTextView itemInvitePrint, ImageView itemInvitePrintMaterial,
        IconTextView itemModelCreateRecord, IconTextView itemMyDoodle, IconTextView itemMyDownload,
        IconTextView itemShop, RImageView ivAvatar, ImageView ivNotification, ImageView ivSettings,
        RImageView ivWechat, LinearLayout layoutToolbar, LinearLayout layoutUserInfo,
        RConstraintLayout llTopModel, IconTextView personalIcCustomerService,
        IconTextView personalIcPrinterRecord, RTextView tvMessageCount, TextView tvModelManager,
        TextView tvService, TextView tvUserDesc, TextView tvUsername, RView vPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBanner = cardBanner;
        this.clModelManager = clModelManager;
        this.clNotificationIcon = clNotificationIcon;
        this.clService = clService;
        this.itemCommonProblem = itemCommonProblem;
        this.itemDevices = itemDevices;
        this.itemFavorites = itemFavorites;
        this.itemFeedback = itemFeedback;
        this.itemFeedbackUnread = itemFeedbackUnread;
        this.itemGuide = itemGuide;
        this.itemInvitePrint = itemInvitePrint;
        this.itemInvitePrintMaterial = itemInvitePrintMaterial;
        this.itemModelCreateRecord = itemModelCreateRecord;
        this.itemMyDoodle = itemMyDoodle;
        this.itemMyDownload = itemMyDownload;
        this.itemShop = itemShop;
        this.ivAvatar = ivAvatar;
        this.ivNotification = ivNotification;
        this.ivSettings = ivSettings;
        this.ivWechat = ivWechat;
        this.layoutToolbar = layoutToolbar;
        this.layoutUserInfo = layoutUserInfo;
        this.llTopModel = llTopModel;
        this.personalIcCustomerService = personalIcCustomerService;
        this.personalIcPrinterRecord = personalIcPrinterRecord;
        this.tvMessageCount = tvMessageCount;
        this.tvModelManager = tvModelManager;
        this.tvService = tvService;
        this.tvUserDesc = tvUserDesc;
        this.tvUsername = tvUsername;
        this.vPoint = vPoint;
    }

    /**
     * Builds a fresh, unattached copy of the layout. It delegates to the two-argument overload,
     * which passes a null parent and attachToRoot false.
     */
    @NonNull
    public static PersonalHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Because the parent is null, no parent layout parameters are applied to the inflated root.
     * Use the three-argument overload when the view will be placed in a container.
     */
    @Deprecated
    @NonNull
    public static PersonalHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PersonalHomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.personal_home_fragment, null, false, component);
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, a non-null root only
     * supplies layout parameters and the view stays detached.
     */
    @NonNull
    public static PersonalHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersonalHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast is unchecked, so the binding returned for R.layout.personal_home_fragment must
        // belong to this class hierarchy or a ClassCastException is thrown.
        return (PersonalHomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.personal_home_fragment, root, attachToRoot, component);
    }

    /**
     * Wraps a view that was already inflated from personal_home_fragment instead of inflating a
     * new one, supplying the default component to the two-argument overload.
     */
    public static PersonalHomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed along with the view so the binding for this particular layout is
        // produced. The result is cast the same way as in the inflate factories.
        return (PersonalHomeFragmentBinding) ViewDataBinding.bind(component, view, R.layout.personal_home_fragment);
    }
}
