/*
 * Gives callers the sixteen TextViews of R.layout.item_record_history_entrust, either by inflating
 * that layout or by wrapping a view already inflated from it. The class adds a seventeenth field,
 * tvLimitPrice, which is filled from the tvEntrustPrice argument. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id. Overloads without a component argument use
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
 * Binding for R.layout.item_record_history_entrust. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class ItemRecordHistoryEntrustBinding extends ViewDataBinding {
  /**
   * Fields through tvStopProfitLossType are declared in alphabetical order and match the
   * constructor parameters one for one.
   */
  @NonNull
  public final android.widget.TextView tvBuyRiseOrDown;

  @NonNull
  public final android.widget.TextView tvContractType;

  /**
   * Text set here shows up through tvLimitPrice too, because both fields hold the same TextView
   * object.
   */
  @NonNull
  public final android.widget.TextView tvEntrustPrice;

  @NonNull
  public final android.widget.TextView tvEntrustPriceType;

  @NonNull
  public final android.widget.TextView tvEntrustTime;

  @NonNull
  public final android.widget.TextView tvEntrustTimeTag;

  @NonNull
  public final android.widget.TextView tvMargin;

  @NonNull
  public final android.widget.TextView tvMarginType;

  @NonNull
  public final android.widget.TextView tvMultiple;

  /**
   * tvOrderNo and tvStatus have no Type partner, unlike the margin, position number, entrust price
   * and stop profit/loss views.
   */
  @NonNull
  public final android.widget.TextView tvOrderNo;

  @NonNull
  public final android.widget.TextView tvPositionNum;

  @NonNull
  public final android.widget.TextView tvPositionNumType;

  @NonNull
  public final android.widget.TextView tvPositionType;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvStopProfitLoss;

  @NonNull
  public final android.widget.TextView tvStopProfitLossType;



  /** The same view as tvEntrustPrice; the code reaches it under both names. */
  @NonNull
  public final android.widget.TextView tvLimitPrice;

  /**
   * Sixteen TextView parameters are matched by position, so swapping two still compiles but
   * misplaces both views; tvLimitPrice has no parameter of its own.
   */
  protected ItemRecordHistoryEntrustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvBuyRiseOrDown,
      android.widget.TextView tvContractType,
      android.widget.TextView tvEntrustPrice,
      android.widget.TextView tvEntrustPriceType,
      android.widget.TextView tvEntrustTime,
      android.widget.TextView tvEntrustTimeTag,
      android.widget.TextView tvMargin,
      android.widget.TextView tvMarginType,
      android.widget.TextView tvMultiple,
      android.widget.TextView tvOrderNo,
      android.widget.TextView tvPositionNum,
      android.widget.TextView tvPositionNumType,
      android.widget.TextView tvPositionType,
      android.widget.TextView tvStatus,
      android.widget.TextView tvStopProfitLoss,
      android.widget.TextView tvStopProfitLossType) {
    // _localFieldCount is how many observable fields the subclass will register with
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBuyRiseOrDown = tvBuyRiseOrDown;
    this.tvContractType = tvContractType;
    this.tvEntrustPrice = tvEntrustPrice;
    this.tvEntrustPriceType = tvEntrustPriceType;
    this.tvEntrustTime = tvEntrustTime;
    this.tvEntrustTimeTag = tvEntrustTimeTag;
    this.tvMargin = tvMargin;
    this.tvMarginType = tvMarginType;
    this.tvMultiple = tvMultiple;
    this.tvOrderNo = tvOrderNo;
    this.tvPositionNum = tvPositionNum;
    this.tvPositionNumType = tvPositionNumType;
    this.tvPositionType = tvPositionType;
    this.tvStatus = tvStatus;
    this.tvStopProfitLoss = tvStopProfitLoss;
    this.tvStopProfitLossType = tvStopProfitLossType;
    // Assigned from the tvEntrustPrice argument, so tvLimitPrice == tvEntrustPrice holds for every
    // instance; changing this parameter changes both fields.
    this.tvLimitPrice = tvEntrustPrice;
  }

  @NonNull
  public static ItemRecordHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordHistoryEntrustBinding>inflateInternal(inflater, R.layout.item_record_history_entrust, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root view is created detached with no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemRecordHistoryEntrustBinding>inflateInternal(inflater, R.layout.item_record_history_entrust, null, false, component);
  }

  public static ItemRecordHistoryEntrustBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordHistoryEntrustBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by this layout id and cast to this class, so view is expected to be an
    // item_record_history_entrust root.
    return (ItemRecordHistoryEntrustBinding)bind(component, view, R.layout.item_record_history_entrust);
  }
}
