/*
 * Gives typed access to the launchpad time layout: one LinearLayout and five TextViews. The static
 * inflate methods build layout_launchpad_time_view, and bind wraps a view already inflated from
 * it. Overloads without a component argument fill in DataBindingUtil's default component and call
 * the deprecated overload, which passes the work to ViewDataBinding.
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
 * Binding for R.layout.layout_launchpad_time_view. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class LayoutLaunchpadTimeViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llCountDownTime;

  @NonNull
  public final android.widget.TextView tvDays;

  @NonNull
  public final android.widget.TextView tvHours;

  @NonNull
  public final android.widget.TextView tvMinutes;

  @NonNull
  public final android.widget.TextView tvSeconds;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Arguments come in the order of the implementation's binding slots 1 to 6: llCountDownTime
   * first, then tvDays, tvHours, tvMinutes, tvSeconds and tvTime.
   */
  protected LayoutLaunchpadTimeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llCountDownTime,
      android.widget.TextView tvDays,
      android.widget.TextView tvHours,
      android.widget.TextView tvMinutes,
      android.widget.TextView tvSeconds,
      android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCountDownTime = llCountDownTime;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutLaunchpadTimeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag pass through unchanged, so attachToRoot true adds the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLaunchpadTimeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLaunchpadTimeViewBinding>inflateInternal(inflater, R.layout.layout_launchpad_time_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLaunchpadTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLaunchpadTimeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the caller must add the returned root to a view tree.
    return ViewDataBinding.<LayoutLaunchpadTimeViewBinding>inflateInternal(inflater, R.layout.layout_launchpad_time_view, null, false, component);
  }

  public static LayoutLaunchpadTimeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLaunchpadTimeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from layout_launchpad_time_view; the cast
    // depends on that layout id.
    return (LayoutLaunchpadTimeViewBinding)bind(component, view, R.layout.layout_launchpad_time_view);
  }
}
