/*
 * Fills a spot-goods coin row from one RelationListBean, writing its available amount, symbol
 * description and symbol value into three text views. Setting the bean through setVariable or
 * setRelationListBean sets a dirty bit and requests a rebind. executeBindings later reads the bean
 * and writes the texts. mDirtyFlags, the state these calls share, is changed only inside blocks
 * synchronized on the binding.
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
 * Binds one RelationListBean to the three text views: available amount, symbol description and symbol.
 */
public class AdapterSpotGoodsCoinAssetsBindingImpl extends AdapterSpotGoodsCoinAssetsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the coin icon is found by id, at slot 1. Slots 0, 2, 3 and 4 hold the root and the
    // three text views passed to the superclass.
    sViewsWithIds.put(R.id.iv_coin_type, 1);
  }

  public AdapterSpotGoodsCoinAssetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AdapterSpotGoodsCoinAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (io.orange.exchange.customview.RoundImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout.setTag(null);
    this.firstTextView.setTag(null);
    this.secondTextView.setTag(null);
    this.thirdTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 stands for a full refresh. It lies inside the 0x3 mask tested in executeBindings,
      // so the texts are written even before any bean is set.
      mDirtyFlags = 0x2L;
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
    // Any other id returns false and leaves the bean as it was.
    if (3 == variableId) {
      setRelationListBean((com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo.RelationListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRelationListBean(@Nullable com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo.RelationListBean relationListBean) {
    this.mRelationListBean = relationListBean;
    synchronized(this) {
      // Bit 0x1 marks the bean as changed. The OR keeps any pending full-refresh bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A bean set while the texts are being written
      // sets its bit again and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String relationListBeanAvailableAmount = null;
    String relationListBeanSymbolDes = null;
    String relationListBeanSymbolValue = null;
    com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo.RelationListBean relationListBean = mRelationListBean;
    // Example: after setRelationListBean alone, the flags are 0x1, and 0x1 & 0x3 is 1, so the
    // texts update. When the flags are 0, no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null bean leaves all three strings null, so each text view is given null.
      if (relationListBean != null) {
        relationListBeanAvailableAmount = relationListBean.getAvailableAmountValue();
        relationListBeanSymbolDes = relationListBean.getSymbolDes();
        relationListBeanSymbolValue = relationListBean.getSymbolValue();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, relationListBeanAvailableAmount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, relationListBeanSymbolDes);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, relationListBeanSymbolValue);
    }
  }

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
}
