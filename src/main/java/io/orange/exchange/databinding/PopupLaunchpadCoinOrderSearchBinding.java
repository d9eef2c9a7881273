/*
 * Declares the typed handle for popup_launchpad_coin_order_search. The layout has a title, a close
 * icon, and min and max EditText pairs for price, amount and quantity. Each pair has a label
 * TextView and a plain View, and there are reset and confirm buttons. The constructor assigns all
 * sixteen references once, and each is non-null. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.popup_launchpad_coin_order_search. That id appears in three places, and all three must
 * match.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class PopupLaunchpadCoinOrderSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  /**
   * Upper end of the amount range; etMinAmount holds the lower end.
   */
  @NonNull
  public final EditText etMaxAmount;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMaxQuantity;

  @NonNull
  public final EditText etMinAmount;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final EditText etMinQuantity;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmountRange;

  /**
   * Typed as a plain View rather than a TextView, so only View methods such as setVisibility are
   * available on it without a cast.
   */
  @NonNull
  public final View tvAmountRangeSplit;

  @NonNull
  public final TextView tvPriceRange;

  /**
   * Plain View for the price row, typed like tvAmountRangeSplit.
   */
  @NonNull
  public final View tvPriceRangeSplit;

  @NonNull
  public final TextView tvQuantityRange;

  /**
   * Plain View for the quantity row, typed like tvAmountRangeSplit.
   */
  @NonNull
  public final View tvQuantityRangeSplit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order, so a subclass must pass its views in this order,
   * not in layout order.
   */
  public PopupLaunchpadCoinOrderSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, TextView btnReset, EditText etMaxAmount,
      EditText etMaxPrice, EditText etMaxQuantity, EditText etMinAmount, EditText etMinPrice,
      EditText etMinQuantity, ImageView ivClose, TextView tvAmountRange, View tvAmountRangeSplit,
      TextView tvPriceRange, View tvPriceRangeSplit, TextView tvQuantityRange,
      View tvQuantityRangeSplit, TextView tvTitle) {
    // localFieldCount is forwarded unchanged. The other arguments are plain assignments to the
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.etMaxAmount = etMaxAmount;
    this.etMaxPrice = etMaxPrice;
    this.etMaxQuantity = etMaxQuantity;
    this.etMinAmount = etMinAmount;
    this.etMinPrice = etMinPrice;
    this.etMinQuantity = etMinQuantity;
    this.ivClose = ivClose;
    this.tvAmountRange = tvAmountRange;
    this.tvAmountRangeSplit = tvAmountRangeSplit;
    this.tvPriceRange = tvPriceRange;
    this.tvPriceRangeSplit = tvPriceRangeSplit;
    this.tvQuantityRange = tvQuantityRange;
    this.tvQuantityRangeSplit = tvQuantityRangeSplit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupLaunchpadCoinOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent. The resulting view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLaunchpadCoinOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so parent handling
    // follows root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupLaunchpadCoinOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the popup layout and returns its binding. If attachToRoot is true,
    // the new view is added to root.
    return ViewDataBinding.<PopupLaunchpadCoinOrderSearchBinding>inflateInternal(inflater, R.layout.popup_launchpad_coin_order_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupLaunchpadCoinOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, like the one-argument form but with an
    // explicit component.
    return ViewDataBinding.<PopupLaunchpadCoinOrderSearchBinding>inflateInternal(inflater, R.layout.popup_launchpad_coin_order_search, null, false, component);
  }

  public static PopupLaunchpadCoinOrderSearchBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, returns the binding for this layout using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLaunchpadCoinOrderSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the view; the cast narrows the
    // result to this type.
    return (PopupLaunchpadCoinOrderSearchBinding)bind(component, view, R.layout.popup_launchpad_coin_order_search);
  }
}
