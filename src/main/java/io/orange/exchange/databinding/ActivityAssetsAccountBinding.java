/*
 * Abstract binding for the assets-account layout, holding its fragment container,
 * SmartRefreshLayout and title bar as final fields. All static factories resolve to
 * R.layout.activity_assets_account, either inflating it through inflateInternal or binding an
 * existing view. DataBindingUtil's default component is filled in when the caller gives none.
 * ActivityAssetsAccountBindingImpl provides the concrete behaviour.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.TabBarView;

public abstract class ActivityAssetsAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabBarView titleView;

  /**
   * Takes views the subclass has already found; the Impl passes a local field count of 0.
   */
  public ActivityAssetsAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, SmartRefreshLayout refreshLayout, TabBarView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityAssetsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing the default component explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssetsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when it is given with attachToRoot false, it only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssetsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAssetsAccountBinding>inflateInternal(inflater, R.layout.activity_assets_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAssetsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from one.
    return ViewDataBinding.<ActivityAssetsAccountBinding>inflateInternal(inflater, R.layout.activity_assets_account, null, false, component);
  }

  public static ActivityAssetsAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssetsAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the result is cast to this type.
    return (ActivityAssetsAccountBinding)bind(component, view, R.layout.activity_assets_account);
  }
}
