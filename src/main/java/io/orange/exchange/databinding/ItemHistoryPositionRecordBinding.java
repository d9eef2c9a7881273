/*
 * Gives callers the views of R.layout.item_history_position_record as final fields, either by
 * inflating that layout or by wrapping a view already inflated from it. There are twenty-two
 * views: one plain View, a ConstraintLayout, two ImageViews and eighteen TextViews. Inflate
 * overloads reach ViewDataBinding.inflateInternal with this layout id. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). The protected constructor fills
 * every field once, in parameter order.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

/**
 * Binding for R.layout.item_history_position_record. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class ItemHistoryPositionRecordBinding extends ViewDataBinding {
  /**
   * Declared only as View, so just View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final android.view.View bottomLine;

  /**
   * Typed as ConstraintLayout, so its constraint APIs are usable without casting.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * ivContractRecordShare and ivRightIcon are the only ImageViews; every other view below them is
   * a TextView.
   */
  @NonNull
  public final android.widget.ImageView ivContractRecordShare;

  @NonNull
  public final android.widget.ImageView ivRightIcon;

  /**
   * Fields are not in alphabetical order; they follow the constructor's parameter order, and the
   * names pair loosely, such as profitText with tvClosePositionIncomeType.
   */
  @NonNull
  public final android.widget.TextView profitText;

  @NonNull
  public final android.widget.TextView tvClosePositionIncomeType;

  @NonNull
  public final android.widget.TextView remark;

  @NonNull
  public final android.widget.TextView tvClosePositionMannerType;

  @NonNull
  public final android.widget.TextView unwindPrice;

  @NonNull
  public final android.widget.TextView tvClosePositionPriceType;

  @NonNull
  public final android.widget.TextView tvCloseTime;

  /**
   * coinName, leverage and openType sit between the close-side and open-side views in declaration
   * order and are independent TextViews.
   */
  @NonNull
  public final android.widget.TextView coinName;

  @NonNull
  public final android.widget.TextView leverage;

  @NonNull
  public final android.widget.TextView openType;

  @NonNull
  public final android.widget.TextView feeText;

  @NonNull
  public final android.widget.TextView tvFeeType;

  @NonNull
  public final android.widget.TextView positionPrice;

  @NonNull
  public final android.widget.TextView tvOpenPriceType;

  @NonNull
  public final android.widget.TextView tvOpenTime;

  @NonNull
  public final android.widget.TextView positionLabel;

  @NonNull
  public final android.widget.TextView amount;

  @NonNull
  public final android.widget.TextView positionNum;

  /**
   * Views arrive by position, and eighteen share the TextView type. Swapping two TextView
   * arguments compiles, yet leaves each field on the other view.
   */
  protected ItemHistoryPositionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomLine,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageView ivContractRecordShare,
      android.widget.ImageView ivRightIcon,
      android.widget.TextView profitText,
      android.widget.TextView tvClosePositionIncomeType,
      android.widget.TextView remark,
      android.widget.TextView tvClosePositionMannerType,
      android.widget.TextView unwindPrice,
      android.widget.TextView tvClosePositionPriceType,
      android.widget.TextView tvCloseTime,
      android.widget.TextView coinName,
      android.widget.TextView leverage,
      android.widget.TextView openType,
      android.widget.TextView feeText,
      android.widget.TextView tvFeeType,
      android.widget.TextView positionPrice,
      android.widget.TextView tvOpenPriceType,
      android.widget.TextView tvOpenTime,
      android.widget.TextView positionLabel,
      android.widget.TextView amount,
      android.widget.TextView positionNum) {
    // _localFieldCount is the number of observable fields the subclass will register with
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.rootLayout = rootLayout;
    this.ivContractRecordShare = ivContractRecordShare;
    this.ivRightIcon = ivRightIcon;
    this.profitText = profitText;
    this.tvClosePositionIncomeType = tvClosePositionIncomeType;
    this.remark = remark;
    this.tvClosePositionMannerType = tvClosePositionMannerType;
    this.unwindPrice = unwindPrice;
    this.tvClosePositionPriceType = tvClosePositionPriceType;
    this.tvCloseTime = tvCloseTime;
    this.coinName = coinName;
    this.leverage = leverage;
    this.openType = openType;
    this.feeText = feeText;
    this.tvFeeType = tvFeeType;
    this.positionPrice = positionPrice;
    this.tvOpenPriceType = tvOpenPriceType;
    this.tvOpenTime = tvOpenTime;
    this.positionLabel = positionLabel;
    this.amount = amount;
    // Every field is final and set once here, so a binding keeps the same views for its whole
    // life.
    this.positionNum = positionNum;
  }

  @NonNull
  public static ItemHistoryPositionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root view is returned unattached and root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryPositionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryPositionRecordBinding>inflateInternal(inflater, R.layout.item_history_position_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryPositionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component into the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryPositionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached root view with no parent layout parameters.
    return ViewDataBinding.<ItemHistoryPositionRecordBinding>inflateInternal(inflater, R.layout.item_history_position_record, null, false, component);
  }

  public static ItemHistoryPositionRecordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryPositionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup goes by this layout id, and the result is cast to this class, so view is expected to
    // be an item_history_position_record root.
    return (ItemHistoryPositionRecordBinding)bind(component, view, R.layout.item_history_position_record);
  }
}
