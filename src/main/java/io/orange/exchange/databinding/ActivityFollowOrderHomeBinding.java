/*
 * Declares the binding for the follow-order home layout. It holds that layout's FrameLayout
 * container and offers static factories that either inflate R.layout.activity_follow_order_home or
 * bind a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and pass on to the forms that take the component as
 * Object, which call ViewDataBinding.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class ActivityFollowOrderHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Receives the container already resolved from the view tree. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  public ActivityFollowOrderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Inflates under the given parent. attachToRoot decides whether the new view is added to that
   * parent right away.
   */
  @NonNull
  public static ActivityFollowOrderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and false to the Object-component form, so the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static ActivityFollowOrderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityFollowOrderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_follow_order_home, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityFollowOrderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowOrderHomeBinding>inflateInternal(inflater, R.layout.activity_follow_order_home, null, false, component);
  }

  /**
   * The view must be the root of this layout; bind is given this layout's id to check against.
   */
  public static ActivityFollowOrderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityFollowOrderHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the result belonging to this binding type, since the layout id passed is
    // this class's own layout.
    return (ActivityFollowOrderHomeBinding)bind(component, view, R.layout.activity_follow_order_home);
  }
}
