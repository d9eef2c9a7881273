/*
 * Works like the buy screen, but each page is an OtcSellFragmentNew. There is one page per symbol
 * from UserInfoDataManager.getSameNameSymbols, and each symbol is passed under "basecoin". The
 * ViewPager and a fixed TabLayout follow each other. initData subscribes to RefreshC2cFragment on
 * the main thread and then builds the pager and tabs. Each event strips the tabs and listeners and
 * builds them again. The subscription ends in onDestroyView.
 */
package io.orange.exchange.mvp.ui.c2c

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.rxbus.RxBus
import com.google.android.material.tabs.TabLayout
import com.jess.arms.base.AdapterViewPager
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.manager.UserInfoDataManager
import io.orange.exchange.mvp.entity.RefreshC2cFragment
import io.orange.exchange.mvp.ui.otc.OtcSellFragmentNew
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_buyin.*

class C2cTradeSellFragment : BoxExFragment<IPresenter>() {

    override fun initData(savedInstanceState: Bundle?) {
        subscribeRefreshEvent()
        setupViewPager()
        setupTabs()
    }

    private fun subscribeRefreshEvent() {
        val self = this
        RxBus.getDefault()
            .subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<RefreshC2cFragment>() {

                // Clearing first keeps a single pager listener and a single tab listener no matter
                // how many refresh events arrive.
                override fun onEvent(refreshC2cFragment: RefreshC2cFragment?) {
                    mTabLayout.removeAllTabs()
                    mTabLayout.clearOnTabSelectedListeners()
                    mViewPager.clearOnPageChangeListeners()
                    self.setupViewPager()
                    self.setupTabs()
                }
            })
    }

    // Tab order follows the same symbol list as the pages, which keeps each tab index equal to its
    // page index.
    private fun setupTabs() {
        mTabLayout.tabMode = TabLayout.MODE_FIXED
        val baseCoinList = UserInfoDataManager.instance.getSameNameSymbols()
        for (baseCoin in baseCoinList) {
            mTabLayout.addTab(mTabLayout.newTab().setText(baseCoin))
        }
        var self = this
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tabItem: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tabItem: TabLayout.Tab?) {
            }

            override fun onTabSelected(tabItem: TabLayout.Tab?) {
                // Selecting a tab switches the pager to the page at the same position.
                self.mViewPager.currentItem = tabItem!!.position
            }
        })
    }

    private fun setupViewPager() {
        // Page swipes move the tab indicator.
        mViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mTabLayout))
        val fragments = ArrayList<Fragment?>()
        val baseCoinList = UserInfoDataManager.instance.getSameNameSymbols()
        for (baseCoin in baseCoinList) {
            val otc = OtcSellFragmentNew()
            if (!otc!!.isAdded) {
                val bundle = Bundle()
                bundle.putString("basecoin", baseCoin)
                otc.arguments = bundle
                fragments.add(otc)
            }
        }
        // The pages belong to childFragmentManager; every rebuild installs a new adapter and shows
        // page 0.
        val adapter = AdapterViewPager(childFragmentManager, fragments)
        mViewPager.adapter = adapter
        mViewPager.currentItem = 0
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_buyin, container, false)
        return view
    }

    // The RxBus callback uses the tab and pager views, so it is removed together with the view.
    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
    }

    // No data is pushed into this fragment.
    override fun setData(data: Any?) {

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }
}
