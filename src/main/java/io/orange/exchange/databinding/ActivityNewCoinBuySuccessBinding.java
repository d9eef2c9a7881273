/*
 * Exposes the two id'd TextViews of activity_new_coin_buy_success. Static inflate overloads create
 * the layout through inflateInternal, and bind overloads attach to an existing view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.activity_new_coin_buy_success. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class ActivityNewCoinBuySuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnLookOrder;

  @NonNull
  public final android.widget.TextView btnReturnHome;

  /**
   * Both parameters are TextViews, so the subclass must keep this order. Swapping them compiles
   * but exchanges the two buttons.
   */
  protected ActivityNewCoinBuySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnLookOrder,
      android.widget.TextView btnReturnHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLookOrder = btnLookOrder;
    this.btnReturnHome = btnReturnHome;
  }

  @NonNull
  public static ActivityNewCoinBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewCoinBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged.
    return ViewDataBinding.<ActivityNewCoinBuySuccessBinding>inflateInternal(inflater, R.layout.activity_new_coin_buy_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewCoinBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewCoinBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is attached to nothing.
    return ViewDataBinding.<ActivityNewCoinBuySuccessBinding>inflateInternal(inflater, R.layout.activity_new_coin_buy_success, null, false, component);
  }

  public static ActivityNewCoinBuySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewCoinBuySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from activity_new_coin_buy_success and casts it.
    return (ActivityNewCoinBuySuccessBinding)bind(component, view, R.layout.activity_new_coin_buy_success);
  }
}
