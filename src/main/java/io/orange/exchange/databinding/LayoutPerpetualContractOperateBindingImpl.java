/*
 * Concrete binding for the same layout: the public constructor walks the inflated tree once with
 * mapBindings, filling a 36-slot array in which slot 0 is the root and slots 1 to 35 come from the
 * id table, then casts each slot into the parent's constructor. It then tags the root with this
 * binding and schedules a first rebind. A long of dirty flags, read and written only under the
 * instance lock, records whether a rebind is pending; executeBindings clears it and setVariable
 * stores nothing.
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
public class LayoutPerpetualContractOperateBindingImpl extends LayoutPerpetualContractOperateBinding {

  /**
   * Null because the layout has no included layouts for mapBindings to wire.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array; the numbers must match the indexes the
   * private constructor reads.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Example: R.id.et_amount maps to 2, so bindings[2] is cast to FocusEditText and becomes
    // etAmount; slot 0 is never entered here because it holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutOrderInput, 1);
    sViewsWithIds.put(R.id.et_amount, 2);
    sViewsWithIds.put(R.id.etStopLoss, 3);
    sViewsWithIds.put(R.id.etStopProfit, 4);
    sViewsWithIds.put(R.id.etPrice, 5);
    sViewsWithIds.put(R.id.percentSeekBar, 6);
    sViewsWithIds.put(R.id.ivAmountAdd, 7);
    sViewsWithIds.put(R.id.ivAmountSub, 8);
    sViewsWithIds.put(R.id.iv_check_profit_loss, 9);
    sViewsWithIds.put(R.id.ivPriceAdd, 10);
    sViewsWithIds.put(R.id.ivPriceSub, 11);
    sViewsWithIds.put(R.id.iv_usdt_add, 12);
    sViewsWithIds.put(R.id.tv_buy_long, 13);
    sViewsWithIds.put(R.id.tv_buy_short, 14);
    sViewsWithIds.put(R.id.tv_check_profit_loss, 15);
    sViewsWithIds.put(R.id.sellAmountText, 16);
    sViewsWithIds.put(R.id.amountUnitText, 17);
    sViewsWithIds.put(R.id.buyAmountText, 18);
    sViewsWithIds.put(R.id.tv_diff_buy_long, 19);
    sViewsWithIds.put(R.id.tv_diff_buy_short, 20);
    sViewsWithIds.put(R.id.tvLongAvailable, 21);
    sViewsWithIds.put(R.id.tvLongAvailableTitle, 22);
    sViewsWithIds.put(R.id.tvLongCostTitle, 23);
    sViewsWithIds.put(R.id.tvLongCost, 24);
    sViewsWithIds.put(R.id.tvLongHint, 25);
    sViewsWithIds.put(R.id.tvShortHint, 26);
    sViewsWithIds.put(R.id.leverageView, 27);
    sViewsWithIds.put(R.id.tv_multiple, 28);
    sViewsWithIds.put(R.id.tv_order_type, 29);
    sViewsWithIds.put(R.id.tv_pay_way, 30);
    sViewsWithIds.put(R.id.tvShortAvailable, 31);
    sViewsWithIds.put(R.id.tvShortAvailableTitle, 32);
    sViewsWithIds.put(R.id.tvShortCostTitle, 33);
    sViewsWithIds.put(R.id.tvShortCost, 34);
    sViewsWithIds.put(R.id.tv_usdt_available, 35);
  }
  /**
   * The root LinearLayout from slot 0; the parent class has no field for it, so it is kept
   * privately and only its tag is changed.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutPerpetualContractOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 36 is the root slot plus 35 id slots, so it has to stay one above the highest number in
    // sViewsWithIds, which is 35.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }

  /**
   * Takes the filled array so every cast below reads a slot that mapBindings already set; the
   * order of casts matches the parent's parameter order.
   */
  private LayoutPerpetualContractOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable objects are watched, which is why onFieldChange has
    // nothing to react to.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.jalnedor.common.view.FocusEditText) bindings[2]
        , (com.jalnedor.common.view.FocusEditText) bindings[3]
        , (com.jalnedor.common.view.FocusEditText) bindings[4]
        , (com.jalnedor.common.view.FocusEditText) bindings[5]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.view.View) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        );
    // Slot 0 is the root itself, which the layout defines as a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then stores this binding on the root under its own
    // key, so DataBindingUtil.getBinding(root) finds this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
    // reports true until that runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value of mDirtyFlags, since field initialisers run before
      // the constructor body reaches invalidateAll.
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
