/*
 * Holds references to the views of the fragment_follow_order_assets screen: three ConstraintLayout
 * sections, a RecyclerView, sixteen TextViews and two nested binding objects. The protected
 * constructor stores each argument by position in its final field. The static inflate overloads
 * reach ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, both
 * with R.layout.fragment_follow_order_assets. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
 * Binding for R.layout.fragment_follow_order_assets. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class FragmentFollowOrderAssetsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAccountInfo;

  /**
   * A binding object rather than a View; its own fields give access to the views of the layout it
   * covers.
   */
  @NonNull
  public final io.orange.exchange.databinding.LayoutAssetsInfoBinding assetsInfoBinding;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFollowOrderRebateAccount;

  /**
   * Also a nested binding object, not a View.
   */
  @NonNull
  public final io.orange.exchange.databinding.LayoutAssetsFollowOrderMenuBinding followOrderMenuBinding;

  /**
   * Shows no rows until an adapter is attached to it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Like the other TextViews, it starts with whatever text the layout file gives; nothing in this
   * class sets text.
   */
  @NonNull
  public final android.widget.TextView tvTotalAmount;

  @NonNull
  public final android.widget.TextView tvAccountMoneyType;

  @NonNull
  public final android.widget.TextView tvAvailableAmount;

  @NonNull
  public final android.widget.TextView tvAvailableType;

  @NonNull
  public final android.widget.TextView tvExtractRebate;

  @NonNull
  public final android.widget.TextView tvRebateAmount;

  @NonNull
  public final android.widget.TextView tvExtractCommissionType;

  @NonNull
  public final android.widget.TextView tvFollowOrderAccountTitle;

  @NonNull
  public final android.widget.TextView tvFollowOrderRebateAccount;

  @NonNull
  public final android.widget.TextView tvFollowTradingSubAccountTitle;

  @NonNull
  public final android.widget.TextView tvFrozenAmount;

  @NonNull
  public final android.widget.TextView tvFreezeType;

  @NonNull
  public final android.widget.TextView tvRisk;

  @NonNull
  public final android.widget.TextView tvMarginRateType;

  @NonNull
  public final android.widget.TextView tvProfitAndLoss;

  @NonNull
  public final android.widget.TextView tvProfitLossType;

  /**
   * All twenty-two view arguments are stored by position, so two TextViews swapped by a caller
   * would silently fill each other's fields.
   */
  protected FragmentFollowOrderAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clAccountInfo,
      io.orange.exchange.databinding.LayoutAssetsInfoBinding assetsInfoBinding,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      androidx.constraintlayout.widget.ConstraintLayout clFollowOrderRebateAccount,
      io.orange.exchange.databinding.LayoutAssetsFollowOrderMenuBinding followOrderMenuBinding,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvTotalAmount,
      android.widget.TextView tvAccountMoneyType,
      android.widget.TextView tvAvailableAmount,
      android.widget.TextView tvAvailableType,
      android.widget.TextView tvExtractRebate,
      android.widget.TextView tvRebateAmount,
      android.widget.TextView tvExtractCommissionType,
      android.widget.TextView tvFollowOrderAccountTitle,
      android.widget.TextView tvFollowOrderRebateAccount,
      android.widget.TextView tvFollowTradingSubAccountTitle,
      android.widget.TextView tvFrozenAmount,
      android.widget.TextView tvFreezeType,
      android.widget.TextView tvRisk,
      android.widget.TextView tvMarginRateType,
      android.widget.TextView tvProfitAndLoss,
      android.widget.TextView tvProfitLossType) {
    // Java requires this call first; the base class takes the component, the root and the number
    // of observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccountInfo = clAccountInfo;
    this.assetsInfoBinding = assetsInfoBinding;
    this.contentLayout = contentLayout;
    this.clFollowOrderRebateAccount = clFollowOrderRebateAccount;
    this.followOrderMenuBinding = followOrderMenuBinding;
    this.recyclerView = recyclerView;
    this.tvTotalAmount = tvTotalAmount;
    this.tvAccountMoneyType = tvAccountMoneyType;
    this.tvAvailableAmount = tvAvailableAmount;
    this.tvAvailableType = tvAvailableType;
    this.tvExtractRebate = tvExtractRebate;
    this.tvRebateAmount = tvRebateAmount;
    this.tvExtractCommissionType = tvExtractCommissionType;
    this.tvFollowOrderAccountTitle = tvFollowOrderAccountTitle;
    this.tvFollowOrderRebateAccount = tvFollowOrderRebateAccount;
    this.tvFollowTradingSubAccountTitle = tvFollowTradingSubAccountTitle;
    this.tvFrozenAmount = tvFrozenAmount;
    this.tvFreezeType = tvFreezeType;
    this.tvRisk = tvRisk;
    this.tvMarginRateType = tvMarginRateType;
    this.tvProfitAndLoss = tvProfitAndLoss;
    this.tvProfitLossType = tvProfitLossType;
  }

  @NonNull
  public static FragmentFollowOrderAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root at once; false uses root only for layout
    // parameters, which is what a fragment's onCreateView usually needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowOrderAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it, cast to this type.
    return ViewDataBinding.<FragmentFollowOrderAssetsBinding>inflateInternal(inflater, R.layout.fragment_follow_order_assets, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowOrderAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowOrderAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowOrderAssetsBinding>inflateInternal(inflater, R.layout.fragment_follow_order_assets, null, false, component);
  }

  public static FragmentFollowOrderAssetsBinding bind(@NonNull View view) {
    // For a root view inflated elsewhere, such as one handed to a fragment; the default component
    // fills the second argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowOrderAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id, so the binding it returns is cast to this class.
    return (FragmentFollowOrderAssetsBinding)bind(component, view, R.layout.fragment_follow_order_assets);
  }
}
