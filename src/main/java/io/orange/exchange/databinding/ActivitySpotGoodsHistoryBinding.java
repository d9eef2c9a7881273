/*
 * Gives typed access to the tab strip, title bar view and pager of the activity_spot_goods_history
 * layout, and offers static factories that either inflate that layout or bind a view already
 * inflated from it. Each factory without a component argument forwards to its deprecated overload
 * with DataBindingUtil's default component. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and casts the result to this type. The three view fields are final, so the
 * subclass constructor sets them once and they do not change afterwards.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.TabBarView;

public abstract class ActivitySpotGoodsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabBarView tabBarView;

  @NonNull
  public final NoScrollViewPager viewPager;

  public ActivitySpotGoodsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TabBarView tabBarView, NoScrollViewPager viewPager) {
    // The base class gets the component, root view and local field count before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tabBarView = tabBarView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySpotGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpotGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree detached, so the caller must
    // add it to a hierarchy. The cast holds only because this layout id maps to this binding type.
    return (ActivitySpotGoodsHistoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_spot_goods_history, null, false, component);
  }

  @NonNull
  public static ActivitySpotGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpotGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return (ActivitySpotGoodsHistoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_spot_goods_history, root, attachToRoot, component);
  }

  public static ActivitySpotGoodsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpotGoodsHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_spot_goods_history, or the cast
    // has no matching binding to return.
    return (ActivitySpotGoodsHistoryBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_spot_goods_history);
  }
}
