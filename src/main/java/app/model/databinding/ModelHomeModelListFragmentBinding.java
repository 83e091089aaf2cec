/*
 * Abstract binding for the model list fragment that holds four view references and the nullable
 * modelEmpty and modelLoading variables. A concrete subclass passes the views to the constructor
 * and implements both setters. The getters only return the stored values. Every static inflate and
 * bind overload ends in inflateInternal or bind with the fragment layout, and uses
 * DataBindingUtil's default component when none is given.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrirel.model.model.R;
import com.pelmebex.event.expose.ExposeRecyclerView;
import com.pelmebex.loading.AVLoadingIndicatorView;

/**
 * Binding contract for the model list fragment layout; subclasses supply the setters that push
 * modelEmpty and modelLoading into view visibility.
 */
public abstract class ModelHomeModelListFragmentBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView ivEmpty;
	@NonNull
	public final AVLoadingIndicatorView loading;
	@NonNull
	public final ExposeRecyclerView rvModels;
	@NonNull
	public final TextView tvLoading;
	/**
	 * Nullable Boolean; a null value is treated as false when bindings run, so the empty view is
	 * hidden.
	 */
	@Bindable
	protected Boolean modelEmpty;
	/**
	 * Nullable like modelEmpty. When bindings run, null counts as false and the loading container
	 * is hidden.
	 */
	@Bindable
	protected Boolean modelLoading;
	/**
	 * _localFieldCount is forwarded unchanged to ViewDataBinding. The concrete binding passes 0
	 * because it observes no fields.
	 */
	public ModelHomeModelListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivEmpty, AVLoadingIndicatorView loading, ExposeRecyclerView rvModels, TextView tvLoading) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivEmpty = ivEmpty;
		this.loading = loading;
		this.rvModels = rvModels;
		this.tvLoading = tvLoading;
	}

	/**
	 * Implementations must mark this variable dirty and request a rebind, otherwise the new value
	 * is never applied to the views.
	 */
	public abstract void setModelEmpty(@Nullable Boolean modelEmpty);

	@Nullable
	public Boolean getModelEmpty() {
		return modelEmpty;
	}

	/**
	 * Same contract as setModelEmpty. Implementations set their own dirty bit and request a
	 * rebind.
	 */
	public abstract void setModelLoading(@Nullable Boolean modelLoading);

	@Nullable
	public Boolean getModelLoading() {
		return modelLoading;
	}

	@NonNull
	public static ModelHomeModelListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		// root is null and attachToRoot is false on this path, so the caller must attach the
		// returned root view.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Every inflate and bind overload resolves to the same layout resource, so the cast to this
	 * type holds only while that layout declares this binding.
	 */
	@Deprecated
	@NonNull
	public static ModelHomeModelListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (ModelHomeModelListFragmentBinding)inflateInternal(inflater, R.layout.model_home_model_list_fragment, null, false, component);
	}

	@NonNull
	public static ModelHomeModelListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot true, the inflated view is added to root during inflation.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ModelHomeModelListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ModelHomeModelListFragmentBinding)inflateInternal(inflater, R.layout.model_home_model_list_fragment, root, attachToRoot, component);
	}

	/**
	 * Binds an already inflated view; the view must come from the model list fragment layout, or
	 * the cast fails.
	 */
	public static ModelHomeModelListFragmentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ModelHomeModelListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
		// Nothing is inflated here. The binding is built over the view tree that is passed in.
		return (ModelHomeModelListFragmentBinding)bind(component, view, R.layout.model_home_model_list_fragment);
	}
}
