/*
 * Gives typed access to the image view and the time, title and contents text views of the
 * activity_system_notice_detail layout, with static factories that inflate that layout or bind an
 * existing view. The overloads without a component pass DataBindingUtil's default component to
 * their deprecated twins. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * cast the result to this type. The subclass constructor fills the four final fields once.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class ActivitySystemNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContents;

  public ActivitySystemNoticeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, TextView tvTime, TextView tvTitle,
      TextView tvContents) {
    // The base class is initialised with the component, root and local field count before the four
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvContents = tvContents;
  }

  @NonNull
  public static ActivitySystemNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself. The cast depends on this layout id mapping to this binding type.
    return (ActivitySystemNoticeDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_system_notice_detail, null, false, component);
  }

  @NonNull
  public static ActivitySystemNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree joins root. When it is false, root only shapes the layout
    // parameters.
    return (ActivitySystemNoticeDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_system_notice_detail, root, attachToRoot, component);
  }

  public static ActivitySystemNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemNoticeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a tree inflated from activity_system_notice_detail.
    return (ActivitySystemNoticeDetailBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_system_notice_detail);
  }
}
