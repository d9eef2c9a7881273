/*
 * Bottom-sheet popup that shows a spot order for confirmation before it is placed. The caller
 * supplies the order model and the confirm callback through the chained setters, and must do so
 * before the popup is created, because onCreate looks up the views and fills them from the model
 * once. The confirm button dismisses the popup and passes the model, plus the selected state of
 * the not-prompting toggle, to the callback; cancel only dismisses.
 */
package io.orange.exchange.mvp.dialog.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderType
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsPlaceOrderModel
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsType
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

class SpotOrderConfirmPopup(private val mContext: Context) : BottomPopupView(mContext) {

    private var typeView: TextView? = null

    private var coinNameView: TextView? = null

    private var priceView: TextView? = null

    private var amountView: TextView? = null

    private var totalValueView: TextView? = null

    private var totalValueTagView: TextView? = null

    private var notPromptingView: TextView? = null

    private var placeOrderModel: SpotGoodsPlaceOrderModel? = null

    /**
     * Receives the bound model and whether the not-prompting toggle was selected; if left null,
     * confirm only dismisses.
     */
    private var confirmCallback: ((SpotGoodsPlaceOrderModel, Boolean) -> Unit)? = null

    //设置确认回调
    fun setConfirmCallback(confirmCallback: ((SpotGoodsPlaceOrderModel, isNotPrompting: Boolean) -> Unit)): SpotOrderConfirmPopup{
        this.confirmCallback = confirmCallback
        return this
    }

    //设置需要绑定的model
    fun setPlaceOrderModel(placeOrderModel: SpotGoodsPlaceOrderModel): SpotOrderConfirmPopup{
        this.placeOrderModel = placeOrderModel
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_spot_order_confirm
    }

    /**
     * The views must be looked up before bindData writes to them.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        bindData()
    }

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        // Copied to a local so the null check smart-casts; with no model the views keep their
        // layout text.
        val model = placeOrderModel
        if(model == null){
            return
        }
        // The text is the order-type string followed by the side string, each looked up through
        // UiUtil.
        typeView?.text = "${UiUtil.getAppString(model.orderType.value)}${UiUtil.getAppString(model.type.desc)}"
        // Sell orders are shown red; any other side is green.
        if(model.type == SpotGoodsType.SELL){
            typeView?.setTextColor(UiUtil.getAppColor(R.color.color_contract_price_text_red))
        } else {
            typeView?.setTextColor(UiUtil.getAppColor(R.color.color_contract_price_text_green))
        }

        //币种名称
        coinNameView?.text = model.tradingPair

        // The quote currency is the part after the slash, so "BTC/USDT" gives "USDT"; a pair
        // without a slash throws IndexOutOfBoundsException here.
        val unit = model.tradingPair.split("/")[1]
        //委托价格
        if(!TextUtils.isEmpty(model.price)){
            // An empty or null price shows the market-price label instead, such as "65000 USDT"
            // versus the label.
            priceView?.text = "${model.price} $unit"
        } else {
            priceView?.text = UiUtil.getAppString(R.string.market_price1)
        }

        //委托数量
        amountView?.text = "${model.amount} ${model.tradingPair.split("/")[0]}"

        //总额
        if(model.orderType == SpotGoodsOrderType.LIMIT_PRICE){
            // Only limit orders show the total row; other order types hide both the value and its
            // label.
            totalValueView?.visibility = View.VISIBLE
            totalValueTagView?.visibility = View.VISIBLE
            //总额
            totalValueView?.text = "${model.totalValue} $unit"
        } else {
            totalValueView?.visibility = View.GONE
            totalValueTagView?.visibility = View.GONE
        }
    }

    private fun initView() {
        typeView = findViewById(com.mix.app.R.id.tvType)
        coinNameView = findViewById(com.mix.app.R.id.tvCoinName)
        priceView = findViewById(R.id.tvEntrustPrice)
        amountView = findViewById(R.id.tvEntrustNumber)
        totalValueView = findViewById(R.id.tvTotalValue)
        totalValueTagView = findViewById(R.id.tvTotalValueTag)
        notPromptingView = findViewById(R.id.tvNotPrompting)
        // Each click flips the selected state, which the confirm button later reads as the
        // not-prompting flag.
        notPromptingView?.setOnFastClickListener {
            // 不再提示
            it.isSelected = !it.isSelected
        }

        findViewById<View>(R.id.tv_cancel)
            .setOnFastClickListener {
                // 取消
                dismiss()
            }

        findViewById<View>(R.id.tv_sure).setOnFastClickListener {
            // 确定
            dismiss()
            // Dismissal runs first, so the popup closes even when no callback or model is set.
            val clickCallback = confirmCallback ?: return@setOnFastClickListener
            clickCallback.invoke(placeOrderModel ?: return@setOnFastClickListener, notPromptingView?.isSelected == true)
        }
    }
}
