/*
 * Gives typed access to the launchpad history row: the binding of its included time-view layout,
 * one RoundImageView and eleven TextViews, all fixed once in the constructor. Static factories
 * inflate R.layout.adapter_launchpad_history_list or wrap an already inflated view. Each resolves
 * through the ViewDataBinding inflateInternal or bind helper with that layout id, and overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.adapter_launchpad_history_list. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterLaunchpadHistoryListBinding extends ViewDataBinding {
  /**
   * A binding rather than a view: it belongs to the included layout. The subclass registers it as
   * contained, so invalidation, pending checks, lifecycle owner and rebinds pass down to it.
   */
  @NonNull
  public final LayoutLaunchpadTimeViewBinding clTimeView;

  /**
   * Icon view of the app's own RoundImageView type, read from slot 2 of the subclass's binding
   * array.
   */
  @NonNull
  public final io.orange.exchange.customview.RoundImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvApplyStatus;

  @NonNull
  public final android.widget.TextView tvApplyTotal;

  @NonNull
  public final android.widget.TextView tvApplyTotalTag;

  @NonNull
  public final android.widget.TextView tvCoinName;

  @NonNull
  public final android.widget.TextView tvIdNum;

  @NonNull
  public final android.widget.TextView tvMyApplyNumber;

  @NonNull
  public final android.widget.TextView tvMyApplyNumberTag;

  @NonNull
  public final android.widget.TextView tvMyApplyTotalAmount;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPriceTag;

  @NonNull
  public final android.widget.TextView tvSubscriptionTime;

  /**
   * Parameters follow the field order, which is alphabetical by name. Eleven of them are
   * TextViews, so swapping two arguments in a subclass still compiles but wires the wrong view to
   * a field.
   */
  protected AdapterLaunchpadHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLaunchpadTimeViewBinding clTimeView,
      io.orange.exchange.customview.RoundImageView ivIcon,
      android.widget.TextView tvApplyStatus,
      android.widget.TextView tvApplyTotal,
      android.widget.TextView tvApplyTotalTag,
      android.widget.TextView tvCoinName,
      android.widget.TextView tvIdNum,
      android.widget.TextView tvMyApplyNumber,
      android.widget.TextView tvMyApplyNumberTag,
      android.widget.TextView tvMyApplyTotalAmount,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPriceTag,
      android.widget.TextView tvSubscriptionTime) {
    // The superclass is set up with the local field count before any field is assigned; the
    // history subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTimeView = clTimeView;
    this.ivIcon = ivIcon;
    this.tvApplyStatus = tvApplyStatus;
    this.tvApplyTotal = tvApplyTotal;
    this.tvApplyTotalTag = tvApplyTotalTag;
    this.tvCoinName = tvCoinName;
    this.tvIdNum = tvIdNum;
    this.tvMyApplyNumber = tvMyApplyNumber;
    this.tvMyApplyNumberTag = tvMyApplyNumberTag;
    this.tvMyApplyTotalAmount = tvMyApplyTotalAmount;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvSubscriptionTime = tvSubscriptionTime;
  }

  /**
   * With attachToRoot true the inflated view is added to root; root may be null.
   */
  @NonNull
  public static AdapterLaunchpadHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate delegates here.
   */
  @NonNull
  @Deprecated
  public static AdapterLaunchpadHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLaunchpadHistoryListBinding>inflateInternal(inflater, R.layout.adapter_launchpad_history_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static AdapterLaunchpadHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLaunchpadHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterLaunchpadHistoryListBinding>inflateInternal(inflater, R.layout.adapter_launchpad_history_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating one.
   */
  public static AdapterLaunchpadHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLaunchpadHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterLaunchpadHistoryListBinding)bind(component, view, R.layout.adapter_launchpad_history_list);
  }
}
