/*
 * Exposes typed references for fragment_tran_history_list, a SmartRefreshLayout and a
 * RecyclerView, plus static factories that inflate that layout or bind a view already inflated
 * from it. Every factory ends in ViewDataBinding.bind or inflateInternal with this layout id, and
 * the short overloads pass DataBindingUtil's default component to the deprecated variants.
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

public abstract class FragmentTranHistoryListBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvTransHistory;

    /**
     * Only stores the two references; _localFieldCount is passed through to the base class
     * unchanged.
     */
    public FragmentTranHistoryListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvTransHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvTransHistory = rvTransHistory;
    }

    /**
     * For a view already inflated from fragment_tran_history_list; the cast in wrapWithComponent
     * relies on the layout id selecting this binding type.
     */
    public static FragmentTranHistoryListBinding wrap(@NonNull View view) {
        return wrapWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTranHistoryListBinding wrapWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentTranHistoryListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_tran_history_list);
    }

    @NonNull
    public static FragmentTranHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTranHistoryListBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the root to parent at once; false uses parent only for layout
        // params and leaves adding the root to the caller.
        return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTranHistoryListBinding inflateAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (FragmentTranHistoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tran_history_list, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentTranHistoryListBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as inflateAttachedWithComponent with a null parent and attachToParent false.
        return (FragmentTranHistoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tran_history_list, null, false, bindingComponent);
    }
}
