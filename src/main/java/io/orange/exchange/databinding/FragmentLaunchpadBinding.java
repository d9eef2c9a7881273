/*
 * Exposes the views of the fragment_launchpad layout as final, typed fields, together with static
 * entry points that inflate the layout or bind an existing view. The inflate and bind methods
 * delegate to ViewDataBinding, which returns FragmentLaunchpadBindingImpl with every view already
 * passed to the constructor. Overloads without a component fill it from DataBindingUtil's default,
 * and those that take one are deprecated.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.mobile.rollingtextview.RollingTextView;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.TabBarView;

public abstract class FragmentLaunchpadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout statisticsLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabBarView titleView;

  /**
   * tvPersonCount and tvTotalAmount are RollingTextView, while tvPubCount and the tag labels are
   * plain TextView.
   */
  @NonNull
  public final RollingTextView tvPersonCount;

  @NonNull
  public final TextView tvPersonCountTag;

  @NonNull
  public final TextView tvPubCount;

  @NonNull
  public final TextView tvPubCountTag;

  @NonNull
  public final RollingTextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountTag;

  /**
   * Parameters follow the order the fields are declared. FragmentLaunchpadBindingImpl passes 0 for
   * _localFieldCount because it observes nothing. Several parameters share a type (two
   * LinearLayouts, two RollingTextViews and four TextViews), so reordering them without changing
   * the subclass's super call would swap views with no compile error.
   */
  public FragmentLaunchpadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout statisticsLayout, LinearLayout listLayout, NestedScrollView nestedScrollView,
      SmartRefreshLayout refreshLayout, LinearLayout rootLayout, RecyclerView rvList,
      TabBarView titleView, RollingTextView tvPersonCount, TextView tvPersonCountTag,
      TextView tvPubCount, TextView tvPubCountTag, RollingTextView tvTotalAmount,
      TextView tvTotalAmountTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statisticsLayout = statisticsLayout;
    this.listLayout = listLayout;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.rvList = rvList;
    this.titleView = titleView;
    this.tvPersonCount = tvPersonCount;
    this.tvPersonCountTag = tvPersonCountTag;
    this.tvPubCount = tvPubCount;
    this.tvPubCountTag = tvPubCountTag;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTag = tvTotalAmountTag;
  }

  /**
   * With no parent, the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentLaunchpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes the fragment_launchpad id to inflateInternal with a null parent and no attach.
    return ViewDataBinding.<FragmentLaunchpadBinding>inflateInternal(inflater, R.layout.fragment_launchpad, null, false, component);
  }

  /**
   * With a parent, the root's layout params resolve against it, and attachToParent decides whether
   * the root is also added.
   */
  @NonNull
  public static FragmentLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLaunchpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentLaunchpadBinding>inflateInternal(inflater, R.layout.fragment_launchpad, parent, attachToParent, component);
  }

  /**
   * Binds a view already inflated from fragment_launchpad, using the default component.
   */
  public static FragmentLaunchpadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaunchpadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for fragment_launchpad is this type.
    return (FragmentLaunchpadBinding)bind(component, view, R.layout.fragment_launchpad);
  }
}
