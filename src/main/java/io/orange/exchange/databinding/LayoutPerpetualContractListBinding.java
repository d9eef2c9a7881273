/*
 * Gives typed access to nine views of the perpetual contract list layout: one ImageView, three
 * plain Views, a RecyclerView and four TextViews. The static inflate methods build
 * layout_perpetual_contract_list, and bind wraps a view already inflated from it. Overloads
 * without a component argument fill in DataBindingUtil's default component and call the deprecated
 * overload, which passes the work to ViewDataBinding.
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
 * Binding for R.layout.layout_perpetual_contract_list. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class LayoutPerpetualContractListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivUnwindRecord;

  /**
   * Typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final android.view.View limitOrderIndicator;

  @NonNull
  public final android.view.View positionsIndicator;

  @NonNull
  public final android.view.View planOrderIndicator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contractOrderList;

  @NonNull
  public final android.widget.TextView tvLimitOrder;

  @NonNull
  public final android.widget.TextView tvOneKeyUnwind;

  @NonNull
  public final android.widget.TextView tvPlanOrder;

  @NonNull
  public final android.widget.TextView tvPositionsRecord;

  /**
   * Arguments come in the order of the implementation's binding slots 1 to 9: ivUnwindRecord from
   * slot 1, the three indicator views from slots 2 to 4, contractOrderList from slot 5 and the
   * TextViews from slots 6 to 9.
   */
  protected LayoutPerpetualContractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivUnwindRecord,
      android.view.View limitOrderIndicator,
      android.view.View positionsIndicator,
      android.view.View planOrderIndicator,
      androidx.recyclerview.widget.RecyclerView contractOrderList,
      android.widget.TextView tvLimitOrder,
      android.widget.TextView tvOneKeyUnwind,
      android.widget.TextView tvPlanOrder,
      android.widget.TextView tvPositionsRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUnwindRecord = ivUnwindRecord;
    this.limitOrderIndicator = limitOrderIndicator;
    this.positionsIndicator = positionsIndicator;
    this.planOrderIndicator = planOrderIndicator;
    this.contractOrderList = contractOrderList;
    this.tvLimitOrder = tvLimitOrder;
    this.tvOneKeyUnwind = tvOneKeyUnwind;
    this.tvPlanOrder = tvPlanOrder;
    this.tvPositionsRecord = tvPositionsRecord;
  }

  @NonNull
  public static LayoutPerpetualContractListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag pass through unchanged, so attachToRoot true adds the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPerpetualContractListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPerpetualContractListBinding>inflateInternal(inflater, R.layout.layout_perpetual_contract_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPerpetualContractListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPerpetualContractListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the caller must add the returned root to a view tree.
    return ViewDataBinding.<LayoutPerpetualContractListBinding>inflateInternal(inflater, R.layout.layout_perpetual_contract_list, null, false, component);
  }

  public static LayoutPerpetualContractListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPerpetualContractListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from layout_perpetual_contract_list; the cast
    // depends on that layout id.
    return (LayoutPerpetualContractListBinding)bind(component, view, R.layout.layout_perpetual_contract_list);
  }
}
