/*
 * Exposes three views of the fragment_tran_order_history layout: a LinearLayout, a TabLayout and a
 * NoScrollViewPager. The static inflate and bind overloads all pass
 * R.layout.fragment_tran_order_history to the ViewDataBinding base and fill in DataBindingUtil's
 * default component when none is given. The protected constructor stores the views.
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
 * Binding for R.layout.fragment_tran_order_history. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class FragmentTranOrderHistoryBinding extends ViewDataBinding {
  /**
   * rootView is the view carrying that id inside the layout, not the binding's top view;
   * FragmentTranOrderHistoryBindingImpl maps the top of the tree separately into slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.jalnedor.common.view.NoScrollViewPager viewPager;

  protected FragmentTranOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootView,
      com.google.android.material.tabs.TabLayout tabLayout,
      com.jalnedor.common.view.NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTranOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false leaves adding the view to root to the caller, as a fragment's container
    // expects.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTranOrderHistoryBinding>inflateInternal(inflater, R.layout.fragment_tran_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTranOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no layout parameters come from a container.
    return ViewDataBinding.<FragmentTranOrderHistoryBinding>inflateInternal(inflater, R.layout.fragment_tran_order_history, null, false, component);
  }

  public static FragmentTranOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with this layout id and casts the returned binding to this class.
    return (FragmentTranOrderHistoryBinding)bind(component, view, R.layout.fragment_tran_order_history);
  }
}
