/*
 * Gives typed access to the item selector layout's single text view and offers static factories
 * that inflate that layout or bind a view already built from it. Each factory without a component
 * argument passes DataBindingUtil's default component to its deprecated overload, which calls into
 * ViewDataBinding with R.layout.layout_item_selector.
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
 * Binding for R.layout.layout_item_selector. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class LayoutItemSelectorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSelector;

  /**
   * Called by the implementation class with the TextView it took from binding slot 1.
   * _localFieldCount is the number of observed fields that class tracks, zero there.
   */
  protected LayoutItemSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelector = tvSelector;
  }

  @NonNull
  public static LayoutItemSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag pass through unchanged, so attachToRoot true adds the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSelectorBinding>inflateInternal(inflater, R.layout.layout_item_selector, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // view tree itself.
    return ViewDataBinding.<LayoutItemSelectorBinding>inflateInternal(inflater, R.layout.layout_item_selector, null, false, component);
  }

  public static LayoutItemSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from layout_item_selector; the cast depends
    // on that layout id.
    return (LayoutItemSelectorBinding)bind(component, view, R.layout.layout_item_selector);
  }
}
