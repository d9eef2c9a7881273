/*
 * Exposes the edit-collect image, tab strip and pager of fragment_market_collect and offers static
 * factories to inflate that layout or bind to a view already inflated from it. Each convenience
 * overload supplies DataBindingUtil's default component and delegates. Every path therefore ends
 * in one ViewDataBinding call carrying the fragment_market_collect layout id, and the library
 * returns the matching concrete subclass, whose constructor fills these fields.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;

public abstract class FragmentMarketCollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditCollect;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The views are passed in the order ivEditCollect, tabLayout, viewPager. The subclass must keep
   * this order regardless of how its slots are numbered.
   */
  public FragmentMarketCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEditCollect, TabLayout tabLayout, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditCollect = ivEditCollect;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMarketCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root parent and the attach flag go unchanged to inflateInternal, so attaching happens
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentMarketCollectBinding>inflateInternal(inflater, R.layout.fragment_market_collect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves adding the root view to the
    // caller.
    return ViewDataBinding.<FragmentMarketCollectBinding>inflateInternal(inflater, R.layout.fragment_market_collect, null, false, component);
  }

  public static FragmentMarketCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this type only if the view was inflated from fragment_market_collect; a view from
    // another layout fails the cast.
    return (FragmentMarketCollectBinding)bind(component, view, R.layout.fragment_market_collect);
  }
}
