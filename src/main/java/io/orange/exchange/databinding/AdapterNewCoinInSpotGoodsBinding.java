/*
 * Gives typed access to the four views of the new-coin spot-goods row, a RoundImageView and three
 * TextViews, set once in the constructor. Static factories inflate
 * R.layout.adapter_new_coin_in_spot_goods or wrap an already inflated view through the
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
 * Binding for R.layout.adapter_new_coin_in_spot_goods. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterNewCoinInSpotGoodsBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's binding array; the TextViews follow in slots 2 to 4.
   */
  @NonNull
  public final io.orange.exchange.customview.RoundImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvCoinName;

  @NonNull
  public final android.widget.TextView tvPrice;

  /**
   * Filled from slot 4, the last one in the subclass's array.
   */
  @NonNull
  public final android.widget.TextView tvRange;

  /**
   * Argument order must match the field order. The three TextView parameters share a type, so a
   * swap compiles but binds the wrong view.
   */
  protected AdapterNewCoinInSpotGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      io.orange.exchange.customview.RoundImageView ivIcon,
      android.widget.TextView tvCoinName,
      android.widget.TextView tvPrice,
      android.widget.TextView tvRange) {
    // The subclass passes 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCoinName = tvCoinName;
    this.tvPrice = tvPrice;
    this.tvRange = tvRange;
  }

  /**
   * With attachToRoot true the inflated view is added to root; root may be null.
   */
  @NonNull
  public static AdapterNewCoinInSpotGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate delegates here.
   */
  @NonNull
  @Deprecated
  public static AdapterNewCoinInSpotGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNewCoinInSpotGoodsBinding>inflateInternal(inflater, R.layout.adapter_new_coin_in_spot_goods, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static AdapterNewCoinInSpotGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNewCoinInSpotGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterNewCoinInSpotGoodsBinding>inflateInternal(inflater, R.layout.adapter_new_coin_in_spot_goods, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating one.
   */
  public static AdapterNewCoinInSpotGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNewCoinInSpotGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterNewCoinInSpotGoodsBinding)bind(component, view, R.layout.adapter_new_coin_in_spot_goods);
  }
}
