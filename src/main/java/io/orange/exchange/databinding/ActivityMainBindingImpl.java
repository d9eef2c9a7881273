/*
 * Maps the inflated activity_main tree into nine slots in one pass, casts slots 1 to 8 to the view
 * types the base class expects, and keeps slot 0 as the root LinearLayout. It then tags the root
 * with this binding and requests a first rebind. No field is observed, so onFieldChange and
 * setVariable leave the dirty word untouched.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.orange.exchange.R;

/**
 * This layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts in the private constructor. For example, R.id.viewPager
    // goes to slot 8, which is cast to NoScrollViewPager.
    sViewsWithIds.put(R.id.ivGift, 1);
    sViewsWithIds.put(R.id.ivRedPack, 2);
    sViewsWithIds.put(R.id.rbAssets, 3);
    sViewsWithIds.put(R.id.rbContract, 4);
    sViewsWithIds.put(R.id.rbFollowOrder, 5);
    sViewsWithIds.put(R.id.rbHome, 6);
    sViewsWithIds.put(R.id.rbMarket, 7);
    sViewsWithIds.put(R.id.viewPager, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: eight id'd views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[3]
        , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[4]
        , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[5]
        , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[6]
        , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[7]
        , (com.jalnedor.common.view.NoScrollViewPager) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the rebind request is made only after every view field and the root tag are in
    // place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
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
      mDirtyFlags = 0;
    }
  }

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
}
