/*
 * Concrete binding for the assets menu layout, which has no variables or binding expressions. The
 * constructor locates the layout's twelve views by slot index, hands them to the parent
 * constructor and marks the binding dirty. Because nothing is bound, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the mDirtyFlags word, each under
 * the instance lock.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class LayoutAssetsSpotGoodsMenuBindingImpl extends LayoutAssetsSpotGoodsMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(R.id.guideLine1, 1);
    sViewsWithIds.put(R.id.guideLine2, 2);
    sViewsWithIds.put(R.id.ivRecharge, 3);
    sViewsWithIds.put(R.id.tvRecharge, 4);
    sViewsWithIds.put(R.id.btnBuyCoin, 5);
    sViewsWithIds.put(R.id.ivWithdraw, 6);
    sViewsWithIds.put(R.id.tvWithdraw, 7);
    sViewsWithIds.put(R.id.btnSellCoin, 8);
    sViewsWithIds.put(R.id.ivTransfer, 9);
    sViewsWithIds.put(R.id.tvTransfer, 10);
    sViewsWithIds.put(R.id.btnTransfer, 11);
  }

  public LayoutAssetsSpotGoodsMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the slot count: the root plus eleven views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LayoutAssetsSpotGoodsMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index follows sViewsWithIds; for example, btnSellCoin has slot 8 and reads bindings[8],
    // while rootLayout is the root at bindings[0].
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the root's plain tag before setRootTag links the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flags outright to the single bit this class defines, replacing the all-ones
        // starting value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // A pass only resets the flags, after which hasPendingBindings reports false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
