/*
 * Declares the binding type for the new-coin apply list layout, which is a pull-to-refresh
 * container wrapping a list view. Every inflate and bind overload ends in a layout inflation or a
 * bind of an existing view against the same layout resource, and casts the result to this type.
 * The overloads without a component argument fill in the default data binding component.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.orange.exchange.R;

public abstract class FragmentNewCoinApplyListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the two view references after the base class records the binding component, the root
   * and the count of observed fields. Subclasses locate the views and pass them in already found.
   */
  public FragmentNewCoinApplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentNewCoinApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCoinApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, so the caller must add
    // the root view to a parent itself.
    return (FragmentNewCoinApplyListBinding) inflateInternal(inflater,
        R.layout.fragment_new_coin_apply_list, null, false, component);
  }

  @NonNull
  public static FragmentNewCoinApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCoinApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewCoinApplyListBinding) inflateInternal(inflater,
        R.layout.fragment_new_coin_apply_list, root, attachToRoot, component);
  }

  public static FragmentNewCoinApplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCoinApplyListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_new_coin_apply_list.
    return (FragmentNewCoinApplyListBinding)bind(bindingComponent, view, R.layout.fragment_new_coin_apply_list);
  }
}
