/*
 * Exposes typed references for fragment_total_assets, namely two included sub-layout bindings for
 * asset info and menu, a distribution container, its title and a RecyclerView, plus static
 * factories that inflate the layout or bind an existing view. All factories end in
 * ViewDataBinding.bind or inflateInternal with this layout id; the plain overloads supply
 * DataBindingUtil's default component to the deprecated ones.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;

public abstract class FragmentTotalAssetsBinding extends ViewDataBinding {

    /**
     * Included sub-layout binding; its views are reached through it rather than through fields
     * here.
     */
    @NonNull
    public final LayoutAssetsInfoBinding assetsInfoBinding;

    @NonNull
    public final ConstraintLayout distributionLayout;

    /**
     * The second included sub-layout binding, handled the same way as assetsInfoBinding.
     */
    @NonNull
    public final LayoutAssetsMenuBinding assetsMenuBinding;

    @NonNull
    public final RecyclerView rvAssets;

    @NonNull
    public final TextView tvAssetsDistributionTitle;

    /**
     * Only stores the given references; the subclass passes 2 as _localFieldCount, one for each
     * included binding.
     */
    public FragmentTotalAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutAssetsInfoBinding assetsInfoBinding, ConstraintLayout distributionLayout,
        LayoutAssetsMenuBinding assetsMenuBinding, RecyclerView rvAssets,
        TextView tvAssetsDistributionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assetsInfoBinding = assetsInfoBinding;
        this.distributionLayout = distributionLayout;
        this.assetsMenuBinding = assetsMenuBinding;
        this.rvAssets = rvAssets;
        this.tvAssetsDistributionTitle = tvAssetsDistributionTitle;
    }

    /**
     * For a view already inflated from fragment_total_assets; the cast in wrapWithComponent relies
     * on the layout id selecting this binding type.
     */
    public static FragmentTotalAssetsBinding wrap(@NonNull View view) {
        return wrapWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTotalAssetsBinding wrapWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentTotalAssetsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_total_assets);
    }

    @NonNull
    public static FragmentTotalAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTotalAssetsBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the root to parent immediately; false uses parent only for
        // layout params.
        return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTotalAssetsBinding inflateAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (FragmentTotalAssetsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_total_assets, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentTotalAssetsBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentTotalAssetsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_total_assets, null, false, bindingComponent);
    }
}
