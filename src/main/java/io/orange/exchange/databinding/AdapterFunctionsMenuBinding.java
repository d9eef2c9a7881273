/*
 * Gives typed access to the icon and title of the adapter_functions_menu layout, with static
 * factories that inflate the layout or bind an existing view. Overloads without a component
 * forward DataBindingUtil's default component to their deprecated twins, which cast the library's
 * ViewDataBinding to this type. Both view fields are final and are set once in the constructor.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class AdapterFunctionsMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  public AdapterFunctionsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView title) {
    // The base class is initialised before the icon and title references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static AdapterFunctionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFunctionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, and the cast depends on this layout id mapping to this
    // binding type.
    return (AdapterFunctionsMenuBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.adapter_functions_menu, null, false, component);
  }

  @NonNull
  public static AdapterFunctionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFunctionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree joins root only when attachToRoot is true. Otherwise root only supplies
    // layout parameters.
    return (AdapterFunctionsMenuBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.adapter_functions_menu, root, attachToRoot, component);
  }

  public static AdapterFunctionsMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFunctionsMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a tree inflated from adapter_functions_menu.
    return (AdapterFunctionsMenuBinding) ViewDataBinding.bind(component, view, R.layout.adapter_functions_menu);
  }
}
