/*
 * Shows the spot order history as two tabbed pages, each a SpotGoodsHistoryEntrustFragment with
 * its own LoadType. onCreate calls initView after super.onCreate, then initData. initView builds
 * the pages, gives them titles through FragmentAdapter and links the TabLayout to the ViewPager.
 * The list of pages and the list of titles must stay in the same order, because the tabs take
 * their labels from the adapter.
 */
package io.orange.exchange.module.main.stopGoods.entrust

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.jess.arms.di.component.AppComponent
import io.orange.exchange.R
import io.orange.exchange.app.BaseModelActivity
import io.orange.exchange.databinding.ActivitySpotGoodsHistoryBinding
import io.orange.exchange.module.main.FragmentAdapter

/**
 * 交易-现货历史委托
 */
class SpotGoodsHistoryActivity : BaseModelActivity<ActivitySpotGoodsHistoryBinding>() {

    private lateinit var mAppComponent: AppComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        mAppComponent = appComponent
    }

    private fun initData() {

    }

    private fun initView() {
        
        // The first page is HISTORY and the second is HISTORY_DEAL. This order must match the
        // titles below.
        val fragmentList = mutableListOf<Fragment>(
            SpotGoodsHistoryEntrustFragment(SpotGoodsHistoryEntrustFragment.LoadType.HISTORY),
            SpotGoodsHistoryEntrustFragment(SpotGoodsHistoryEntrustFragment.LoadType.HISTORY_DEAL)
        )
        
        val adapter = FragmentAdapter(supportFragmentManager, fragmentList)
        adapter.setTitles(
            mutableListOf(getString(R.string.history_entrust), getString(R.string.history_deal))
        )
        mBinding.viewPager.adapter = adapter
        // With two pages this is 1, so the page not shown is kept alive instead of being rebuilt
        // on each switch.
        mBinding.viewPager.offscreenPageLimit = fragmentList.size - 1
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // setupWithViewPager already links the tabs to the pages. This extra listener calls
        // setCurrentItem with smoothScroll false, so a tap jumps to the page without scrolling
        // through.
        mBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.ViewPagerOnTabSelectedListener(mBinding.viewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding.viewPager.setCurrentItem(tab.position, false)
            }
        })
    }

    override fun initContentViewId(): Int = R.layout.activity_spot_goods_history
}
