/*
 * Gives callers the two views of R.layout.layout_home_position_empty, either by inflating the
 * layout or by wrapping a view already inflated from it. LayoutHomePositionViewBinding also holds
 * an instance of this class as its clEmptyView field. Inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). LayoutHomePositionEmptyBindingImpl supplies both views
 * through the protected constructor.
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
 * Binding for R.layout.layout_home_position_empty. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class LayoutHomePositionEmptyBinding extends ViewDataBinding {
  /**
   * Declared as TextView, so clicks are wired through View's own listener methods.
   */
  @NonNull
  public final android.widget.TextView btnGoPlaceOrder;

  @NonNull
  public final android.widget.LinearLayout llEmptyContent;

  /**
   * Views are matched by position: the TextView first, then the LinearLayout.
   * LayoutHomePositionEmptyBindingImpl passes 0 for _localFieldCount.
   */
  protected LayoutHomePositionEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnGoPlaceOrder,
      android.widget.LinearLayout llEmptyContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoPlaceOrder = btnGoPlaceOrder;
    this.llEmptyContent = llEmptyContent;
  }

  @NonNull
  public static LayoutHomePositionEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomePositionEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomePositionEmptyBinding>inflateInternal(inflater, R.layout.layout_home_position_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomePositionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomePositionEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root view is created detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<LayoutHomePositionEmptyBinding>inflateInternal(inflater, R.layout.layout_home_position_empty, null, false, component);
  }

  public static LayoutHomePositionEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomePositionEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by this layout id and cast to this class, so view is expected to be a
    // layout_home_position_empty root.
    return (LayoutHomePositionEmptyBinding)bind(component, view, R.layout.layout_home_position_empty);
  }
}
