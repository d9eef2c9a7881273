/*
 * Declares the typed handle for the layout_tran_coin_info_order layout. It holds five non-null
 * view references: the buy, sell, tran and create-order buttons and a NoScrollViewPager, each set
 * once by the constructor. Callers either inflate the layout through one of four inflate overloads
 * or attach to an already inflated view through bind. Every path ends in ViewDataBinding's
 * inflateInternal or bind with the same layout id.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;

public abstract class LayoutTranCoinInfoOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnCreateOrder;

  @NonNull
  public final TextView btnSell;

  @NonNull
  public final TextView btnTran;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Each view argument is stored as given. _localFieldCount goes to ViewDataBinding, which uses it
   * to size its tracking of observed fields.
   */
  public LayoutTranCoinInfoOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuy, TextView btnCreateOrder, TextView btnSell, TextView btnTran,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnCreateOrder = btnCreateOrder;
    this.btnSell = btnSell;
    this.btnTran = btnTran;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutTranCoinInfoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and routes to the component overload. That overload
    // inflates with a null parent and attachToRoot false, so the returned root is not attached to
    // any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTranCoinInfoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. When attachToRoot is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTranCoinInfoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_tran_coin_info_order and returns the binding
    // instance for that layout, typed to this class.
    return ViewDataBinding.<LayoutTranCoinInfoOrderBinding>inflateInternal(inflater, R.layout.layout_tran_coin_info_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTranCoinInfoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and false attachToRoot, so layout params from a parent are not applied.
    return ViewDataBinding.<LayoutTranCoinInfoOrderBinding>inflateInternal(inflater, R.layout.layout_tran_coin_info_order, null, false, component);
  }

  public static LayoutTranCoinInfoOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTranCoinInfoOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the cast narrows
    // the result to this type.
    return (LayoutTranCoinInfoOrderBinding)bind(component, view, R.layout.layout_tran_coin_info_order);
  }
}
