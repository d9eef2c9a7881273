/*
 * Runs the OTC advertisement management screen. Two tab views switch a non-swipeable ViewPager
 * between a buy-ad fragment (index 0) and a sell-ad fragment (index 1). A button opens
 * OtcPubAdvActivity. The public methods offAdvertise and toggleGoodStatus send requests through
 * OtcApi and, on success, show a toast and reload both fragments. setupActivityComponent must run
 * before either request, and initData must run before a success callback, because both rely on
 * lateinit fields set there.
 */
package io.orange.exchange.mvp.ui.c2c

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.callback.SimplePagerListerner
import io.orange.exchange.mvp.adapter.PagerAdapter
import io.orange.exchange.mvp.entity.request.OffAdvVo
import io.orange.exchange.mvp.entity.request.StartStopGoodsVo
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.mvp.ui.otc.OtcAdBuyFragment
import io.orange.exchange.mvp.ui.otc.OtcAdSellFragment
import io.orange.exchange.mvp.ui.otc.OtcPubAdvActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_advertise_mange.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class AdvertiseManageActivity : BoxExActivity<IPresenter>(), IView, SimplePagerListerner {


    /**
     * Kept so each request's subscriber can obtain rxErrorHandler; reading it before
     * setupActivityComponent throws.
     */
    private lateinit var appComponent: AppComponent

    private lateinit var requestApi: OtcApi


    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_advertise_mange
    }

    override fun initData(savedInstanceState: Bundle?) {
        initTabLayout()
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Assigned only in createFragments; success callbacks dereference both fragments, so a
     * response arriving before initData would throw UninitializedPropertyAccessException.
     */
    lateinit var mOtcBuyFragment: OtcAdBuyFragment

    lateinit var mOtcSellFragment: OtcAdSellFragment

    private fun createFragments(): List<Fragment> {

        mOtcBuyFragment = OtcAdBuyFragment()
        mOtcSellFragment = OtcAdSellFragment()
        // The list order fixes the pager indexes: buy at 0 and sell at 1, matching the currentItem
        // values set by the tab clicks.
        return arrayListOf(mOtcBuyFragment, mOtcSellFragment)
    }

    private fun initTabLayout() {

        // Each tab click marks itself selected and the other unselected, then moves the pager; the
        // local variable only carries the boolean.
        titBuy.setOnFastClickListener {
            var selected = true
            titBuy.setSelected(selected)
            selected = false
            titSell.setSelected(selected)
            mViewpager.currentItem = 0
        }
        titSell.setOnFastClickListener {
            var selected = false
            titBuy.setSelected(selected)
            selected = true
            titSell.setSelected(selected)
            mViewpager.currentItem = 1
        }

        llPubAdvertise.setOnFastClickListener {
            OtcPubAdvActivity.start(this,"")
        }

        val adapter = PagerAdapter(supportFragmentManager, createFragments())
        // With swiping disabled, the page changes only through the tab clicks or onPageSelected.
        mViewpager.setScrollAble(false)
        mViewpager.adapter = adapter

    }


    /**
     * Only moves the pager; the selected state of titBuy and titSell is left unchanged.
     */
    override fun onPageSelected(index: Int) {
        mViewpager.currentItem = index
    }

    /**
     * ApiFunc1 maps the response to a String before onNext; failures reach the app's
     * RxErrorHandler through super.onError, and no fragment is reloaded.
     */
    fun offAdvertise(goodId:String){
        requestApi.takeOffGoods(OffAdvVo(goodId)).compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    ToastUtils.showShort(getString(R.string.down_success))
                    // Both lists are reloaded whichever tab the advert belongs to: the buy
                    // fragment through refresh and the sell fragment through reloadData.
                    mOtcBuyFragment.refresh()
                    mOtcSellFragment.reloadData()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    fun toggleGoodStatus(goodid: String, status: String){

        // request the opposite of the current status
        var targetStatus = ""
        // Only the exact string "ON" maps to "STOP"; any other value maps to "ON". For example,
        // "STOP" becomes "ON", and so does "on" in lower case.
        if (status == "ON"){
            targetStatus = "STOP"
        }else{
            targetStatus = "ON"
        }

        requestApi.toggleGoods(StartStopGoodsVo(goodid,targetStatus)).compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(t: String) {

                    // The toast is chosen from the requested status, not from the response string
                    // t.
                    if (targetStatus == "ON"){
                        ToastUtils.showShort(getString(R.string.getordersuc))
                    }else{
                        ToastUtils.showShort(getString(R.string.stop_recordsuc))
                    }

                    mOtcBuyFragment.refresh()
                    mOtcSellFragment.reloadData()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })

    }




    companion object {

        fun start(activity: FragmentActivity?) {
            val intent = Intent(activity ?: return, AdvertiseManageActivity::class.java)
            activity?.startActivity(intent)
        }
    }


}
