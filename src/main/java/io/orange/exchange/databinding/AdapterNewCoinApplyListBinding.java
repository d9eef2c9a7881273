/*
 * Gives typed access to the four views of the new-coin apply row, a RoundImageView and three
 * TextViews, set once in the constructor. Static factories inflate
 * R.layout.adapter_new_coin_apply_list or wrap an already inflated view through the
 * ViewDataBinding inflateInternal or bind helper. Overloads without a component pass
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
 * Binding for R.layout.adapter_new_coin_apply_list. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterNewCoinApplyListBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's binding array; the three TextViews follow in slots 2 to
   * 4.
   */
  @NonNull
  public final io.orange.exchange.customview.RoundImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvCoinName;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * Argument order must match the field order. The three TextView parameters share a type, so a
   * swap compiles but binds the wrong view.
   */
  protected AdapterNewCoinApplyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      io.orange.exchange.customview.RoundImageView ivIcon,
      android.widget.TextView tvCoinName,
      android.widget.TextView tvPrice,
      android.widget.TextView tvStatus) {
    // The subclass passes 0 as the local field count, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCoinName = tvCoinName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  /**
   * With attachToRoot true the inflated view is added to root; root may be null.
   */
  @NonNull
  public static AdapterNewCoinApplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate delegates here.
   */
  @NonNull
  @Deprecated
  public static AdapterNewCoinApplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNewCoinApplyListBinding>inflateInternal(inflater, R.layout.adapter_new_coin_apply_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static AdapterNewCoinApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNewCoinApplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterNewCoinApplyListBinding>inflateInternal(inflater, R.layout.adapter_new_coin_apply_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating one.
   */
  public static AdapterNewCoinApplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNewCoinApplyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterNewCoinApplyListBinding)bind(component, view, R.layout.adapter_new_coin_apply_list);
  }
}
