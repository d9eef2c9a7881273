/*
 * Declares handles to one position row and static factories that inflate or bind the position
 * layout. The row's views are the name, open price, change, profit-and-loss and type texts, all of
 * them TextViews. Each factory hands the layout id to ViewDataBinding, using the default component
 * when none is passed.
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
 * Binding for R.layout.adapter_home_position. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterHomePositionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView openPrice;

  @NonNull
  public final android.widget.TextView tvChange;

  @NonNull
  public final android.widget.TextView tvProfitAndLoss;

  @NonNull
  public final android.widget.TextView type;

  /**
   * All five views are TextViews, so a subclass may pass any TextView slot in any position without
   * a compile error. Only the order decides which view lands in which field.
   */
  protected AdapterHomePositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView name,
      android.widget.TextView openPrice,
      android.widget.TextView tvChange,
      android.widget.TextView tvProfitAndLoss,
      android.widget.TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.openPrice = openPrice;
    this.tvChange = tvChange;
    this.tvProfitAndLoss = tvProfitAndLoss;
    this.type = type;
  }

  /**
   * attachToRoot true adds the row to root at once, and the binding is returned either way.
   */
  @NonNull
  public static AdapterHomePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding creation to ViewDataBinding with the position row's layout
    // id.
    return ViewDataBinding.<AdapterHomePositionBinding>inflateInternal(inflater, R.layout.adapter_home_position, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the row's own layout params are not applied until it is
    // added to a parent.
    return ViewDataBinding.<AdapterHomePositionBinding>inflateInternal(inflater, R.layout.adapter_home_position, null, false, component);
  }

  public static AdapterHomePositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomePositionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of the position row layout.
    return (AdapterHomePositionBinding)bind(component, view, R.layout.adapter_home_position);
  }
}
