/*
 * Declares the typed view holder for the fragment_assets layout: a SmartRefreshLayout, a title
 * TextView and a NoScrollViewPager, stored as final fields by the constructor. The static inflate
 * and bind overloads are the ways to obtain one. The forms without a component pass
 * DataBindingUtil's default component to the deprecated forms, which hand the fragment_assets
 * layout id to ViewDataBinding.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;

public abstract class FragmentAssetsBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Fields are set once here from views the subclass has already looked up and cast, and are never
   * reassigned.
   */
  public FragmentAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, TextView titleView, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // is not attached.
    return ViewDataBinding.<FragmentAssetsBinding>inflateInternal(inflater, R.layout.fragment_assets, null, false, component);
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, its layout params apply to the inflated root; attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<FragmentAssetsBinding>inflateInternal(inflater, R.layout.fragment_assets, root, attachToRoot, component);
  }

  public static FragmentAssetsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from fragment_assets, given the cast on the result.
    return (FragmentAssetsBinding)bind(component, view, R.layout.fragment_assets);
  }
}
