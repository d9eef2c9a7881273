/*
 * Shows one buy page per symbol from UserInfoDataManager.getSameNameSymbols, inside a ViewPager
 * linked to a fixed TabLayout. Each page is an OtcBuyFragmentNew given its symbol under
 * "basecoin". initData subscribes to RefreshC2cFragment events on the main thread, then builds the
 * pager and the tabs. Each event clears the tabs and listeners and rebuilds both, so a changed
 * symbol list is picked up. Swipes move the selected tab and tab taps move the page.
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
import io.orange.exchange.mvp.ui.otc.OtcBuyFragmentNew
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_buyin.*

class C2cTradeBuyFragment : BoxExFragment<IPresenter>() {

    override fun initData(savedInstanceState: Bundle?) {
        subscribeRefreshEvent()
        setupViewPager()
        setupTabs()
    }

    private fun subscribeRefreshEvent() {
        val self = this
        RxBus.getDefault()
            .subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<RefreshC2cFragment>() {

                // Listeners are cleared before the rebuild; otherwise each event would add one
                // more pair of pager and tab listeners.
                override fun onEvent(refreshC2cFragment: RefreshC2cFragment?) {
                    mTabLayout.removeAllTabs()
                    mTabLayout.clearOnTabSelectedListeners()
                    mViewPager.clearOnPageChangeListeners()
                    self.setupViewPager()
                    self.setupTabs()
                }
            })
    }

    // Tabs are added in the same symbol order as the pager pages, so tab n matches page n.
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
                // The tab position is used directly as the page index.
                self.mViewPager.currentItem = tabItem!!.position
            }
        })
    }

    private fun setupViewPager() {
        // Lets swipes update the selected tab.
        mViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mTabLayout))
        val fragments = ArrayList<Fragment?>()
        val baseCoinList = UserInfoDataManager.instance.getSameNameSymbols()
        for (baseCoin in baseCoinList) {
            val otc = OtcBuyFragmentNew()
            if (!otc!!.isAdded) {
                val bundle = Bundle()
                bundle.putString("basecoin", baseCoin)
                otc.arguments = bundle
                fragments.add(otc)
            }
        }
        // Pages are hosted by childFragmentManager; each rebuild sets a new adapter and returns to
        // the first page.
        val adapter = AdapterViewPager(childFragmentManager, fragments)
        mViewPager.adapter = adapter
        mViewPager.currentItem = 0
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_buyin, container, false)
        return view
    }

    // Unregisters here because the callback touches mTabLayout and mViewPager, which belong to the
    // view being torn down.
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
