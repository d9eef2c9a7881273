/*
 * Exposes the seventeen views of R.layout.popup_pre_market_tran_create_order as public final
 * fields, assigned once in the protected constructor, and supplies static inflate and bind
 * factories for that layout id. The price and quantity inputs are plain EditText fields, and the
 * buy, sell and confirm controls are TextViews, so callers set listeners and read input through
 * those types. No bindable variable is declared, so every value shown is pushed in by callers
 * through the fields.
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
 * Binding for R.layout.popup_pre_market_tran_create_order. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class PopupPreMarketTranCreateOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTotalAmount;

  /**
   * tvBuy and tvSell are two separate TextViews; nothing here makes selecting one deselect the
   * other, so callers must switch both.
   */
  @NonNull
  public final android.widget.TextView tvBuy;

  /**
   * Named like a button but declared as a TextView, so it has only TextView methods.
   */
  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.TextView tvSell;

  /**
   * Plain EditText, unlike the FocusEditText inputs of the perpetual-contract binding, so input is
   * read with getText() and watched with a TextWatcher.
   */
  @NonNull
  public final android.widget.EditText etPrice;

  @NonNull
  public final android.widget.EditText etQuantity;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvAvailable;

  @NonNull
  public final android.widget.TextView tvFee;

  @NonNull
  public final android.widget.TextView tvMortgageAmount;

  /**
   * Pairs such as tvMortgageAmount and tvMortgageAmountTag are independent views; hiding one
   * leaves the other visible.
   */
  @NonNull
  public final android.widget.TextView tvMortgageAmountTag;

  @NonNull
  public final android.widget.TextView tvOrderAmount;

  @NonNull
  public final android.widget.TextView tvPrompt;

  @NonNull
  public final android.widget.TextView tvProtocol;

  @NonNull
  public final android.widget.TextView tvSymbol;

  @NonNull
  public final android.widget.TextView tvSalability;

  @NonNull
  public final android.widget.TextView tvSalabilityTag;

  /**
   * Stores each argument in the field of the same name in parameter order; with mostly TextView
   * arguments, an out-of-order call compiles but connects the wrong view.
   */
  protected PopupPreMarketTranCreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTotalAmount,
      android.widget.TextView tvBuy,
      android.widget.TextView btnConfirm,
      android.widget.TextView tvSell,
      android.widget.EditText etPrice,
      android.widget.EditText etQuantity,
      android.widget.ImageView ivClose,
      android.widget.TextView tvAvailable,
      android.widget.TextView tvFee,
      android.widget.TextView tvMortgageAmount,
      android.widget.TextView tvMortgageAmountTag,
      android.widget.TextView tvOrderAmount,
      android.widget.TextView tvPrompt,
      android.widget.TextView tvProtocol,
      android.widget.TextView tvSymbol,
      android.widget.TextView tvSalability,
      android.widget.TextView tvSalabilityTag) {
    // ViewDataBinding must receive the root and component before the fields are assigned, and Java
    // places this call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTotalAmount = tvTotalAmount;
    this.tvBuy = tvBuy;
    this.btnConfirm = btnConfirm;
    this.tvSell = tvSell;
    this.etPrice = etPrice;
    this.etQuantity = etQuantity;
    this.ivClose = ivClose;
    this.tvAvailable = tvAvailable;
    this.tvFee = tvFee;
    this.tvMortgageAmount = tvMortgageAmount;
    this.tvMortgageAmountTag = tvMortgageAmountTag;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPrompt = tvPrompt;
    this.tvProtocol = tvProtocol;
    this.tvSymbol = tvSymbol;
    this.tvSalability = tvSalability;
    this.tvSalabilityTag = tvSalabilityTag;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent(), null unless the app set one; attachToRoot
   * controls whether the view is added to root.
   */
  @NonNull
  public static PopupPreMarketTranCreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPreMarketTranCreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPreMarketTranCreateOrderBinding>inflateInternal(inflater, R.layout.popup_pre_market_tran_create_order, root, attachToRoot, component);
  }

  /**
   * With no parent view the result is detached, so callers must attach getRoot() before it appears
   * on screen.
   */
  @NonNull
  public static PopupPreMarketTranCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPreMarketTranCreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupPreMarketTranCreateOrderBinding>inflateInternal(inflater, R.layout.popup_pre_market_tran_create_order, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of creating one.
   */
  public static PopupPreMarketTranCreateOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPreMarketTranCreateOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because ViewDataBinding.bind is declared to return the base ViewDataBinding.
    return (PopupPreMarketTranCreateOrderBinding)bind(component, view, R.layout.popup_pre_market_tran_create_order);
  }
}
