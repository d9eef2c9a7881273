/*
 * Concrete binding for the assets-account layout, with no variables or observed fields.
 * mapBindings fills a four-slot array from the root and the three views listed in sViewsWithIds.
 * The constructor casts those slots into the base fields. A dirty flag, set by invalidateAll and
 * cleared by executeBindings, is the only binding state.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.orange.exchange.mvp.utils.view.TabBarView;

public class ActivityAssetsAccountBindingImpl extends ActivityAssetsAccountBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 1 is titleView, slot 2 the refresh layout and slot 3 the fragment container; slot 0 is
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView,1);
    sViewsWithIds.put(io.orange.exchange.R.id.refresh,2);
    sViewsWithIds.put(io.orange.exchange.R.id.flFragment,3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAssetsAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus three id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityAssetsAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, so slot 3 comes first as
    // fragmentContainer.
    super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (io.orange.exchange.mvp.utils.view.TabBarView) bindings[1]
            );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 alone marks a full rebind as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id, although there is no variable to set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing bound, executing only resets the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
