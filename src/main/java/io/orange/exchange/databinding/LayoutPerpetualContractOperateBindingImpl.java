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

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.amountEdit, 1);
    sViewsWithIds.put(R.id.amountInput, 2);
    sViewsWithIds.put(R.id.amountSeekBar, 3);
    sViewsWithIds.put(R.id.amountSlider, 4);
    sViewsWithIds.put(R.id.amountUnitText, 5);
    sViewsWithIds.put(R.id.btnLong, 6);
    sViewsWithIds.put(R.id.btnShort, 7);
    sViewsWithIds.put(R.id.buyAmountText, 8);
    sViewsWithIds.put(R.id.buyButton, 9);
    sViewsWithIds.put(R.id.cfdBalance, 10);
    sViewsWithIds.put(R.id.costInput, 11);
    sViewsWithIds.put(R.id.currencyUnitInput, 12);
    sViewsWithIds.put(R.id.differentScreenText, 13);
    sViewsWithIds.put(R.id.et_amount, 14);
    sViewsWithIds.put(R.id.etMargin, 15);
    sViewsWithIds.put(R.id.etPrice, 16);
    sViewsWithIds.put(R.id.etStopLoss, 17);
    sViewsWithIds.put(R.id.etStopProfit, 18);
    sViewsWithIds.put(R.id.etTriggerPrice, 19);
    sViewsWithIds.put(R.id.fallText, 20);
    sViewsWithIds.put(R.id.ivAmountAdd, 21);
    sViewsWithIds.put(R.id.ivAmountSub, 22);
    sViewsWithIds.put(R.id.iv_check_profit_loss, 23);
    sViewsWithIds.put(R.id.ivPriceAdd, 24);
    sViewsWithIds.put(R.id.ivPriceSub, 25);
    sViewsWithIds.put(R.id.iv_usdt_add, 26);
    sViewsWithIds.put(R.id.leftAmountInput, 27);
    sViewsWithIds.put(R.id.leverage, 28);
    sViewsWithIds.put(R.id.leverageText, 29);
    sViewsWithIds.put(R.id.percentSeekBar, 30);
    sViewsWithIds.put(R.id.priceEdit, 31);
    sViewsWithIds.put(R.id.priceInput, 32);
    sViewsWithIds.put(R.id.progressBar, 33);
    sViewsWithIds.put(R.id.quantityInput, 34);
    sViewsWithIds.put(R.id.riseText, 35);
    sViewsWithIds.put(R.id.sameScreenText, 36);
    sViewsWithIds.put(R.id.seekBar, 37);
    sViewsWithIds.put(R.id.sellAmountText, 38);
    sViewsWithIds.put(R.id.sellButton, 39);
    sViewsWithIds.put(R.id.stopLossInput, 40);
    sViewsWithIds.put(R.id.stopPriceEdit, 41);
    sViewsWithIds.put(R.id.stopProfitInput, 42);
    sViewsWithIds.put(R.id.symbolText, 43);
    sViewsWithIds.put(R.id.toggleView, 44);
    sViewsWithIds.put(R.id.totalAmountText, 45);
    sViewsWithIds.put(R.id.totalValueText, 46);
    sViewsWithIds.put(R.id.triggerPriceEdit, 47);
    sViewsWithIds.put(R.id.tvAmountUnit, 48);
    sViewsWithIds.put(R.id.tv_buy_long, 49);
    sViewsWithIds.put(R.id.tv_buy_short, 50);
    sViewsWithIds.put(R.id.tv_check_profit_loss, 51);
    sViewsWithIds.put(R.id.tv_diff_buy_long, 52);
    sViewsWithIds.put(R.id.tv_diff_buy_short, 53);
    sViewsWithIds.put(R.id.tvLongAvailable, 54);
    sViewsWithIds.put(R.id.tvLongCost, 55);
    sViewsWithIds.put(R.id.tvLongPrice, 56);
    sViewsWithIds.put(R.id.tv_multiple, 57);
    sViewsWithIds.put(R.id.tvOpenLong, 58);
    sViewsWithIds.put(R.id.tvOpenShort, 59);
    sViewsWithIds.put(R.id.tv_order_type, 60);
    sViewsWithIds.put(R.id.tv_pay_way, 61);
    sViewsWithIds.put(R.id.tvShortAvailable, 62);
    sViewsWithIds.put(R.id.tvShortCost, 63);
    sViewsWithIds.put(R.id.tvShortPrice, 64);
    sViewsWithIds.put(R.id.tv_usdt_available, 65);
    sViewsWithIds.put(R.id.unitText, 66);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutPerpetualContractOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
  }

  private LayoutPerpetualContractOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.jalnedor.common.view.FocusEditText) bindings[1]
        , (com.jalnedor.common.view.FocusEditText) bindings[2]
        , (android.widget.SeekBar) bindings[3]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (com.jalnedor.common.view.FocusEditText) bindings[11]
        , (com.jalnedor.common.view.FocusEditText) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (com.jalnedor.common.view.FocusEditText) bindings[14]
        , (com.jalnedor.common.view.FocusEditText) bindings[15]
        , (com.jalnedor.common.view.FocusEditText) bindings[16]
        , (com.jalnedor.common.view.FocusEditText) bindings[17]
        , (com.jalnedor.common.view.FocusEditText) bindings[18]
        , (com.jalnedor.common.view.FocusEditText) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[26]
        , (com.jalnedor.common.view.FocusEditText) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[30]
        , (com.jalnedor.common.view.FocusEditText) bindings[31]
        , (com.jalnedor.common.view.FocusEditText) bindings[32]
        , (android.widget.ProgressBar) bindings[33]
        , (com.jalnedor.common.view.FocusEditText) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (com.jalnedor.common.view.FocusEditText) bindings[40]
        , (com.jalnedor.common.view.FocusEditText) bindings[41]
        , (com.jalnedor.common.view.FocusEditText) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.view.View) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[46]
        , (com.jalnedor.common.view.FocusEditText) bindings[47]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[54]
        , (android.widget.TextView) bindings[55]
        , (android.widget.TextView) bindings[56]
        , (android.widget.TextView) bindings[57]
        , (android.widget.TextView) bindings[58]
        , (android.widget.TextView) bindings[59]
        , (android.widget.TextView) bindings[60]
        , (android.widget.TextView) bindings[61]
        , (android.widget.TextView) bindings[62]
        , (android.widget.TextView) bindings[63]
        , (android.widget.TextView) bindings[64]
        , (android.widget.TextView) bindings[65]
        , (android.widget.TextView) bindings[66]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
