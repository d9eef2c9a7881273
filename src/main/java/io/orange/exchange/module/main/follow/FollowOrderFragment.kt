/*
 * Hosts two tabbed child pages, a follow-order list and the user's own follow orders, in a pager
 * that switches without animation. Two title views act as tabs. A page-change listener keeps their
 * selected state matching the pager, whether the page is changed by a title click, by a
 * GotoFollowOrderEvent on the RxBus or by code. initView fills the views and the fragments list,
 * which initData's steps and refreshCurrentPage then read. If a view is missing, the ?. calls skip
 * it.
 */
package io.orange.exchange.module.main.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.event.GotoFollowOrderEvent
import com.jalnedor.common.view.NoScrollViewPager
import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.BindPhonePopup
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.module.main.follow.myfollow.SubMyFollowOrderFragment
import io.orange.exchange.module.main.follow.sub.SubFollowOrderFragment
import io.orange.exchange.mvp.model.api.FollowOrderApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.runIfNotTestAccount
import io.reactivex.android.schedulers.AndroidSchedulers

class FollowOrderFragment : BoxExFragment<IPresenter>() {

    private var followOrderTitle: TextView? = null

    private var myFollowOrderTitle: TextView? = null

    private var viewPager: NoScrollViewPager? = null

    private var followOrderApi: FollowOrderApi? = null

    private var appComponent: AppComponent? = null

    private var bindPhonePopup: BindPhonePopup? = null

    /**
     * Child pages in tab order: index 0 is the follow-order list and index 1 is the user's own
     * follow orders. The title handlers and refreshCurrentPage rely on this order.
     */
    private val fragments = mutableListOf<Fragment>()

    private val ready = true

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutInflater.from(mContext).inflate(R.layout.fragment_follow_order, container, false).also {
            initView(it)
        }

    /**
     * The subscription and listeners are set before the default tab is chosen.
     */
    override fun initData(savedInstanceState: Bundle?) {
        subscribeGotoEvent()
        initExtra()
        addListener()
        selectDefaultTab()
    }

    fun addListener() {
        followOrderTitle?.setOnFastClickListener {
            viewPager?.setCurrentItem(0, false)
        }
        myFollowOrderTitle?.setOnFastClickListener {
            // The switch to the second page happens only if runIfNotTestAccount runs the block;
            // otherwise the pager stays where it is.
            runIfNotTestAccount {
                viewPager?.setCurrentItem(1, false)
            }
        }
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageSelected(position: Int) {
                followOrderTitle?.let {
                    it.isSelected = position == 0
                }
                myFollowOrderTitle?.let {
                    it.isSelected = position == 1
                }
            }
        })
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        //将repositoryManager中初始化好的retrofit对应的serviceManager取出
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi::class.java)
    }

    fun subscribeGotoEvent() {
        // The fragment is the subscriber tag, and events arrive on the main thread. tabIndex goes
        // straight to the pager, which clamps it to the adapter's range, so an index of 5 lands on
        // page 1.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GotoFollowOrderEvent>() {
            override fun onEvent(gotoFollowOrderEvent: GotoFollowOrderEvent) {
                viewPager?.setCurrentItem(gotoFollowOrderEvent.tabIndex, false)
            }
        })
    }

    fun initView(view: View) {
        followOrderTitle = view.findViewById(R.id.tv_title_follow_order)
        myFollowOrderTitle = view.findViewById(R.id.tv_title_my_follow_order)
        viewPager = view.findViewById(R.id.view_pager)
        // The list is cleared first so that inflating the view again does not add the two pages
        // twice.
        fragments.clear()
        fragments.add(SubFollowOrderFragment.newInstance())
        fragments.add(SubMyFollowOrderFragment.newInstance())
        viewPager?.adapter = FragmentAdapter(childFragmentManager, fragments)
        // The limit is the page count minus one, here 1, so both pages stay attached while either
        // is shown.
        viewPager?.offscreenPageLimit = fragments.size - 1
    }

    fun initExtra() {
    }

    override fun setData(any: Any?) {
    }

    fun selectDefaultTab() {
        // The title is marked directly because the pager already sits on page 0, and selecting
        // page 0 again fires no page-selected callback.
        followOrderTitle?.isSelected = true
        viewPager?.setCurrentItem(0, false)
    }

    /**
     * Reloads only the visible page. It reads the current index, or 0 without a pager, checks that
     * the index is within the list, and then calls that page's own refresh by its type. For
     * example, index 1 calls loadAuthorityIfInitialized on the user's page.
     */
    fun refreshCurrentPage() {
        if (ObjectUtils.isNotEmpty(fragments)) {
            val currentItem = viewPager?.currentItem ?: 0
            if (fragments.size > currentItem) {
                val fragment = fragments[currentItem]
                when (fragment) {
                    is SubFollowOrderFragment -> fragment.refreshData()
                    is SubMyFollowOrderFragment -> fragment.loadAuthorityIfInitialized()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = FollowOrderFragment()
    }

}
