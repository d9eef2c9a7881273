/*
 * Declares typed handles to the plan-order history screen's views and the static entry points that
 * create them: a list inside a refresh container, and four status tabs each paired with an
 * underline view. The inflate overloads fill in the default binding component and pass the layout
 * id to inflateInternal, which builds the concrete binding. bind wraps an already inflated view
 * the same way. Subclasses supply the views through the protected constructor, which assigns each
 * one to its final field.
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
 * Binding for R.layout.activity_planorder_history. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class ActivityPlanorderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvTypeAll;

  @NonNull
  public final android.view.View tvTypeAllLine;

  @NonNull
  public final android.widget.TextView tvTypeApplying;

  @NonNull
  public final android.view.View tvTypeApplyingLine;

  @NonNull
  public final android.widget.TextView tvTypeCanceled;

  @NonNull
  public final android.view.View tvTypeCanceledLine;

  @NonNull
  public final android.widget.TextView tvTypeCompleted;

  @NonNull
  public final android.view.View tvTypeCompletedLine;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and the subclass passes 0 because
   * nothing is observed. The parameter order must match the argument order the subclass uses.
   */
  protected ActivityPlanorderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mRecyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.TextView tvTypeAll,
      android.view.View tvTypeAllLine,
      android.widget.TextView tvTypeApplying,
      android.view.View tvTypeApplyingLine,
      android.widget.TextView tvTypeCanceled,
      android.view.View tvTypeCanceledLine,
      android.widget.TextView tvTypeCompleted,
      android.view.View tvTypeCompletedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeAllLine = tvTypeAllLine;
    this.tvTypeApplying = tvTypeApplying;
    this.tvTypeApplyingLine = tvTypeApplyingLine;
    this.tvTypeCanceled = tvTypeCanceled;
    this.tvTypeCanceledLine = tvTypeCanceledLine;
    this.tvTypeCompleted = tvTypeCompleted;
    this.tvTypeCompletedLine = tvTypeCompletedLine;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to root. The result
   * is the binding, not the view.
   */
  @NonNull
  public static ActivityPlanorderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlanorderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates view creation and binding lookup to ViewDataBinding, using this class's layout id.
    return ViewDataBinding.<ActivityPlanorderHistoryBinding>inflateInternal(inflater, R.layout.activity_planorder_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlanorderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlanorderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached, and its root element's
    // layout params are not applied.
    return ViewDataBinding.<ActivityPlanorderHistoryBinding>inflateInternal(inflater, R.layout.activity_planorder_history, null, false, component);
  }

  public static ActivityPlanorderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlanorderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_planorder_history, since bind looks up the
    // binding for that layout id.
    return (ActivityPlanorderHistoryBinding)bind(component, view, R.layout.activity_planorder_history);
  }
}
