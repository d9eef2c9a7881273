/*
 * Exposes the four views of the fragment_launchpad_history layout (two text buttons, a search
 * image and a pager) as final fields, and offers static factories that either inflate that layout
 * or wrap a view already inflated from it. Every overload ends in one call to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. When the caller
 * gives no component, DataBindingUtil's default component is supplied, and the library returns the
 * concrete subclass that fills the fields.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;

/**
 * Abstract so that callers can hold this type while the library builds the concrete subclass that
 * knows where each view sits.
 */
public abstract class FragmentLaunchpadHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnLottery;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The observed-field count goes straight to ViewDataBinding, and the four views arrive already
   * located. Because the fields are final, the views are set once here and never reassigned.
   */
  public FragmentLaunchpadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, TextView btnLottery, AppCompatImageView ivSearch,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnLottery = btnLottery;
    this.ivSearch = ivSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLaunchpadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchpadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLaunchpadHistoryBinding>inflateInternal(inflater, R.layout.fragment_launchpad_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLaunchpadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchpadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root view is detached and the
    // caller must add it to a container itself.
    return ViewDataBinding.<FragmentLaunchpadHistoryBinding>inflateInternal(inflater, R.layout.fragment_launchpad_history, null, false, component);
  }

  public static FragmentLaunchpadHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaunchpadHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_launchpad_history, because bind
    // looks the binding up by that layout id.
    return (FragmentLaunchpadHistoryBinding)bind(component, view, R.layout.fragment_launchpad_history);
  }
}
