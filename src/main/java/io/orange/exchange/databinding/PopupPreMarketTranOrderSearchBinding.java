/*
 * Declares the view fields of the order search popup, with its start and end time, status, type
 * and symbol views, plus the static factories. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.popup_pre_market_tran_order_search. The bind
 * overloads cast the result of ViewDataBinding.bind for a view already inflated from that layout.
 * The component-less overloads only insert DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones. Each field matches a layout id of the same name, and
 * PopupPreMarketTranOrderSearchBindingImpl passes the views in constructor argument order.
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
 * Binding for R.layout.popup_pre_market_tran_order_search. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class PopupPreMarketTranOrderSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Filled from R.id.tvEndTime; tvStartTime below comes from R.id.tvStartTime. This class sets no
   * text on either.
   */
  @NonNull
  public final android.widget.TextView tvEndTime;

  @NonNull
  public final android.widget.TextView tvReset;

  @NonNull
  public final android.widget.TextView tvStartTime;

  /**
   * Five status views follow: all, cancel, delivery end, delivery fail and revoke. Each is a plain
   * TextView with no state in this class.
   */
  @NonNull
  public final android.widget.TextView tvStatusAll;

  @NonNull
  public final android.widget.TextView tvStatusCancel;

  @NonNull
  public final android.widget.TextView tvStatusDeliveryEnd;

  @NonNull
  public final android.widget.TextView tvStatusDeliveryFail;

  @NonNull
  public final android.widget.TextView tvStatusRevoke;

  /**
   * Filled from R.id.tvSymbol, the eleventh mapped slot.
   */
  @NonNull
  public final android.widget.TextView tvSymbol;

  /**
   * The type views all, buy and sell fill the last three mapped slots, 12 to 14.
   */
  @NonNull
  public final android.widget.TextView tvTypeAll;

  @NonNull
  public final android.widget.TextView tvTypeBuy;

  @NonNull
  public final android.widget.TextView tvTypeSell;

  protected PopupPreMarketTranOrderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvEndTime,
      android.widget.TextView tvReset,
      android.widget.TextView tvStartTime,
      android.widget.TextView tvStatusAll,
      android.widget.TextView tvStatusCancel,
      android.widget.TextView tvStatusDeliveryEnd,
      android.widget.TextView tvStatusDeliveryFail,
      android.widget.TextView tvStatusRevoke,
      android.widget.TextView tvSymbol,
      android.widget.TextView tvTypeAll,
      android.widget.TextView tvTypeBuy,
      android.widget.TextView tvTypeSell) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
    this.tvStatusAll = tvStatusAll;
    this.tvStatusCancel = tvStatusCancel;
    this.tvStatusDeliveryEnd = tvStatusDeliveryEnd;
    this.tvStatusDeliveryFail = tvStatusDeliveryFail;
    this.tvStatusRevoke = tvStatusRevoke;
    this.tvSymbol = tvSymbol;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeBuy = tvTypeBuy;
    this.tvTypeSell = tvTypeSell;
  }

  @NonNull
  public static PopupPreMarketTranOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPreMarketTranOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
    return ViewDataBinding.<PopupPreMarketTranOrderSearchBinding>inflateInternal(inflater, R.layout.popup_pre_market_tran_order_search, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPreMarketTranOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPreMarketTranOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the popup's top-level layout_ attributes are not
    // applied until the caller adds the view to a container.
    return ViewDataBinding.<PopupPreMarketTranOrderSearchBinding>inflateInternal(inflater, R.layout.popup_pre_market_tran_order_search, null, false, component);
  }

  public static PopupPreMarketTranOrderSearchBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPreMarketTranOrderSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id and casts it; a view from another layout does not yield
    // this type.
    return (PopupPreMarketTranOrderSearchBinding)bind(component, view, R.layout.popup_pre_market_tran_order_search);
  }
}
