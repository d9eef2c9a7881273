/*
 * Shows a three-page onboarding pager that advances itself every 1500 ms and then opens
 * MainActivity. initData builds each page together with its indicator dot, attaches the adapter
 * and page listener, wires Skip, and marks "is_first_install" false for SplashActivity. The timer
 * is a main-looper Handler. scheduleAutoScroll clears pending messages and posts one delayed
 * message. handleMessage calls scrollToNextPage, which either moves one page on and reschedules,
 * or leaves from the last page. Selecting a page, whether by swipe or auto-scroll, resets the
 * countdown. onStart restarts the timer and onStop cancels it.
 */
package io.orange.exchange.mvp.ui.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.common.DepthPageTransformer
import io.orange.exchange.module.main.MainActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

class GuideActivity : BoxExActivity<IPresenter>() {
    override fun initView(p0: Bundle?): Int {
        return R.layout.activity_guide
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    /**
     * Index i here is both ViewPager position i and child i of llDot, because each add*Page call
     * appends one page and one dot together.
     */
    private val pageViews = ArrayList<View>()

    override fun initData(p0: Bundle?) {

        // The call order fixes the page order and the dot order.
        addFirstPage()
        addSecondPage()
        addThirdPage()

        val inViewpager = findViewById<ViewPager>(R.id.in_viewpager)
        inViewpager.adapter = ViewPagerAdatper(pageViews)
        inViewpager.setPageTransformer(true, DepthPageTransformer())

        inViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Fires for manual swipes and for setCurrentItem from auto-scroll. Rescheduling twice
            // is harmless because each call clears the pending message first.
            override fun onPageSelected(pos: Int) {
                updateDots(pos)
                scheduleAutoScroll()
            }
        })

        val tvSkip = findViewById<TextView>(R.id.tvSkip)
        tvSkip.setOnFastClickListener { navigateToMain() }

        val sp = SPUtils.getInstance()
        // Once the guide has been shown, SplashActivity sends later launches straight to
        // MainActivity.
        sp.put("is_first_install", false)

        // onStart also schedules, but the clear-then-post step keeps only one message pending.
        scheduleAutoScroll()
    }

    private fun addFirstPage() {
        val pageView = layoutInflater.inflate(R.layout.layout_guilde_content, null)
        val ivIcon = pageView.findViewById<ImageView>(R.id.ivIcon)
        val tvTitle = pageView.findViewById<TextView>(com.mix.app.R.id.tvTitle)
        val tvContent = pageView.findViewById<TextView>(R.id.tvContent)

        ivIcon.setImageResource(R.drawable.ic_guile_1)
        tvTitle.text = getString(R.string.app_guile_title_1)
        tvContent.text = getString(R.string.app_guile_content_1)

        pageViews.add(pageView)

        // The first dot starts selected to match the initial page 0. The 30 px right margin spaces
        // the dots, and the last dot uses 0 so there is no trailing gap.
        addDot(30, true)
    }

    private fun addSecondPage() {
        val pageView = layoutInflater.inflate(R.layout.layout_guilde_content, null)
        val ivIcon = pageView.findViewById<ImageView>(R.id.ivIcon)
        val tvTitle = pageView.findViewById<TextView>(com.mix.app.R.id.tvTitle)
        val tvContent = pageView.findViewById<TextView>(R.id.tvContent)

        ivIcon.setImageResource(R.drawable.ic_guile_2)
        tvTitle.text = getString(R.string.app_guile_title_2)
        tvContent.text = getString(R.string.app_guile_content_2)

        pageViews.add(pageView)

        addDot(30)
    }

    private fun addThirdPage() {
        val pageView = layoutInflater.inflate(R.layout.layout_guilde_content, null)
        val ivIcon = pageView.findViewById<ImageView>(R.id.ivIcon)
        val tvTitle = pageView.findViewById<TextView>(com.mix.app.R.id.tvTitle)
        val tvContent = pageView.findViewById<TextView>(R.id.tvContent)

        ivIcon.setImageResource(R.drawable.ic_guile_3)
        tvTitle.text = getString(R.string.app_guile_title_3)
        tvContent.text = getString(R.string.app_guile_content_3)

        pageViews.add(pageView)

        addDot(0)
    }

    /**
     * marginPixels is the right margin in raw pixels, as setMargins takes. isSelected sets the
     * dot's initial selected state.
     */
    private fun addDot(marginPixels: Int, isSelected: Boolean = false) {
        val ivDot = ImageView(this)
        ivDot.setImageResource(R.drawable.gray_dot)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, marginPixels, 0)
        ivDot.layoutParams = layoutParams
        ivDot.isSelected = isSelected

        val llDot = findViewById<LinearLayout>(R.id.llDot)
        llDot.addView(ivDot)
    }

    // Message code of the auto scroll message
    private val autoScrollMsgWhat = 100

    /**
     * Uses the main looper so handleMessage runs on the UI thread and can move the pager. Every
     * message advances, whatever its what value.
     */
    private val autoScrollHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            scrollToNextPage()
        }
    }

    private fun scrollToNextPage() {
        val vp = findViewById<ViewPager>(R.id.in_viewpager)
        val currentItem = vp.currentItem
        // With three pages lastIndex is 2. Positions 0 and 1 advance, and position 2 opens
        // MainActivity.
        if (pageViews.lastIndex > currentItem) {
            vp.setCurrentItem(currentItem + 1, true)
            scheduleAutoScroll()
        } else {
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        // Clears the pending scroll so the handler cannot fire after finish and navigate a second
        // time. Skip relies on this too.
        autoScrollHandler.removeCallbacksAndMessages(null)
        // 跳转到主页
        startActivity(MainActivity.start(this))
        finish()
    }

    private fun scheduleAutoScroll() {
        // Remove-then-send keeps at most one pending message, so each call restarts the full 1500
        // ms wait instead of stacking scrolls.
        autoScrollHandler.removeCallbacksAndMessages(null)
        autoScrollHandler.sendEmptyMessageDelayed(autoScrollMsgWhat, 1500)
    }

    private fun updateDots(position: Int) {
        val llDot = findViewById<LinearLayout>(R.id.llDot)
        // Exactly the dot whose index equals position is selected, and all others are cleared.
        if (llDot.childCount > 0) {
            llDot.children.forEachIndexed { i, v ->
                v.isSelected = position == i
            }
        }
    }

    override fun onStart() {
        super.onStart()
        scheduleAutoScroll()
    }

    override fun onStop() {
        super.onStop()
        // Stops auto-advance while the screen is hidden; onStart schedules it again on return.
        autoScrollHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        fun start(context: Context?) {
            // A null context makes start return without launching.
            val intent = Intent(context ?: return, GuideActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Reuses the prebuilt views. instantiateItem adds the view and returns it as the page key,
     * isViewFromObject matches by identity, and destroyItem removes the view again.
     */
    inner class ViewPagerAdatper(private val pageViews: ArrayList<View>) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(pageViews[position])
        }

        override fun getCount(): Int {
            return pageViews.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(pageViews[position])
            return pageViews[position]
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }
}
