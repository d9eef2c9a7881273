/*
 * Loads one withdrawal record by the id passed in the intent and fills the detail screen with its
 * amount, fee, type, status, hash, time and address. setupActivityComponent supplies the API
 * service and error handler that initData uses, so it must run first.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.adapter.updateStatusView
import io.orange.exchange.mvp.entity.response.WithdrawDetail
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class WithdrawDetailActivity : BoxExActivity<IPresenter>(), IView {

    companion object {
        /**
         * Returns without starting anything when context is null; the id travels under the extra
         * key "recodeId", which initData reads back.
         */
        fun start(context: Context?, recordId: String?) {
            val intent = Intent(context ?: return, WithdrawDetailActivity::class.java)
            intent.putExtra("recodeId", recordId)
            context?.startActivity(intent)
        }
    }


    private lateinit var appComponent: AppComponent
    private lateinit var mineApi: MineApi
    override fun initData(savedInstanceState: Bundle?) {


        // A missing id becomes the text "null", because toString on a null String gives that text,
        // and that text is sent as the id.
        mineApi.getWithdrawDetail(intent.getStringExtra("recodeId").toString())
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<WithdrawDetail>(appComponent.rxErrorHandler()) {
                override fun onNext(withdrawDetail: WithdrawDetail) {
                    // The amount is rounded to the stored USDT precision and shown with a leading
                    // minus sign, as money going out.
                    findViewById<TextView>(R.id.tvAmount).text =
                        "-${MoneyUtils.splitMoneyByPrecise(withdrawDetail.amount, SmartSpUtil.getUsdtPrecise())} USDT"

                    findViewById<TextView>(R.id.withdrawtype).text = withdrawDetail.withdrawType

                    // The same status and type feed both the title and the status line, so the two
                    // always show the same state.
                    updateStatusView(withdrawDetail.status, withdrawDetail.withdrawType.toString(),findViewById(R.id.tvTitleStatus))
                    updateStatusView(withdrawDetail.status, withdrawDetail.withdrawType.toString(),findViewById(R.id.tvstatus))
                    // Set after updateStatusView, so this color replaces any color that call gave
                    // the status line.
                    findViewById<TextView>(R.id.tvstatus).setTextColor(getColor(R.color.enable_text))
                    findViewById<TextView>(R.id.tvtradehash).text = withdrawDetail.txHash

                    findViewById<TextView>(R.id.createtime).text = withdrawDetail.createTime

                    // The fee uses the same USDT precision as the amount but has no minus sign.
                    findViewById<TextView>(R.id.tvfees).text =
                        "${MoneyUtils.splitMoneyByPrecise(withdrawDetail.fee, SmartSpUtil.getUsdtPrecise())} USDT"
                    findViewById<TextView>(R.id.tvaddress).text = withdrawDetail.address
                }
            })

    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_withdrawdetail
    }
}
