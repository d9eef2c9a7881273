/*
 * Holds the search icon, tab strip and pager of fragment_market as final fields and provides
 * static ways to inflate that layout or attach to a view already inflated from it. The inflate
 * overloads without a component, and the one-argument bind, fill in DataBindingUtil's default
 * component and forward to the overloads that take one. Those overloads call ViewDataBinding with
 * the fragment_market layout id, and the library chooses the concrete binding.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;

public abstract class FragmentMarketBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The parameters run ivSearch, tabLayout, viewPager. The concrete constructor must pass the
   * views in this order even when its slot numbers differ.
   */
  public FragmentMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSearch, TabLayout tabLayout, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, and this binding is still
    // returned.
    return ViewDataBinding.<FragmentMarketBinding>inflateInternal(inflater, R.layout.fragment_market, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attaching, so the caller attaches the returned root view
    // itself.
    return ViewDataBinding.<FragmentMarketBinding>inflateInternal(inflater, R.layout.fragment_market, null, false, component);
  }

  public static FragmentMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout.
    return (FragmentMarketBinding)bind(component, view, R.layout.fragment_market);
  }
}
