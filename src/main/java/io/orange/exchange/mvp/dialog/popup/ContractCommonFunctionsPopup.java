/*
 * A full-width bottom sheet of shortcut tiles on the contract screen, each made of an icon and a
 * label. onCreate finds all views, registers this class as their click handler, and leaves three
 * empty hooks for subclasses. onClick maps each icon/label pair to one callback of the nested
 * OnClickListener, dismissing the sheet first. A shared ClickUtil check gates every click.
 */
package io.orange.exchange.mvp.dialog.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalnedor.common.utils.ClickUtil;

import io.orange.exchange.R;

/**
 * @desc 弹窗位置  合约-- 弹窗
 */
public class ContractCommonFunctionsPopup extends BottomPopupView
        implements View.OnClickListener {

    /**
     * This may be null. Tile clicks then only dismiss the sheet.
     */
    private ContractCommonFunctionsPopup.OnClickListener listener;

    private ImageView closeView;
    private ImageView accountModelIcon;
    private ImageView fundTransferIcon;
    private ImageView positionStallIcon;
    private ImageView contractBillIcon;
    private ImageView limitOrderIcon;
    private ImageView historicalPositionsIcon;
    private ImageView klineMarkIcon;
    private ImageView calculatorIcon;
    private TextView accountModelText;
    private TextView fundTransferText;
    private TextView positionStallText;
    private TextView contractBillText;
    private TextView limitOrderText;
    private TextView historicalPositionsText;
    private TextView klineMarkText;
    private TextView calculatorText;

    public ContractCommonFunctionsPopup(@NonNull Context context) {
        super(context);
    }

    public ContractCommonFunctionsPopup setClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Both the icon and the label of each tile are registered, so tapping either part gives the
     * same action. The views must already be found by initView, or these calls hit null fields.
     */
    public void addListener() {
        closeView.setOnClickListener(this);
        accountModelIcon.setOnClickListener(this);
        accountModelText.setOnClickListener(this);
        fundTransferIcon.setOnClickListener(this);
        fundTransferText.setOnClickListener(this);
        positionStallIcon.setOnClickListener(this);
        positionStallText.setOnClickListener(this);
        contractBillIcon.setOnClickListener(this);
        contractBillText.setOnClickListener(this);
        limitOrderIcon.setOnClickListener(this);
        limitOrderText.setOnClickListener(this);
        historicalPositionsIcon.setOnClickListener(this);
        historicalPositionsText.setOnClickListener(this);
        klineMarkIcon.setOnClickListener(this);
        klineMarkText.setOnClickListener(this);
        calculatorIcon.setOnClickListener(this);
        calculatorText.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_contract_common_functions;
    }

    /**
     * Returns the full screen width, so the sheet spans edge to edge whatever the layout's own
     * width.
     */
    @Override
    public int getPopupWidth() {
        return ScreenUtils.getScreenWidth();
    }

    /**
     * Binds eight icon/label pairs plus the close button; onCreate calls it before addListener.
     */
    public void initView() {
        closeView = findViewById(R.id.iv_close);
        accountModelIcon = findViewById(R.id.iv_account_model);
        accountModelText = findViewById(R.id.tv_account_model);
        fundTransferIcon = findViewById(R.id.iv_fund_transfer);
        fundTransferText = findViewById(R.id.tv_fund_transfer);
        positionStallIcon = findViewById(R.id.iv_position_stall);
        positionStallText = findViewById(R.id.tv_position_stall);
        contractBillIcon = findViewById(R.id.iv_contract_bill);
        contractBillText = findViewById(R.id.tv_contract_bill);
        limitOrderIcon = findViewById(R.id.iv_limit_order);
        limitOrderText = findViewById(R.id.tv_limit_order);
        historicalPositionsIcon = findViewById(R.id.iv_historical_positions);
        historicalPositionsText = findViewById(R.id.tv_historical_positions);
        klineMarkIcon = findViewById(R.id.iv_kline_mark);
        klineMarkText = findViewById(R.id.tv_kline_mark);
        calculatorIcon = findViewById(R.id.iv_calculator);
        calculatorText = findViewById(R.id.tv_calculator);
    }

    @Override
    public void onClick(View v) {
        // The view id, not the view object, picks the branch, so the icon and label of a tile
        // share one case.
        int vId = v.getId();
        // When ClickUtil.isViewClickAble rejects the id, the whole click is ignored, including the
        // close button.
        if (ClickUtil.isViewClickAble(vId)) {
            if (vId == R.id.iv_close) {
                dismiss();
            } else if (vId == R.id.iv_account_model || vId == R.id.tv_account_model) {
                // In every tile branch, dismiss() is called before the callback, so the caller's
                // action runs while the sheet is already closing.
                dismiss();
                if (listener != null)
                    listener.onAccountModelClick();
            } else if (vId == R.id.iv_fund_transfer || vId == R.id.tv_fund_transfer) {
                dismiss();
                if (listener != null)
                    listener.onFundTransferClick();
            } else if (vId == R.id.iv_position_stall || vId == R.id.tv_position_stall) {
                dismiss();
                if (listener != null)
                    listener.onPositionStallClick();
            } else if (vId == R.id.iv_contract_bill || vId == R.id.tv_contract_bill) {
                dismiss();
                if (listener != null)
                    listener.onContractBillClick();
            } else if (vId == R.id.iv_limit_order || vId == R.id.tv_limit_order) {
                dismiss();
                if (listener != null)
                    listener.onLimitOrderClick();
            } else if (vId == R.id.iv_historical_positions || vId == R.id.tv_historical_positions) {
                dismiss();
                if (listener != null)
                    listener.onHistoricalPositionsClick();
            } else if (vId == R.id.iv_kline_mark || vId == R.id.tv_kline_mark) {
                dismiss();
                if (listener != null)
                    listener.onKlineMarkClick();
            } else if (vId == R.id.iv_calculator || vId == R.id.tv_calculator) {
                dismiss();
                if (listener != null)
                    listener.onCalculatorClick();
            }
        }
    }

    /**
     * The order matters: views are found, then the hooks run, then listeners are attached to those
     * views, then data is loaded.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initEvent();
        initViewModel();
        addListener();
        loadData();
    }

    /**
     * Empty hooks for subclasses; this class does nothing in them.
     */
    public void initEvent() {}

    public void initViewModel() {}

    public void loadData() {}

    // 按钮点击事件
    public interface OnClickListener {
        /**
         * There is one callback per tile, eight in all, and onClick invokes each only after
         * dismissing the sheet.
         */
        void onFundTransferClick();

        void onLimitOrderClick();

        void onContractBillClick();

        void onCalculatorClick();

        void onAccountModelClick();

        void onHistoricalPositionsClick();

        void onKlineMarkClick();

        void onPositionStallClick();
    }
}
