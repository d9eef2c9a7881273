/*
 * Declares the view fields of the current-order search popup and the static entry points that
 * create them. The inflate overloads turn R.layout.popup_pre_market_tran_current_order_search into
 * a binding through ViewDataBinding.inflateInternal. The bind overloads wrap a view already
 * inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so each inflate path ends in
 * inflateInternal and each bind path in ViewDataBinding.bind.
 * PopupPreMarketTranCurrentOrderSearchBindingImpl supplies every view through the protected
 * constructor in argument order.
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
 * Binding for R.layout.popup_pre_market_tran_current_order_search. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class PopupPreMarketTranCurrentOrderSearchBinding extends ViewDataBinding {
  /**
   * Filled from the view with id R.id.ivClose. Several field names here differ from their layout
   * ids; for example, confirmButton is R.id.btnConfirm and resetButton is R.id.btnReset.
   */
  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.TextView resetButton;

  /**
   * The three status fields come from R.id.tvStatusAll, R.id.tvStatusSuccess and
   * R.id.tvStatusWait.
   */
  @NonNull
  public final android.widget.TextView statusAllText;

  @NonNull
  public final android.widget.TextView statusSuccessText;

  @NonNull
  public final android.widget.TextView statusWaitText;

  /**
   * The three type fields come from R.id.tvTypeAll, R.id.tvTypeBuy and R.id.tvTypeSell.
   */
  @NonNull
  public final android.widget.TextView typeAllText;

  @NonNull
  public final android.widget.TextView typeBuyText;

  @NonNull
  public final android.widget.TextView typeSellText;

  protected PopupPreMarketTranCurrentOrderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeImage,
      android.widget.TextView confirmButton,
      android.widget.TextView resetButton,
      android.widget.TextView statusAllText,
      android.widget.TextView statusSuccessText,
      android.widget.TextView statusWaitText,
      android.widget.TextView typeAllText,
      android.widget.TextView typeBuyText,
      android.widget.TextView typeSellText) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.confirmButton = confirmButton;
    this.resetButton = resetButton;
    this.statusAllText = statusAllText;
    this.statusSuccessText = statusSuccessText;
    this.statusWaitText = statusWaitText;
    this.typeAllText = typeAllText;
    this.typeBuyText = typeBuyText;
    this.typeSellText = typeSellText;
  }

  @NonNull
  public static PopupPreMarketTranCurrentOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide component set through DataBindingUtil.setDefaultComponent, then
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPreMarketTranCurrentOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated popup is added to root. With a non-null root and
    // false, root only supplies layout parameters for the popup's top view.
    return ViewDataBinding.<PopupPreMarketTranCurrentOrderSearchBinding>inflateInternal(inflater, R.layout.popup_pre_market_tran_current_order_search, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPreMarketTranCurrentOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPreMarketTranCurrentOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching. LayoutInflater then cannot resolve the root's
    // layout_ attributes, so the caller must place the view itself.
    return ViewDataBinding.<PopupPreMarketTranCurrentOrderSearchBinding>inflateInternal(inflater, R.layout.popup_pre_market_tran_current_order_search, null, false, component);
  }

  public static PopupPreMarketTranCurrentOrderSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPreMarketTranCurrentOrderSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because the lookup is keyed by its
    // layout id.
    return (PopupPreMarketTranCurrentOrderSearchBinding)bind(component, view, R.layout.popup_pre_market_tran_current_order_search);
  }
}
