/*
 * Exposes the twenty-four views of R.layout.popup_pre_market_tran_buy as public final fields and
 * offers inflate and bind factories keyed to that layout id. The fields are set once by the
 * protected constructor from views a subclass has located, and no bindable variable is declared,
 * so callers fill the texts, listen on tvConfirm and ivClose, and toggle visibility through these
 * fields directly. Most entries are TextViews, some of which label a neighbouring value, as
 * tvFeeTag does for tvFee.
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
 * Binding for R.layout.popup_pre_market_tran_buy. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class PopupPreMarketTranBuyBinding extends ViewDataBinding {
  /**
   * A TextView, so click handling is attached to it directly, not to a Button.
   */
  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Declared as ConstraintLayout despite its ll prefix; code that casts it to LinearLayout fails
   * at runtime.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llOrderInfoView;

  /**
   * This one is a LinearLayout, unlike llOrderInfoView, so layout-param types differ between the
   * two containers.
   */
  @NonNull
  public final android.widget.LinearLayout llTotalAmountView;

  @NonNull
  public final android.widget.TextView tvAvailableBalance;

  @NonNull
  public final android.widget.TextView tvAvailableTag;

  @NonNull
  public final android.widget.TextView tvFee;

  @NonNull
  public final android.widget.TextView tvFeeTag;

  /**
   * A separate TextView from tvAvailableBalance; showing or hiding it has no effect on the balance
   * text.
   */
  @NonNull
  public final android.widget.TextView tvInsufficientBalance;

  @NonNull
  public final android.widget.TextView tvMortgageAmount;

  /**
   * mortgageLabel and salabilityLabel drop the tv and Tag naming used elsewhere but are plain
   * TextViews like the others.
   */
  @NonNull
  public final android.widget.TextView mortgageLabel;

  @NonNull
  public final android.widget.TextView tvOrderAmount;

  @NonNull
  public final android.widget.TextView tvOrderAmountTag;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPriceTag;

  @NonNull
  public final android.widget.TextView tvPrompt;

  @NonNull
  public final android.widget.TextView tvAgreement;

  @NonNull
  public final android.widget.TextView tvQuantityUnit;

  @NonNull
  public final android.widget.TextView tvQuantityTag;

  @NonNull
  public final android.widget.TextView tvSalability;

  @NonNull
  public final android.widget.TextView salabilityLabel;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTotalAmount;

  @NonNull
  public final android.widget.TextView tvUSDT;

  /**
   * Each argument goes into the field of the same name in parameter order; twenty-one of them are
   * TextViews, so a swap in a subclass call compiles yet binds the wrong view.
   */
  protected PopupPreMarketTranBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvConfirm,
      android.widget.ImageView ivClose,
      androidx.constraintlayout.widget.ConstraintLayout llOrderInfoView,
      android.widget.LinearLayout llTotalAmountView,
      android.widget.TextView tvAvailableBalance,
      android.widget.TextView tvAvailableTag,
      android.widget.TextView tvFee,
      android.widget.TextView tvFeeTag,
      android.widget.TextView tvInsufficientBalance,
      android.widget.TextView tvMortgageAmount,
      android.widget.TextView mortgageLabel,
      android.widget.TextView tvOrderAmount,
      android.widget.TextView tvOrderAmountTag,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPriceTag,
      android.widget.TextView tvPrompt,
      android.widget.TextView tvAgreement,
      android.widget.TextView tvQuantityUnit,
      android.widget.TextView tvQuantityTag,
      android.widget.TextView tvSalability,
      android.widget.TextView salabilityLabel,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTotalAmount,
      android.widget.TextView tvUSDT) {
    // Runs first, as Java requires, so ViewDataBinding holds the root and component before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.ivClose = ivClose;
    this.llOrderInfoView = llOrderInfoView;
    this.llTotalAmountView = llTotalAmountView;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvAvailableTag = tvAvailableTag;
    this.tvFee = tvFee;
    this.tvFeeTag = tvFeeTag;
    this.tvInsufficientBalance = tvInsufficientBalance;
    this.tvMortgageAmount = tvMortgageAmount;
    this.mortgageLabel = mortgageLabel;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderAmountTag = tvOrderAmountTag;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvPrompt = tvPrompt;
    this.tvAgreement = tvAgreement;
    this.tvQuantityUnit = tvQuantityUnit;
    this.tvQuantityTag = tvQuantityTag;
    this.tvSalability = tvSalability;
    this.salabilityLabel = salabilityLabel;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUSDT = tvUSDT;
  }

  /**
   * Uses the default component, which is null unless the app installed one; with attachToRoot
   * false the root only supplies layout params.
   */
  @NonNull
  public static PopupPreMarketTranBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPreMarketTranBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPreMarketTranBuyBinding>inflateInternal(inflater, R.layout.popup_pre_market_tran_buy, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so a popup that uses this must place getRoot() itself and the
   * root's layout_ attributes are not resolved against a parent.
   */
  @NonNull
  public static PopupPreMarketTranBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPreMarketTranBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupPreMarketTranBuyBinding>inflateInternal(inflater, R.layout.popup_pre_market_tran_buy, null, false, component);
  }

  /**
   * Wraps an existing view from this layout rather than inflating a new one.
   */
  public static PopupPreMarketTranBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPreMarketTranBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this class.
    return (PopupPreMarketTranBuyBinding)bind(component, view, R.layout.popup_pre_market_tran_buy);
  }
}
