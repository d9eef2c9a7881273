/*
 * Hosts the contract trading screen: a no-scroll pager whose adapter holds the fragments list,
 * here filled with one ContractTranFragment, plus two tab labels kept in step with the selected
 * page. Tab clicks, RxBus events and selectTab move the pager without animation. Selecting the
 * second page is gated on login and on a cached flag saying whether the crazy contract account was
 * opened. That flag is filled in onResume from hasCrazyAccount and set to true after
 * createCrazyAccount succeeds, which the risk dialog triggers. Network calls need
 * setupFragmentComponent to have run first, since mineApi and mAppComponent come from it.
 */
package io.orange.exchange.module.main.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.request.OpenCrazyContractRequest
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.view.NoScrollViewPager
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.mvp.dialog.ContractRiskRemindDialog
import io.orange.exchange.mvp.entity.request.GoConract
import io.orange.exchange.mvp.entity.request.GoCrazyContract
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import kotlin.jvm.JvmStatic

/**
 * 合约
 */
class ContractFragment : BoxExFragment<IPresenter?>() {
    /**
     * Set from activity in initView and used only as the inflater's context.
     */
    private var mActivity: FragmentActivity? = null
    /**
     * Stays null until setupFragmentComponent; while null, both account calls do nothing because
     * of the ?. chain.
     */
    private var mineApi: MineApi? = null
    private var mAppComponent: AppComponent? = null

    //风险提示弹窗
    private var riskRemindDialog: ContractRiskRemindDialog? = null
    /**
     * Created once in initFragments; test accounts use market type 3, others the stored contract
     * type with default 0.
     */
    private var perpetualFragment: ContractTranFragment? = null
    /**
     * Receives market type changes in subscribeEvents; the ?. calls do nothing while it is null.
     */
    private var superFragment: ContractTranFragment? = null

    //fragment集合
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun setData(data: Any?) {}

    /**
     * Order matters: the pager adapter must exist before the tab is selected on page 0, and every
     * step reaches views through view, so each does nothing if the view is not yet created.
     */
    override fun initData(arg: Bundle?) {
        initFragments()
        initTabs()
        selectPerpetualTab()
        subscribeEvents()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mActivity = activity
        return LayoutInflater.from(mActivity).inflate(R.layout.fragment_contract, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The server is asked only while the cached flag is false, so once it is true it is never
        // rechecked here.
        if (RxCacheUtil.instance.isLoggedIn() && !SmartSpUtil.getHasInitCrazyContract()) {
            checkHasCrazyContract()
        }
    }

    //依赖注入的入口
    override fun setupFragmentComponent(appComponent: AppComponent) {
        mAppComponent = appComponent
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    private fun initFragments() {
        if (SmartSpUtil.isTestAccountType()) {
            perpetualFragment = ContractTranFragment(3)
        } else {
            perpetualFragment = ContractTranFragment(SmartSpUtil.getContractAccountType(0))
        }
        fragments.add(perpetualFragment!!)

        // The super contract tab is hidden, leaving only the perpetual label visible.
        view?.findViewById<TextView>(R.id.tv_super_contract)?.setVisibility(View.GONE)
        view?.findViewById<NoScrollViewPager>(R.id.view_pager)?.adapter = FragmentAdapter(childFragmentManager, fragments)
        // With one fragment this passes 0; ViewPager raises limits below 1 to 1.
        view?.findViewById<NoScrollViewPager>(R.id.view_pager)?.setOffscreenPageLimit(fragments.size - 1)
    }

    //初始化tabs
    private fun initTabs() {
        view?.findViewById<TextView>(R.id.tv_perpetual_contract)?.setOnClickListener {
            view?.findViewById<NoScrollViewPager>(R.id.view_pager)?.setCurrentItem(0, false)
        }

        view?.findViewById<TextView>(R.id.tv_super_contract)?.setOnClickListener { //超级合约
            selectSuperTab()
        }

        view?.findViewById<NoScrollViewPager>(R.id.view_pager)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Only pages 0 and 1 have labels; the selected flag follows the page so the tab
            // styling stays in step.
            override fun onPageSelected(position: Int) {
                view?.findViewById<TextView>(R.id.tv_perpetual_contract)?.setSelected(position == 0)
                view?.findViewById<TextView>(R.id.tv_super_contract)?.setSelected(position == 1)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun checkHasCrazyContract() {
        val callback: Observable<Boolean>? = mineApi?.hasCrazyAccount("USDT")
                ?.compose(RxUtils.applySchedulers(this, false))
                ?.map(ApiFunc())
        callback?.subscribe(object : ErrorHandleSubscriber<Boolean>(mAppComponent?.rxErrorHandler()) {
            override fun onNext(hasInitCrazy: Boolean) {
                // A false answer stores false and any other value stores true; on error the
                // subscriber passes it to rxErrorHandler and the flag keeps its previous value.
                if (ObjectUtils.isNotEmpty(hasInitCrazy) && !hasInitCrazy) { //未初始化
                    SmartSpUtil.saveHasInitCrazyContract(false)
                } else {
                    SmartSpUtil.saveHasInitCrazyContract(true)
                }
            }
        })
    }

    private fun selectPerpetualTab() {
        view?.findViewById<TextView>(R.id.tv_perpetual_contract)?.setSelected(true)
        view?.findViewById<NoScrollViewPager>(R.id.view_pager)?.setCurrentItem(0, false)
    }

    private fun selectSuperTab() {
        // A logged-out user gets no response at all; a logged-in user without the flag sees the
        // risk dialog instead of the page.
        if (RxCacheUtil.instance.isLoggedIn()) {
            if (SmartSpUtil.getHasInitCrazyContract()) {
                view?.findViewById<NoScrollViewPager>(R.id.view_pager)?.setCurrentItem(1, false)
            } else {
                showContractRiskRemind()
            }
        }
    }

    //订阅事件
    private fun subscribeEvents() {
        // Both RxBus subscriptions use this fragment as the tag and deliver on the main thread, so
        // pager changes happen on the UI thread.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GoConract?>() {
            override fun onEvent(config: GoConract?) {
                view?.findViewById<NoScrollViewPager>(R.id.view_pager)?.setCurrentItem(0, false)
            }
        })

        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GoCrazyContract?>() {
            override fun onEvent(contract: GoCrazyContract?) {
                //选择疯狂合约tab
                view?.findViewById<NoScrollViewPager>(R.id.view_pager)?.setCurrentItem(1, false)
            }
        })

        RxBusUtils.instance
                .bindEvent(viewLifecycleOwner) { busEvent: BusEvent ->
                    if (busEvent.action == "update_test_account") {
                        if (busEvent.obj == true) { //使用测试账户
                            perpetualFragment?.changeMarketType(3)
                            superFragment?.changeMarketType(7)
                        } else { //正常账户
                            perpetualFragment?.changeMarketType(0)
                            superFragment?.changeMarketType(2)
                        }
                    }
                }
    }

    //开通疯狂合约
    private fun openCrazyContract() {
        val callback = mineApi?.createCrazyAccount(OpenCrazyContractRequest("USDT"))
                ?.compose(RxUtils.applySchedulers(this, false))
                ?.map(ApiFunc())
        callback?.subscribe(object : ErrorHandleSubscriber<String>(mAppComponent?.rxErrorHandler()) {
            // The dialog closes first, then the flag is saved so later super-tab clicks skip the
            // dialog, and then the pager moves to page 1.
            override fun onNext(emptyData: String) {
                riskRemindDialog?.dismissWindow()
                SmartSpUtil.saveHasInitCrazyContract(true)
                view?.findViewById<NoScrollViewPager>(R.id.view_pager)?.setCurrentItem(1, false)
            }
        })
    }

    //展示合约风险提示
    private fun showContractRiskRemind() {
        // The dialog's callback runs openCrazyContract; the reference is kept so that method can
        // dismiss it after a successful call.
        val dialog = ContractRiskRemindDialog(requireContext()) { openCrazyContract() }
        riskRemindDialog = dialog
        dialog.showWindow()
    }

    fun refreshCurrentTab() {
        if (view?.findViewById<NoScrollViewPager>(R.id.view_pager) != null) {
            val index = view?.findViewById<NoScrollViewPager>(R.id.view_pager)?.currentItem
            if (index != null) {
                // Only indexes 0 and 1 trigger a refresh, each casting its page to
                // ContractTranFragment; any other index does nothing.
                if (index == 0) {
                    (fragments[index] as ContractTranFragment).refreshIfLoggedIn()
                } else if (index == 1) {
                    (fragments[index] as ContractTranFragment).refreshIfLoggedIn()
                }
            }
        }
    }

    /**
     * 选择不同的tab
     */
    fun selectTab(index: Int) {
        view?.findViewById<NoScrollViewPager>(R.id.view_pager)?.setCurrentItem(index, false)
        // Runs after setCurrentItem so refreshCurrentTab reads the newly selected index.
        refreshCurrentTab()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ContractFragment {
            // Returns a bare instance with no arguments bundle.
            return ContractFragment()
        }
    }

}
