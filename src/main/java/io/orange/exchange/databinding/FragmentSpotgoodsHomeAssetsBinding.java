/*
 * Exposes typed references for fragment_spotgoods_home_assets, namely two bindings of the same
 * included assets layout, a RecyclerView and a title TextView, plus static factories that inflate
 * the layout or bind an existing view. Each factory ends in ViewDataBinding.bind or
 * inflateInternal with this layout id, and the plain overloads pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;

public abstract class FragmentSpotgoodsHomeAssetsBinding extends ViewDataBinding {

    /**
     * One of two separate LayoutSpotGoodsAssetsBinding instances; firstAssetsBinding and
     * secondAssetsBinding share a layout but own different views.
     */
    @NonNull
    public final LayoutSpotGoodsAssetsBinding firstAssetsBinding;

    @NonNull
    public final LayoutSpotGoodsAssetsBinding secondAssetsBinding;

    @NonNull
    public final RecyclerView spotAssetsList;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores the given references; the subclass passes 2 as _localFieldCount, one for each
     * included binding.
     */
    public FragmentSpotgoodsHomeAssetsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutSpotGoodsAssetsBinding firstAssetsBinding,
        LayoutSpotGoodsAssetsBinding secondAssetsBinding, RecyclerView spotAssetsList,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstAssetsBinding = firstAssetsBinding;
        this.secondAssetsBinding = secondAssetsBinding;
        this.spotAssetsList = spotAssetsList;
        this.tvTitle = tvTitle;
    }

    /**
     * For a view already inflated from fragment_spotgoods_home_assets; the cast relies on the
     * layout id selecting this binding type.
     */
    public static FragmentSpotgoodsHomeAssetsBinding wrap(@NonNull View view) {
        return wrapWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSpotgoodsHomeAssetsBinding wrapWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentSpotgoodsHomeAssetsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_spotgoods_home_assets);
    }

    @NonNull
    public static FragmentSpotgoodsHomeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSpotgoodsHomeAssetsBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params and the caller adds the
        // root itself.
        return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpotgoodsHomeAssetsBinding inflateAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (FragmentSpotgoodsHomeAssetsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spotgoods_home_assets, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSpotgoodsHomeAssetsBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSpotgoodsHomeAssetsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spotgoods_home_assets, null, false, bindingComponent);
    }
}
