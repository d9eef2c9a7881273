/*
 * Declares the binding for the history position record detail layout. It holds a back icon, a
 * title bar, a detail label, a refresh wrapper around a RecyclerView, and the binding of a nested
 * record item. The static inflate and bind overloads fill in DataBindingUtil.getDefaultComponent()
 * when no component is given and go through ViewDataBinding with
 * R.layout.activity_history_position_record_detail.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.TabBarView;

public abstract class ActivityHistoryPositionRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * A binding object of its own for the record item, not a plain view. Its views are reached
   * through its fields.
   */
  @NonNull
  public final ItemHistoryPositionRecordBinding recordItem;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabBarView titleBar;

  @NonNull
  public final TextView detailText;

  /**
   * The concrete class must pass the views in this exact parameter order. Each is stored unchanged
   * in its final field.
   */
  public ActivityHistoryPositionRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIcon,
      ItemHistoryPositionRecordBinding recordItem, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, TabBarView titleBar, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.recordItem = recordItem;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.detailText = detailText;
  }

  /**
   * Inflates under the given parent. attachToRoot decides whether the new view is added to it
   * right away.
   */
  @NonNull
  public static ActivityHistoryPositionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and false to the Object-component form, so the caller attaches the returned
   * root.
   */
  @NonNull
  public static ActivityHistoryPositionRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityHistoryPositionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_history_position_record_detail, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityHistoryPositionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument fixes the return type of inflateInternal here.
    return ViewDataBinding.<ActivityHistoryPositionRecordDetailBinding>inflateInternal(inflater, R.layout.activity_history_position_record_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated and must be the root of this layout.
   */
  public static ActivityHistoryPositionRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityHistoryPositionRecordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind being given this class's own layout id.
    return (ActivityHistoryPositionRecordDetailBinding)bind(component, view, R.layout.activity_history_position_record_detail);
  }
}
