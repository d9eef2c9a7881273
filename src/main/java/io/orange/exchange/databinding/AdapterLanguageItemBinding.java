/*
 * Gives typed access to the two child views of the language-item row, plus static factories that
 * either inflate R.layout.adapter_language_item or wrap a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both with this layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.adapter_language_item. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterLanguageItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSelectStatus;

  /**
   * Filled from the view the subclass maps under R.id.tvText, so this field's name does not match
   * the view id.
   */
  @NonNull
  public final android.widget.TextView text;

  /**
   * Only subclasses build this. _localFieldCount goes to the superclass, and the language-item
   * subclass passes 0.
   */
  protected AdapterLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSelectStatus,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectStatus = ivSelectStatus;
    this.text = text;
  }

  /**
   * With attachToRoot true the new view is added to root; root may be null.
   */
  @NonNull
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLanguageItemBinding>inflateInternal(inflater, R.layout.adapter_language_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterLanguageItemBinding>inflateInternal(inflater, R.layout.adapter_language_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static AdapterLanguageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterLanguageItemBinding)bind(component, view, R.layout.adapter_language_item);
  }
}
