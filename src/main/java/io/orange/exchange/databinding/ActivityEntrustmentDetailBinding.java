/*
 * Abstract binding for the entrustment detail layout, holding a content RelativeLayout, a
 * RecyclerView and the title bar. It also holds two bindable variables: an enabled flag and a
 * SpotGoodsOrderEntrustModel. The setters for both variables are abstract and left to a concrete
 * subclass, while the getters return the fields directly. The static factories use
 * R.layout.activity_entrustment_detail, with the default component when none is given.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel;
import io.orange.exchange.mvp.utils.view.TabBarView;

public abstract class ActivityEntrustmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabBarView titleBar;

  @Bindable
  public Boolean mEntrustEnabled;

  /**
   * Null until a value is assigned.
   */
  @Bindable
  public SpotGoodsOrderEntrustModel mEntrustModel;

  /**
   * Only views come through the constructor; the two variables start as null.
   */
  public ActivityEntrustmentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentLayout, RecyclerView recyclerView,
      TabBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setEntrustEnabled(@Nullable Boolean entrustEnabled);

  @Nullable
  public Boolean getEntrustEnabled() {
    return mEntrustEnabled;
  }

  public abstract void setEntrustModel(@Nullable SpotGoodsOrderEntrustModel entrustModel);

  @Nullable
  public SpotGoodsOrderEntrustModel getEntrustModel() {
    return mEntrustModel;
  }

  @NonNull
  public static ActivityEntrustmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEntrustmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEntrustmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEntrustmentDetailBinding>inflateInternal(inflater, R.layout.activity_entrustment_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEntrustmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent view, so no layout params are applied.
    return ViewDataBinding.<ActivityEntrustmentDetailBinding>inflateInternal(inflater, R.layout.activity_entrustment_detail, null, false, component);
  }

  public static ActivityEntrustmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEntrustmentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the view is expected to be the root of activity_entrustment_detail.
    return (ActivityEntrustmentDetailBinding)bind(component, view, R.layout.activity_entrustment_detail);
  }
}
