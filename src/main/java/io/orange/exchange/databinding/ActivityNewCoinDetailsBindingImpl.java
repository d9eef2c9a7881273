/*
 * Maps the inflated activity_new_coin_details tree into seventeen slots in one pass. It casts
 * slots 1 to 16 to their view types for the base class and keeps slot 0 as the root LinearLayout.
 * It then tags the root with this binding and marks it dirty. Nothing is observed or stored, so
 * the flags change only through invalidateAll and executeBindings.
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
public class ActivityNewCoinDetailsBindingImpl extends ActivityNewCoinDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 through 16 in the same order the private constructor reads them. Adding a
    // view means adding an id here, raising the slot count and inserting a cast at the matching
    // position.
    sViewsWithIds.put(R.id.btnBuyNow, 1);
    sViewsWithIds.put(R.id.ivCoinIcon, 2);
    sViewsWithIds.put(R.id.titleView, 3);
    sViewsWithIds.put(R.id.tvApplyTotal, 4);
    sViewsWithIds.put(R.id.tvApplyTotalLabel, 5);
    sViewsWithIds.put(R.id.tvCoinName, 6);
    sViewsWithIds.put(R.id.tvEndTime, 7);
    sViewsWithIds.put(R.id.tvGiveTime, 8);
    sViewsWithIds.put(R.id.tvIntro, 9);
    sViewsWithIds.put(R.id.tvPledgeDays, 10);
    sViewsWithIds.put(R.id.tvPrice, 11);
    sViewsWithIds.put(R.id.tvPriceTag, 12);
    sViewsWithIds.put(R.id.tvSingleRange, 13);
    sViewsWithIds.put(R.id.tvSingleRangeLabel, 14);
    sViewsWithIds.put(R.id.tvStartTime, 15);
    sViewsWithIds.put(R.id.tvTradeTime, 16);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityNewCoinDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots: sixteen id'd views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityNewCoinDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is registered.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (io.orange.exchange.mvp.utils.view.TabBarView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's original tag is cleared before this binding is stored on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones initial value with one bit and schedules a rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True only while a rebind is outstanding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      // Clearing the flags is the whole rebind, so hasPendingBindings returns false right after.
      mDirtyFlags = 0;
    }
  }

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
}
