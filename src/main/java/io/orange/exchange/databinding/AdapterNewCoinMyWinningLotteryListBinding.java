/*
 * Typed holder for the twenty-three views of the winning-lottery list item: a rounded icon, a
 * plain right-hand image, twenty text views and a divider typed as plain View. Instances come
 * either from inflating R.layout.adapter_new_coin_my_winning_lottery_list or from bind on a view
 * already inflated from it. Both routes hand off to ViewDataBinding helpers, which build the
 * concrete subclass and pass the views into the protected constructor. The fields are final, so a
 * binding keeps the views it was created with.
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
 * Binding for R.layout.adapter_new_coin_my_winning_lottery_list. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterNewCoinMyWinningLotteryListBinding extends ViewDataBinding {
  @NonNull
  public final io.orange.exchange.customview.RoundImageView ivIcon;

  @NonNull
  public final android.widget.ImageView ivRightIcon;

  @NonNull
  public final android.widget.TextView tvApplyNumber;

  @NonNull
  public final android.widget.TextView tvApplyNumberTag;

  @NonNull
  public final android.widget.TextView tvApplyTotalAmount;

  @NonNull
  public final android.widget.TextView tvApplyTotalAmountTag;

  @NonNull
  public final android.widget.TextView tvCoinName;

  @NonNull
  public final android.widget.TextView tvDecompressionDate;

  @NonNull
  public final android.widget.TextView tvDecompressionDateTag;

  @NonNull
  public final android.widget.TextView tvIdNum;

  @NonNull
  public final android.widget.TextView tvPledgeDays;

  @NonNull
  public final android.widget.TextView tvPledgeDaysTag;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPriceTag;

  @NonNull
  public final android.widget.TextView tvShare;

  @NonNull
  public final android.widget.TextView tvType;

  @NonNull
  public final android.widget.TextView tvWinningLottery;

  @NonNull
  public final android.widget.TextView tvWinningLotteryDate;

  @NonNull
  public final android.widget.TextView tvWinningLotteryDateTag;

  @NonNull
  public final android.widget.TextView tvWinningLotteryTag;

  @NonNull
  public final android.widget.TextView tvWinningLotteryTotalAmount;

  @NonNull
  public final android.widget.TextView tvWinningLotteryTotalAmountTag;

  /**
   * Declared as View, so code that needs a narrower type must cast it.
   */
  @NonNull
  public final android.view.View viewLine;

  /**
   * Twenty of these parameters are TextViews in a row. A subclass must pass them in exactly this
   * order, because swapping two still compiles and binds each field to the other's view.
   */
  protected AdapterNewCoinMyWinningLotteryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      io.orange.exchange.customview.RoundImageView ivIcon,
      android.widget.ImageView ivRightIcon,
      android.widget.TextView tvApplyNumber,
      android.widget.TextView tvApplyNumberTag,
      android.widget.TextView tvApplyTotalAmount,
      android.widget.TextView tvApplyTotalAmountTag,
      android.widget.TextView tvCoinName,
      android.widget.TextView tvDecompressionDate,
      android.widget.TextView tvDecompressionDateTag,
      android.widget.TextView tvIdNum,
      android.widget.TextView tvPledgeDays,
      android.widget.TextView tvPledgeDaysTag,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPriceTag,
      android.widget.TextView tvShare,
      android.widget.TextView tvType,
      android.widget.TextView tvWinningLottery,
      android.widget.TextView tvWinningLotteryDate,
      android.widget.TextView tvWinningLotteryDateTag,
      android.widget.TextView tvWinningLotteryTag,
      android.widget.TextView tvWinningLotteryTotalAmount,
      android.widget.TextView tvWinningLotteryTotalAmountTag,
      android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivRightIcon = ivRightIcon;
    this.tvApplyNumber = tvApplyNumber;
    this.tvApplyNumberTag = tvApplyNumberTag;
    this.tvApplyTotalAmount = tvApplyTotalAmount;
    this.tvApplyTotalAmountTag = tvApplyTotalAmountTag;
    this.tvCoinName = tvCoinName;
    this.tvDecompressionDate = tvDecompressionDate;
    this.tvDecompressionDateTag = tvDecompressionDateTag;
    this.tvIdNum = tvIdNum;
    this.tvPledgeDays = tvPledgeDays;
    this.tvPledgeDaysTag = tvPledgeDaysTag;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvShare = tvShare;
    this.tvType = tvType;
    this.tvWinningLottery = tvWinningLottery;
    this.tvWinningLotteryDate = tvWinningLotteryDate;
    this.tvWinningLotteryDateTag = tvWinningLotteryDateTag;
    this.tvWinningLotteryTag = tvWinningLotteryTag;
    this.tvWinningLotteryTotalAmount = tvWinningLotteryTotalAmount;
    this.tvWinningLotteryTotalAmountTag = tvWinningLotteryTotalAmountTag;
    this.viewLine = viewLine;
  }

  @NonNull
  public static AdapterNewCoinMyWinningLotteryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. When root is non-null, LayoutInflater takes the item
    // root's layout parameters from it. attachToRoot decides whether the view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNewCoinMyWinningLotteryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component. The overloads without a component reach this one by passing
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<AdapterNewCoinMyWinningLotteryListBinding>inflateInternal(inflater, R.layout.adapter_new_coin_my_winning_lottery_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNewCoinMyWinningLotteryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The view comes back unattached, and LayoutInflater does not apply
    // the layout root's own layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNewCoinMyWinningLotteryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterNewCoinMyWinningLotteryListBinding>inflateInternal(inflater, R.layout.adapter_new_coin_my_winning_lottery_list, null, false, component);
  }

  public static AdapterNewCoinMyWinningLotteryListBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere instead of inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNewCoinMyWinningLotteryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for the view to be of this class. A binding from another
    // layout throws ClassCastException.
    return (AdapterNewCoinMyWinningLotteryListBinding)bind(component, view, R.layout.adapter_new_coin_my_winning_lottery_list);
  }
}
