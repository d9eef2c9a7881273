/*
 * Exposes the search image, tab strip and pager of fragment_new_coin_apply as final fields,
 * together with static factories that inflate the layout or bind to a view already inflated from
 * it. The convenience inflate and bind overloads supply DataBindingUtil's default component and
 * hand off to the overloads that take one. Those call ViewDataBinding with the
 * fragment_new_coin_apply layout id, so the library picks and builds the concrete binding.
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

public abstract class FragmentNewCoinApplyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The order ivSearch, tabLayout, viewPager is fixed, and the subclass maps its numbered slots
   * onto it.
   */
  public FragmentNewCoinApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSearch, TabLayout tabLayout, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentNewCoinApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCoinApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so whether the tree is attached depends only on
    // the caller's flag.
    return ViewDataBinding.<FragmentNewCoinApplyBinding>inflateInternal(inflater, R.layout.fragment_new_coin_apply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCoinApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCoinApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root is free to be placed
    // by the caller.
    return ViewDataBinding.<FragmentNewCoinApplyBinding>inflateInternal(inflater, R.layout.fragment_new_coin_apply, null, false, component);
  }

  public static FragmentNewCoinApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCoinApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_new_coin_apply.
    return (FragmentNewCoinApplyBinding)bind(component, view, R.layout.fragment_new_coin_apply);
  }
}
