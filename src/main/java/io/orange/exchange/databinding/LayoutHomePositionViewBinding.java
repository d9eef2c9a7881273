/*
 * Gives callers the views of R.layout.layout_home_position_view, either by inflating that layout
 * or by wrapping a view already inflated from it. The included empty-state layout is exposed as a
 * nested LayoutHomePositionEmptyBinding rather than as a view. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets each field once.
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
 * Binding for R.layout.layout_home_position_view. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class LayoutHomePositionViewBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view: its views are reached as clEmptyView.btnGoPlaceOrder and
   * clEmptyView.llEmptyContent, and its root through clEmptyView.getRoot().
   */
  @NonNull
  public final LayoutHomePositionEmptyBinding clEmptyView;

  /**
   * closeMoreView and the five ll-prefixed fields are all LinearLayouts; only the names tell them
   * apart.
   */
  @NonNull
  public final android.widget.LinearLayout closeMoreView;

  @NonNull
  public final android.widget.ImageView ivOpenMoreView;

  @NonNull
  public final android.widget.ImageView ivPositionArrow;

  @NonNull
  public final android.widget.LinearLayout llPositionContainer;

  @NonNull
  public final android.widget.LinearLayout llPositionList;

  @NonNull
  public final android.widget.LinearLayout llPositionMoreView;

  @NonNull
  public final android.widget.LinearLayout llTotalProfitLoss;

  /**
   * The only RecyclerView in this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPosition;

  @NonNull
  public final android.widget.TextView tvOpenMore;

  @NonNull
  public final android.widget.TextView tvPositionTitle;

  @NonNull
  public final android.widget.TextView tvTotalProfitLoss;

  /**
   * Parameters are positional, and several share a type: five LinearLayouts, two ImageViews and
   * three TextViews. Swapping two arguments of the same type compiles but leaves each field on the
   * other view.
   */
  protected LayoutHomePositionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHomePositionEmptyBinding clEmptyView,
      android.widget.LinearLayout closeMoreView,
      android.widget.ImageView ivOpenMoreView,
      android.widget.ImageView ivPositionArrow,
      android.widget.LinearLayout llPositionContainer,
      android.widget.LinearLayout llPositionList,
      android.widget.LinearLayout llPositionMoreView,
      android.widget.LinearLayout llTotalProfitLoss,
      androidx.recyclerview.widget.RecyclerView rvPosition,
      android.widget.TextView tvOpenMore,
      android.widget.TextView tvPositionTitle,
      android.widget.TextView tvTotalProfitLoss) {
    // _localFieldCount is the number of observable fields the subclass will register with
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    // Stores the included layout's binding object, so callers reach its views through it instead
    // of a direct view field.
    this.clEmptyView = clEmptyView;
    this.closeMoreView = closeMoreView;
    this.ivOpenMoreView = ivOpenMoreView;
    this.ivPositionArrow = ivPositionArrow;
    this.llPositionContainer = llPositionContainer;
    this.llPositionList = llPositionList;
    this.llPositionMoreView = llPositionMoreView;
    this.llTotalProfitLoss = llTotalProfitLoss;
    this.rvPosition = rvPosition;
    this.tvOpenMore = tvOpenMore;
    this.tvPositionTitle = tvPositionTitle;
    this.tvTotalProfitLoss = tvTotalProfitLoss;
  }

  @NonNull
  public static LayoutHomePositionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the returned root view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomePositionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomePositionViewBinding>inflateInternal(inflater, R.layout.layout_home_position_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomePositionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomePositionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root view is created detached with no parent layout parameters.
    return ViewDataBinding.<LayoutHomePositionViewBinding>inflateInternal(inflater, R.layout.layout_home_position_view, null, false, component);
  }

  public static LayoutHomePositionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomePositionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by this layout id and cast to this class, so view is expected to be a
    // layout_home_position_view root.
    return (LayoutHomePositionViewBinding)bind(component, view, R.layout.layout_home_position_view);
  }
}
