/*
 * Declares the typed view holder for the fragment_coin_record layout, whose one exposed view is
 * the record RecyclerView. The constructor stores it. The static inflate and bind overloads create
 * or attach an instance through ViewDataBinding, using DataBindingUtil's default component when
 * the caller gives none.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;

public abstract class FragmentCoinRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recordList;

  /**
   * recordList is resolved and cast by the subclass before this runs and cannot be reassigned
   * afterwards.
   */
  public FragmentCoinRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordList = recordList;
  }

  @NonNull
  public static FragmentCoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentCoinRecordBinding>inflateInternal(inflater, R.layout.fragment_coin_record, null, false, component);
  }

  @NonNull
  public static FragmentCoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoinRecordBinding>inflateInternal(inflater, R.layout.fragment_coin_record, root, attachToRoot, component);
  }

  public static FragmentCoinRecordBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoinRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of a fragment_coin_record inflation.
    return (FragmentCoinRecordBinding)bind(component, view, R.layout.fragment_coin_record);
  }
}
