/*
 * Gives typed access to the single TextView of the text-item layout. An instance is created either
 * by inflating R.layout.adapter_text_item through an inflate overload or by calling bind on a view
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call the ViewDataBinding
 * helpers.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

/**
 * Binding for R.layout.adapter_text_item. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterTextItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemText;

  protected AdapterTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  @NonNull
  public static AdapterTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, root is used only for layout
    // parameters.
    return ViewDataBinding.<AdapterTextItemBinding>inflateInternal(inflater, R.layout.adapter_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root's own layout parameters are not applied.
    return ViewDataBinding.<AdapterTextItemBinding>inflateInternal(inflater, R.layout.adapter_text_item, null, false, component);
  }

  public static AdapterTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view is of another class.
    return (AdapterTextItemBinding)bind(component, view, R.layout.adapter_text_item);
  }
}
