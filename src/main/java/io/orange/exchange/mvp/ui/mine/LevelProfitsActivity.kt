/*
 * Shows every membership level returned by the VIP-list request as a vertical list, with each
 * row's name, score earn rate and growth-value range. The caller passes the user's current level
 * name as the "currentName" extra through start. initData stores that name, attaches the adapter
 * and then runs the request. The adapter compares each row's name with the stored name at bind
 * time to decide whether to show the current-level badge.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.databinding.AdapterVipLeverInfoBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.getLevelDes
import io.orange.exchange.mvp.entity.response.VipConfigs
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SystemFunctionUtils
import kotlinx.android.synthetic.main.activity_memberlevel.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class LevelProfitsActivity : BoxExActivity<IPresenter>(), IView {

    private lateinit var mineApi: MineApi
    private lateinit var appComponent: AppComponent
    /**
     * Reads "currentName" with toString(), so a missing extra is stored as the text "null" and
     * then matches only a level with that exact name.
     */
    private var currentName: String = ""

    /**
     * Built when the activity is constructed, but bindItem reads currentName only when a row is
     * bound, so the value set later in initData still applies.
     */
    private val adapter: BaseAdapter<VipConfigs, AdapterVipLeverInfoBinding> = createAdapter()
    private fun createAdapter(): BaseAdapter<VipConfigs, AdapterVipLeverInfoBinding> {
        return object : BaseAdapter<VipConfigs, AdapterVipLeverInfoBinding>(R.layout.adapter_vip_lever_info) {
            override fun bindItem(binding: AdapterVipLeverInfoBinding, item: VipConfigs, i: Int) {
                binding.leverNameText.text = getLevelDes(mContext, item.name,false)
                // Only an exact name match shows the badge, so at most rows sharing that name are
                // marked.
                binding.tvCurrentLever.visibility = if (currentName == item.name) View.VISIBLE else View.GONE
                // The formatted fee score rate fills both placeholders of the string resource.
                binding.infoText.text = getString(
                    R.string.str_scoreearnrate,
                    MoneyUtils.splitMoney2ExZeroNew(item.feeScoreRate),
                    MoneyUtils.splitMoney2ExZeroNew(item.feeScoreRate)
                )
                val levelMin = MoneyUtils.splitMoney2ExZeroNew(item.minGrowthValue)
                // A null or 0.0 maximum is treated as open-ended. For example, a minimum of 1000
                // with no maximum shows the minimum, a tilde, a line break and then the "more"
                // text. A maximum of 5000 instead shows the formatted 5000 after the line break.
                binding.integralRangeText.text = if (item.maxGrowthValue == null || item.maxGrowthValue == 0.0)"${levelMin}~\n${getString(R.string.str_moresss)}" else "${levelMin}~\n${MoneyUtils.splitMoney2ExZeroNew(item.maxGrowthValue)}"
            }
        }
    }

    companion object {
        fun start(context: Context?,currentName:String?) {
            // A null context returns before any Intent is built, so nothing is started.
            val intent = Intent(context ?: return, LevelProfitsActivity::class.java)
            intent.putExtra("currentName", currentName)
            context?.startActivity(intent)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // The framework must call this before initData, because initData uses mineApi and
        // appComponent immediately.
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_memberlevel
    }

    override fun initData(savedInstanceState: Bundle?) {
        SystemFunctionUtils.setStatusBarStyle(this, android.R.color.black, false)
        currentName = intent.getStringExtra("currentName").toString()
        rlvLevelInfo.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rlvLevelInfo.adapter = adapter
        // ApiFunc unwraps the response into the level list. Failures are routed to the app's
        // rxErrorHandler through ErrorHandleSubscriber.
        mineApi.queryVipList().compose(RxUtils.applySchedulers(this, true)).map(ApiFunc<ArrayList<VipConfigs>>()).subscribe(object :ErrorHandleSubscriber<ArrayList<VipConfigs>>(appComponent.rxErrorHandler()){
            override fun onNext(t: ArrayList<VipConfigs>) {
                // An empty list leaves the adapter's existing data in place rather than clearing
                // it.
                if (t.isNotEmpty()){
                    adapter.setNewData(t)
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
            }
        })
    }
}
