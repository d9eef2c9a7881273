/*
 * Shows a bottom dialog with a date wheel that picks either one day (NORMAL) or a start and end
 * day (START_END, START_END_CANCEL), then hands the result and the caller's selection label to
 * confirmCallback. In range modes the wheel's listener writes into the shared time object. Which
 * side it writes to follows mBinding.selected, and tapping the two date texts toggles that flag.
 * Confirm validates the range before calling back with that same object, while NORMAL builds a
 * fresh Time from the wheel when confirm is tapped.
 */
package io.orange.exchange.mvp.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import io.orange.exchange.R
import io.orange.exchange.databinding.DialogDateSelectBinding
import io.orange.exchange.mvp.dialog.base.BaseDialog
import io.orange.exchange.mvp.dialog.base.DialogUtils
import io.orange.exchange.mvp.utils.DateUtils
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.OnPreventFastClickListener
import java.util.Date

/**
 * 自定义日期选择弹窗
 * 支持多种模式：开始-结束、正常选择等
 */
class CustomDateDialog(
    context: Context,
    private val dialogType: TYPE = TYPE.NORMAL,
    private val title: String? = null,
    private val placeholder: String? = null,
    private val maxRangeDays: Int = 12,  // 最大时间范围（月）
    private val confirmCallback: (String?, Time) -> Unit
) : BaseDialog(context) {

    /**
     * Inflated without a parent; its root is handed to DialogUtils.applyWindowLayout in init.
     */
    private val mBinding: DialogDateSelectBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_date_select,
        null,
        false
    )

    /**
     * Label stored by the setters and passed back unchanged as the callback's first argument.
     */
    private var selection: String? = null // 选中的标签
    private var wheelDate: NewWheelDate? = null
    /**
     * Range built up in start/end modes; this same instance, not a copy, is passed to the
     * callback.
     */
    val time: Time = Time()

    init {
        // The binding gets the mode before initView wires the views and builds the wheel.
        mBinding.type = dialogType
        DialogUtils.applyWindowLayout(this, mBinding.root, 1f, 0f, Gravity.BOTTOM)
        initView()
    }

    private fun createWheelDate(): NewWheelDate {
        return when (dialogType) {
            TYPE.START_END_CANCEL, TYPE.START_END -> {
                // Runs before the wheel is built, so selected is already true and the first wheel
                // change fills the start side.
                setStartEndUi()
                NewWheelDate(mBinding.dateLayout) { startString, startDate ->
                    when(mBinding.selected) {
                       true -> {
                            //开始
                            time.start = startString
                            time.startDate = startDate
                            mBinding.descText.text = time.start
                        }
                        else -> {
                            //结束时间
                            time.end = startString
                            time.endDate = startDate
                            mBinding.titleText.text = time.end
                        }
                    }
                }
            }

            TYPE.NORMAL -> {
                // No listener here, because the single-date value is read from the wheel only when
                // confirm is tapped.
                NewWheelDate(mBinding.dateLayout)
            }
        }
    }

    private fun initView() {
        // The prompt text keeps its layout state unless a non-empty title is given.
        if (!TextUtils.isEmpty(title)) {
            mBinding.limitPromptText.text = title
            mBinding.limitPromptText.visibility = View.VISIBLE
        }
        mBinding.cancelButton.setOnClickListener(
            OnPreventFastClickListener(clickAction = {
                dismissWindow()
            })
        )

        mBinding.confirmButton.setOnClickListener(
            OnPreventFastClickListener(clickAction = {
                when(dialogType) {
                    TYPE.START_END_CANCEL, TYPE.START_END -> {
                        confirm()
                    }

                    TYPE.NORMAL -> {
                        dismissWindow()
                        // Non-null here because initView assigns wheelDate before any click can
                        // occur.
                        val date = wheelDate!!
                        val selectedDateText = date.selectedDateText
                        val selectedDate = DateUtils.parseDate(selectedDateText, "yyyy-MM-dd")
                        // Only the start fields are filled; the end fields stay unset on this
                        // fresh Time.
                        val time = Time()
                        time.start = selectedDateText
                        time.startDate = selectedDate
                        time.startDateToLong = DateUtils.getStartOfDayMillis(selectedDate)
                        confirmCallback.invoke(selection, time)
                    }
                }
            })
        )

        // Falls back to the generic select-time string when no placeholder is passed.
        mBinding.leftTipText.text =
            placeholder ?: UiUtil.getCurrentString(R.string.select_time)

        wheelDate = createWheelDate()
        // Both ends are seeded with the wheel's initial date, so confirming without scrolling
        // gives a one-day range instead of failing the empty checks.
        time.startDate = wheelDate?.selectedDate
        time.start = "${wheelDate?.selectedDateText}"
        time.endDate = wheelDate?.selectedDate
        time.end = "${wheelDate?.selectedDateText}"
        mBinding.descText.text = wheelDate?.selectedDateText
        mBinding.titleText.text = wheelDate?.selectedDateText
    }

    private fun confirm() {
        if (TextUtils.isEmpty(time.start)) {
            ToastUtils.showShort(UiUtil.getCurrentString(R.string.enter_start_time))
            return
        } else if (TextUtils.isEmpty(time.end)) {
            ToastUtils.showShort(UiUtil.getCurrentString(R.string.enter_end_time))
            return
        } else if ((DateUtils.getStartOfDayMillis(time.startDate) ?: 0L) > (DateUtils.getEndOfDayMillis(time.endDate) ?: 0L)) {
            ToastUtils.showShort(UiUtil.getCurrentString(R.string.end_date_start_date_error))
            return
        } else if (DateUtils.monthsBetween(
                time.startDate,
                time.endDate
            ) > maxRangeDays
        ) {
            ToastUtils.showShort(UiUtil.getCurrentString(R.string.select_a_time_range_within_6_months))
            return
        } else {
            dismissWindow()
            // Millis are set only after validation, as start-of-day and end-of-day, so the range
            // covers both whole days.
            time.startDateToLong = DateUtils.getStartOfDayMillis(time.startDate)
            time.endDateToLong = DateUtils.getEndOfDayMillis(time.endDate)
            confirmCallback.invoke(selection, time)
        }
    }

    private fun setStartEndUi() {
        mBinding.selected = true
        mBinding.descText.setOnClickListener(
            OnPreventFastClickListener(clickAction = {
                if (mBinding.selected == true) return@OnPreventFastClickListener
                mBinding.selected = true
            })
        )
        mBinding.titleText.setOnClickListener(
            OnPreventFastClickListener(clickAction = {
                if (mBinding.selected == false) return@OnPreventFastClickListener
                mBinding.selected = false
                if (TextUtils.isEmpty(time.end)) {
                    time.end = "${wheelDate?.selectedDateText}"
                    mBinding.titleText.text = wheelDate?.selectedDateText
                }
            })
        )
    }
    fun setSelection(selection: String?) {
        // Only the label changes; the wheel's range is untouched.
        this.selection = selection
    }

    fun setSelectionAndRange(
        selection: String?,
        startDate: Date?,
        endDate: Date?
    ) {
        this.selection = selection
        // Forwards the bounds to the wheel, which is already built once construction finishes.
        wheelDate?.setDateRange(startDate, endDate)
    }
}
