/*
 * Shows a RecyclerView of index rise and fall alerts, each a symbol tagged as large buy, large
 * sell, rapid rise or rapid decline. Data reaches updateList by two paths. requestData makes a
 * one-off API call. initData registers an app-wide bus listener that accepts only events with the
 * index rise and fall action. subscribeSocket and unsubscribeSocket add and remove that topic on
 * the socket manager. Each update replaces the whole list, so the latest snapshot from either path
 * is what shows.
 */
package io.orange.exchange.mvp.ui.main

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IView
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.AdapterHomeMarketTrendsBinding
import io.orange.exchange.kline.KLineActivity
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.contract.IndexRiseAndFallDataModel
import io.orange.exchange.mvp.entity.contract.IndexRiseAndFallModel
import io.orange.exchange.mvp.entity.contract.IndexRiseAndFallTypeEnum
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.utils.MyDividerItemDecoration
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.toDoubleOrZero
import io.orange.exchange.manager.BusEvent
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class MarketTrendsListHelper(
    private val rvList: RecyclerView,
    private val requestApi: ContractApi,
    private var iView: IView,
    private var appComponent: AppComponent,
) {
    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this must stay
     * above init, which uses adapter; moved below, it would still be null there.
     */
    private val adapter = getAdapter()
    /**
     * One reusable buffer that updateList clears and refills on every update before passing it to
     * the adapter.
     */
    private val dataList = ArrayList<IndexRiseAndFallDataModel>()
    private var socketTopic: String = "market.btc.index_rise_fall"

    init {
        val context = rvList.context
        rvList.layoutManager = FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter.setHasStableIds(true) // 对于ViewHolder没有变化时不刷新
        rvList.setHasFixedSize(true)
        rvList.itemAnimator = null // 禁止item动画
        rvList.layoutAnimation = null // 禁止平滑过渡变化数量动画
        rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, rvList, false)
        adapter.emptyView = emptyView

        val drawable = ContextCompat.getDrawable(context, R.drawable.divider_10)
        // The divider decoration is added only when the drawable resolves; otherwise rows have no
        // divider.
        if (drawable != null) {
            val itemDecorator = MyDividerItemDecoration(context, RecyclerView.VERTICAL, false)
            itemDecorator.setDrawable(drawable)
            rvList.addItemDecoration(itemDecorator)
        }
    }

    // 点击事件
    private fun onItemClick(position: Int) {
        // Clicks on positions whose item or symbol is null are ignored; otherwise the K-line
        // screen opens for that symbol.
        adapter.getItem(position)?.symbol?.let {
            KLineActivity.start(rvList.context, it, 0)
        }
    }

    private fun getAdapter(): BaseAdapter<IndexRiseAndFallDataModel, AdapterHomeMarketTrendsBinding> {
        return object :
            io.orange.exchange.mvp.adapter.adapter.BaseAdapter<IndexRiseAndFallDataModel, AdapterHomeMarketTrendsBinding>(
                R.layout.adapter_home_market_trends
            ) {
            override fun bindItem(
                binding: AdapterHomeMarketTrendsBinding,
                item: IndexRiseAndFallDataModel,
                position: Int,
            ) {
                // Uppercasing comes first so the suffix matches: btc_usdt becomes BTC, and a null
                // symbol gives an empty name.
                val currencyName = item.symbol?.uppercase()?.replace("_USDT", "") ?: ""

                binding.name.text  = currencyName

                // 刷新币价
                if (item.pricePrecise != null) {
                    // 格式化小数点
                    val lastPriceNumber = item.price
                    // A non-null pricePrecise sets the decimal places directly; without it, the
                    // cleaned coin name is passed to splitMoneyByCoin instead.
                    val lastPrice = MoneyUtils.splitMoneyByPrecise(lastPriceNumber, item.pricePrecise!!.toInt())
                    binding.lastPrice.text = lastPrice
                } else {
                    // 格式化小数点
                    val lastPriceNumber = item.price
                    val lastPrice = MoneyUtils.splitMoneyByCoin(lastPriceNumber, currencyName)
                    binding.lastPrice.text = lastPrice
                }

                binding.tvType.text = UiUtil.getCurrentString(item.type.des)

                // 根据类型切换图标
                val randomNum = (1..4).random()

                // The resource name is the type's iconRId plus a suffix from _1 to _4, drawn again
                // on every bind, so the same row can show a different variant after it is rebound.
                val icon = UiUtil.getDrawableId(mContext,"${item.type.iconRId}_$randomNum")
                binding.icon.setImageResource(icon)

                // Large buys and rapid rises get the rise background and colour; large sells and
                // rapid declines get the fall styling.
                if (item.type == IndexRiseAndFallTypeEnum.LARGE_BUY|| item.type == IndexRiseAndFallTypeEnum.RAPID_RISE) {
                    binding.rootLayout.setBackgroundResource(R.drawable.bg_market_trends_rise)
                    binding.tvType.setTextColor(UiUtil.getAppColor(R.color.risenew))
                } else {
                    binding.rootLayout.setBackgroundResource(R.drawable.bg_market_trends_fall)
                    binding.tvType.setTextColor(UiUtil.getAppColor(R.color.fallnew))
                }
            }
        }
    }

    private fun updateList(data: IndexRiseAndFallModel) {
        dataList.clear()

        // Each item is relabelled with the type of the list it came in, overwriting any type it
        // carried; a null list adds nothing.
        data.riseList?.forEach { dataList.add(it.apply { type = IndexRiseAndFallTypeEnum.LARGE_BUY }) }
        data.fallList?.forEach { dataList.add(it.apply { type = IndexRiseAndFallTypeEnum.LARGE_SELL }) }
        data.changeRiseList?.forEach { dataList.add(it.apply { type = IndexRiseAndFallTypeEnum.RAPID_RISE }) }
        data.changeFallList?.forEach { dataList.add(it.apply { type = IndexRiseAndFallTypeEnum.RAPID_DECLINE }) }

        if (dataList.size > 1) {
            dataList.sortWith { o1, o2 ->
                toDoubleOrZero(o2.price).compareTo(toDoubleOrZero(o1.price))
            }
        }

        adapter.setNewData(dataList)
    }

    /**
     * Both the action string and the payload type must match, so other bus events and payloads of
     * other types are dropped.
     */
    fun initData(lifecycleOwner: LifecycleOwner) {
        // socket
        RxBusUtils.instance.bindEventApp { msg: BusEvent ->
            val messageObj = msg.obj
            if (msg.action == "market.btc.index_rise_fall" && messageObj is IndexRiseAndFallModel) {
                updateList(messageObj)
            }
        }
    }

    // 添加到监听队列
    fun subscribeSocket() {
        // Adds socketTopic to the socket manager's channels; unsubscribeSocket removes the same
        // topic.
        SocketMsgManager.addChannel(false, socketTopic, null, null)
    }

    // 从监听队列移除
    fun unsubscribeSocket() {
        SocketMsgManager.removeChannel(false, socketTopic, null, null, null)
    }

    fun requestData() {
        // One-off fetch through RxUtils schedulers tied to iView and ApiFunc mapping; errors go to
        // the app's error handler, and only onNext updates the list, so a failure leaves the
        // current rows in place.
        requestApi.getIndexRiseAndFall()
            .compose(RxUtils.applySchedulers(iView, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<IndexRiseAndFallModel>(
                appComponent.rxErrorHandler()
            ) {
                override fun onNext(t: IndexRiseAndFallModel) {
                    updateList(t)
                }
            })
    }
}
