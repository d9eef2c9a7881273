/*
 * Full-screen activity that pages through a list of media URLs taken from its intent extras,
 * starting at an optional page index. initData installs an adapter that picks an image or video
 * page for each URL, then jumps to the start page. Black bar coloring is posted onto the pager's
 * message queue, so it runs after this setup finishes.
 */
package io.orange.exchange.common

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.mix.app.R
import io.orange.exchange.app.BoxExActivity

class PagerViewer : BoxExActivity<IPresenter>(), IView {

    private val urlsLazy = lazy { intent.extras?.get("urls") as List<String> }
    /**
     * May be absent; initData then falls back to page 0.
     */
    private val positionLazy = lazy { intent.extras?.get("position") as Int? }
    private val viewPagerLazy = lazy { findViewById<ViewPager>(R.id.viewPager) }

    private val position by positionLazy
    private val urls: List<String> by urlsLazy

    private val viewPager: ViewPager by viewPagerLazy

    override fun initData(savedInstanceState: Bundle?) {
        viewPager.post {
            ImmersionBar.with(this@PagerViewer).barColorInt(Color.BLACK).init()
        }
        viewPager.adapter = PhotoViewerPagerAdapter(urls, supportFragmentManager)
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(position ?: 0, false)
    }

    fun onBack(view: View) {
        finish()
    }

    override fun initView(savedInstanceState: Bundle?): Int = io.orange.exchange.R.layout.common_pager_viewer

    override fun setupActivityComponent(appComponent: AppComponent) {
    }
}
