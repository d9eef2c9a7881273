/*
 * Lets the user pick one cover from a list passed in by start, then returns the chosen cover's id
 * and coverName to the caller through setResult. setupActivityComponent must run before initData,
 * because it fills the lateinit requestApi and appComponent fields. initData first fetches the
 * user's nickname info. Only when that succeeds does it read the cover list and the preselected
 * coverId from the intent, build the gallery, copy the nickname and icon onto every cover and hand
 * the list to the adapter. The gallery's selection listener keeps selectedIndex up to date, and
 * the Next button reads it.
 */
package io.orange.exchange.mvp.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.BarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.view.ScaleTransformer
import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.adapter.LuckMoneyBAdapter
import io.orange.exchange.mvp.entity.response.CoverInfo
import io.orange.exchange.mvp.entity.response.PersonInfo
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_select_cover.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.io.Serializable
import java.util.concurrent.TimeUnit

class SelectCoverActivity : BoxExActivity<IPresenter>(), IView {
    private var adapter: LuckMoneyBAdapter? = null
    /**
     * Index into the cover list of the centred cover; it stays 0 until the gallery's selection
     * listener reports a position, so in that case Next returns the first cover.
     */
    var selectedIndex = 0
    private lateinit var requestApi: MineApi
    private lateinit var appComponent: AppComponent
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.lk_face)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.lcm_balck))
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.lcm_balck))
        requestApi.getUserNickName().compose(RxUtils.applySchedulers(this, true))
                .map(ApiFunc()).subscribe(object : ErrorHandleSubscriber<PersonInfo>(appComponent.rxErrorHandler()) {
                    override fun onNext(info: PersonInfo) {
                        // All intent reading happens inside onNext, so nothing is shown if the
                        // nickname request fails.
                        val coverId = intent.getStringExtra("coverId")
                        val bundle = intent.getBundleExtra("BUNDLE")
                        // The list arrives wrapped in the "BUNDLE" extra under "ARRAYLIST",
                        // matching how start packs it.
                        val array = (bundle?.getSerializable("ARRAYLIST") as ArrayList<CoverInfo>)
                        var currentV : View ?= null
                        GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL).apply {
                            // start at the middle cover
                            val middlePosition = if (array.size / 2 + array.size % 2 >= 1) (array.size / 2 + array.size % 2) - 1 else array.size / 2 + array.size % 2
                            // middlePosition is the ceiling of size/2 minus one, floored at 0: 5
                            // covers give 3-1 = 2, 4 covers give 2-1 = 1, and 0 covers give 0.
                            attach(rcbanner, middlePosition)
                            setItemTransformer(ScaleTransformer())
                            // Runs when the gallery settles on a new centre item; adapterPosition
                            // is an index into array because the adapter receives that same list.
                            setOnItemSelectedListener { recyclerView, childView, adapterPosition ->
                                selectedIndex = adapterPosition
                                currentV = childView
                            }
                        }

                        adapter = LuckMoneyBAdapter()

                        rcbanner?.adapter = adapter
                        // When a coverId was passed, the gallery scrolls to each cover whose id
                        // matches; with no match it stays on the middle cover.
                        if (!coverId.isNullOrEmpty()) {
                            for (i in 0 until array.size) {
                                if (array[i].id == coverId) {
                                    rcbanner.smoothScrollToPosition(i)
                                }
                            }
                        }

                        // Every cover is stamped with the fetched nickName and icon before
                        // setNewData, so they are in place when the adapter receives the list.
                        for (cover in array) {
                            cover.nickName = info.nickName
                            cover.icon = info.icon
                        }

                        adapter?.setNewData(array)

                        // throttleFirst drops further taps for 500 ms after one gets through, so a
                        // double tap cannot set the result twice; with an empty list a tap does
                        // nothing.
                        btnNext.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                            if (array.isNotEmpty()) {
                                val intent = Intent()
                                intent.putExtra("coverId", array[selectedIndex].id)
                                intent.putExtra("coverName", array[selectedIndex].coverName)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }
                    }
                })


    };

    /**
     * Called before initData; both lateinit fields read there are set here.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
        this.appComponent = appComponent
    };

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_select_cover
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    companion object {
        /**
         * Launches the picker with request code 0; a null activity makes it return without doing
         * anything.
         */
        fun start(activity: FragmentActivity?, coverList: List<CoverInfo>, coverId: String) {
            val intent = Intent(activity ?: return, SelectCoverActivity::class.java)
            val bundle = Bundle().apply {
                // coverList must be a Serializable implementation, or this cast throws.
                putSerializable("ARRAYLIST", coverList as Serializable)
            }
            intent.putExtra("BUNDLE",bundle)
            intent.putExtra("coverId", coverId)
            activity?.startActivityForResult(intent, 0)
        }
    }

}
