/*
 * Abstract binding of bd_item_gio_banner_member that holds the banner image, the join icon and two
 * labels as final fields, set once by a subclass constructor. The static inflate overloads build
 * the view tree and its binding together through inflateInternal. The bind overloads wrap a tree
 * that already exists. Overloads without a component fall back to DataBindingUtil's default.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.R;

/**
 * Views of a member banner page: the picture, the join icon, and the live and time labels.
 */
public abstract class GioBannerMemberBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView bannerImage;

    @NonNull
    public final android.widget.ImageView joinIv;

    @NonNull
    public final android.widget.TextView liveTv;

    @NonNull
    public final android.widget.TextView timeTv;

    /**
     * Takes the views in the order the concrete subclass pulls them from its mapBindings array;
     * the count of observed fields goes straight to ViewDataBinding.
     */
    public GioBannerMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView bannerImage
            , android.widget.ImageView joinIv
            , android.widget.TextView liveTv
            , android.widget.TextView timeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.joinIv = joinIv;
        this.liveTv = liveTv;
        this.timeTv = timeTv;
    }

    @NonNull
    public static GioBannerMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GioBannerMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies the layout params of the new view.
        return ViewDataBinding.<GioBannerMemberBinding>inflateInternal(inflater, R.layout.bd_item_gio_banner_member, root, attachToRoot, component);
    }

    @NonNull
    public static GioBannerMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GioBannerMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GioBannerMemberBinding>inflateInternal(inflater, R.layout.bd_item_gio_banner_member, null, false, component);
    }

    public static GioBannerMemberBinding bind(@NonNull View view) {
        // Builds a binding for a tree already inflated from bd_item_gio_banner_member, without
        // inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GioBannerMemberBinding bind(@NonNull View view, @Nullable Object component) {
        return (GioBannerMemberBinding) bind(component, view, R.layout.bd_item_gio_banner_member);
    }
}
