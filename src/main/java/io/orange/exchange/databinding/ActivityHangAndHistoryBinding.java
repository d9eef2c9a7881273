/*
 * Declares the binding for the order list layout with a title bar, a refresh wrapper around a
 * RecyclerView, and four status filters. Each filter is a text view paired with an underline view.
 * The concrete class fills every field from slots of its bindings array. The static inflate and
 * bind overloads fill in the default component when none is given and go through ViewDataBinding
 * with R.layout.activity_hang_and_history.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.TabBarView;

public abstract class ActivityHangAndHistoryBinding extends ViewDataBinding {
  /**
   * Filled from slot 2, the view with id llOrderType, which holds the filter row.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabBarView titleView;

  /**
   * The four text and line pairs, in field order all, applying, completed and canceled, come from
   * slots 3 to 10 in that same order.
   */
  @NonNull
  public final TextView typeAllText;

  @NonNull
  public final View typeAllLine;

  @NonNull
  public final TextView typeApplyingText;

  @NonNull
  public final View typeApplyingLine;

  @NonNull
  public final TextView typeCompletedText;

  @NonNull
  public final View typeCompletedLine;

  @NonNull
  public final TextView typeCanceledText;

  @NonNull
  public final View typeCanceledLine;

  /**
   * The parameter order has to match the argument order in the concrete constructor, because every
   * parameter after the first three is a plain View or TextView and a swap would not fail any
   * cast.
   */
  public ActivityHangAndHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TabBarView titleView, TextView typeAllText, View typeAllLine, TextView typeApplyingText,
      View typeApplyingLine, TextView typeCompletedText, View typeCompletedLine,
      TextView typeCanceledText, View typeCanceledLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.typeAllText = typeAllText;
    this.typeAllLine = typeAllLine;
    this.typeApplyingText = typeApplyingText;
    this.typeApplyingLine = typeApplyingLine;
    this.typeCompletedText = typeCompletedText;
    this.typeCompletedLine = typeCompletedLine;
    this.typeCanceledText = typeCanceledText;
    this.typeCanceledLine = typeCanceledLine;
  }

  /**
   * Inflates under the given parent. attachToRoot decides whether the new view is added to it
   * right away.
   */
  @NonNull
  public static ActivityHangAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and false, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityHangAndHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityHangAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hang_and_history, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityHangAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument fixes the return type of inflateInternal, since there is no
    // assignment here to infer it from.
    return ViewDataBinding.<ActivityHangAndHistoryBinding>inflateInternal(inflater, R.layout.activity_hang_and_history, null, false, component);
  }

  /**
   * Binds a view that is already inflated. It must be the root of this layout, whose id is passed
   * on for the lookup.
   */
  public static ActivityHangAndHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityHangAndHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHangAndHistoryBinding)bind(component, view, R.layout.activity_hang_and_history);
  }
}
