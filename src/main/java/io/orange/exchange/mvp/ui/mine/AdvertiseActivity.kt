/*
 * Shows a card-collecting activity page and lets the user draw cards. initData colors the system
 * bars, wires the back and "my cards" clicks, then calls loadActivityDetail, which fetches the
 * activity detail from MineApi and fills the status text, the trade and invite task panels, the
 * title, the reward total and the draw button. The response also fills period, enabled, title and
 * startTime, which the click handlers read later. A draw goes through DrawCardSubscriber, which
 * calls showCardPopup for a drawn card and then reloads the detail. requestApi and appComponent
 * are lateinit and set only in setupActivityComponent, so it must run before loadActivityDetail.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.module.invite.InviteRebateActivity
import io.orange.exchange.mvp.entity.request.GetRandomCardVo
import io.orange.exchange.mvp.entity.request.GoConract
import io.orange.exchange.mvp.entity.response.ActivityDetailResAll
import io.orange.exchange.mvp.entity.response.RandomCardRes
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.DateUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import java.util.Random
import kotlinx.android.synthetic.main.activity_advertise.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class AdvertiseActivity : BoxExActivity<IPresenter>(), IView {
    private lateinit var appComponent: AppComponent

    companion object {
        /**
         * Builds the intent from the given host; a null activity returns without starting
         * anything.
         */
        fun start(activity: FragmentActivity?) {
            val intent = Intent(activity ?: return, AdvertiseActivity::class.java)
            activity?.startActivity(intent)
        }
    }


    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Empty until a successful detail load stores the server's period; sent with every draw
     * request and passed to MycardActitivy.
     */
    private var period = ""
    /**
     * Server enable flag; together with startTime it decides whether "my cards" opens.
     */
    private var enabled = false
    private var title = ""
    /**
     * Start of the activity in epoch milliseconds as a string, parsed with toLong when "my cards"
     * is clicked.
     */
    private var startTime = ""

    override fun initData(savedInstanceState: Bundle?) {
        //状态栏和底部导航栏都是深色
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black1f111))
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.black1f111))
        ivNavigation1.setOnClickListener {
            finish()
        }
        mycards.setOnClickListener {

            // A logged-out user is handed to redirectIfNotLoggedIn and the click stops here.
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
                return@setOnClickListener
            }
            // Ignores clicks made before the detail load has stored these fields, so
            // startTime.toLong() below never runs on an empty string.
            if (period.isEmpty() || title.isEmpty() || startTime.isEmpty() || startTime == "") {
                return@setOnClickListener
            }
            // Opens the card list only after the start time has passed and the activity is
            // enabled, passing the current status text along; e.g. startTime "1000" with the clock
            // at 500 shows the not-open toast instead.
            if (System.currentTimeMillis() > startTime.toLong() && enabled)
                MycardActitivy.start(this, period, title, tvcomlepted.text.toString())
            else
                ToastUtils.showShort(getString(R.string.activity_notopen))
        }

        loadActivityDetail()
    }


    /**
     * Loads the detail with a loading indicator from applySchedulers(this, true) and rebuilds the
     * page on success. DrawCardSubscriber calls it again after each draw to refresh the counts.
     */
    fun loadActivityDetail() {
        requestApi.getActivityDetail().compose(RxUtils.applySchedulers(this, true))
            .subscribe(object : ErrorHandleSubscriber<ActivityDetailResAll>(appComponent.rxErrorHandler()) {
                @SuppressLint("SetTextI18n")
                override fun onNext(advertiseall: ActivityDetailResAll) {
                    // A missing data body is ignored, and a non-zero code only shows the server
                    // message, so the page keeps its previous state in both cases.
                    if (advertiseall.data == null) return
                    if (advertiseall.code.toInt() != 0) {
                        ToastUtils.showShort(advertiseall.message)
                        return
                    }
                    // Stored first so the "my cards" handler can act on them as soon as this
                    // response is handled.
                    enabled = advertiseall.data!!.enable
                    startTime = advertiseall.data!!.startTime
                    llcard.visibility = View.VISIBLE
                    rl_rules.visibility = View.VISIBLE

                    // Start and end are epoch-millisecond strings, formatted for the status
                    // sentences below.
                    var startStr = DateUtil.formatDashDateTime(advertiseall.data!!.startTime.toLong())
                    var endStr = DateUtil.formatDashDateTime(advertiseall.data!!.endTime.toLong())
                    rl_adjoininfo.visibility = View.VISIBLE
                    iv_connetmidl1.visibility = View.VISIBLE
                    ad_lineview.visibility = View.VISIBLE
                    //多语言处理临期短句
                    when {
                        // Picks a phase by comparing now with start and end: running only strictly
                        // between them, not started only strictly before start, otherwise ended.
                        // E.g. start 1000, end 2000, now 1000 fails both tests and takes the ended
                        // branch.
                        System.currentTimeMillis() > advertiseall.data!!.startTime.toLong() && System.currentTimeMillis() < advertiseall.data!!.endTime.toLong() -> {
                            //进行中
                            when {
                                // The showJoin and showComplete flags choose which counts the
                                // sentence shows, with the end time in the last placeholder; if
                                // neither is set, the info row and its connectors are hidden.
                                advertiseall.data!!.showJoin && !advertiseall.data!!.showComplete -> {
                                    tvcomlepted.text = getString(R.string.opencard_introduct1, advertiseall.data!!.joinNumber.toString(), endStr)
                                }
                                !advertiseall.data!!.showJoin && advertiseall.data!!.showComplete -> {
                                    tvcomlepted.text = getString(R.string.opencard_introduct, advertiseall.data!!.completeNumber.toString(), endStr)
                                }
                                advertiseall.data!!.showJoin && advertiseall.data!!.showComplete -> {
                                    tvcomlepted.text = getString(R.string.opencard_introduct2, advertiseall.data!!.joinNumber.toString(), advertiseall.data!!.completeNumber.toString(), endStr)
                                }
                                else -> {
                                    rl_adjoininfo.visibility = View.GONE
                                    iv_connetmidl1.visibility = View.GONE
                                    ad_lineview.visibility = View.GONE
                                }
                            }

                        }
                        System.currentTimeMillis() < advertiseall.data!!.startTime.toLong() -> {
                            //活动未开启
                            tvcomlepted.text = getString(R.string.advertise_opentip, startStr, endStr)

                        }
                        else -> {
                            //活动已结束
                            when {
                                // Same flag combinations as the running phase, but the ad_opened
                                // text takes the place of the end time.
                                advertiseall.data!!.showJoin && !advertiseall.data!!.showComplete -> {
                                    tvcomlepted.text = getString(R.string.opencard_introduct1, advertiseall.data!!.joinNumber.toString(), getString(R.string.ad_opened))
                                }
                                !advertiseall.data!!.showJoin && advertiseall.data!!.showComplete -> {
                                    tvcomlepted.text = getString(R.string.opencard_introduct, advertiseall.data!!.completeNumber.toString(), getString(R.string.ad_opened))
                                }
                                advertiseall.data!!.showJoin && advertiseall.data!!.showComplete -> {
                                    tvcomlepted.text = getString(R.string.opencard_introduct2, advertiseall.data!!.joinNumber.toString(), advertiseall.data!!.completeNumber.toString(), getString(R.string.ad_opened))
                                }
                                else -> {
                                    rl_adjoininfo.visibility = View.GONE
                                    iv_connetmidl1.visibility = View.GONE
                                    ad_lineview.visibility = View.GONE
                                }
                            }
                        }
                    }
                    // Both caps at zero hide the whole task card; otherwise each zero cap hides
                    // only its own row.
                    if (advertiseall.data!!.applydrawMaxCount == 0 && advertiseall.data!!.invitedrawMaxCount == 0) {
                        cardview2.visibility = View.GONE
                        iv_advitisecard_connet.visibility = View.GONE
                        iv_cardconnet.visibility = View.GONE
                    } else {
                        if (advertiseall.data!!.invitedrawMaxCount == 0) {
                            intvitefre.visibility = View.GONE
                            rlintvitefre.visibility = View.GONE
                        }
                        if (advertiseall.data!!.applydrawMaxCount == 0) {
                            tvcontractt.visibility = View.GONE
                            rlcontractt.visibility = View.GONE
                        }
                        // The trade button is disabled and grey once applydrawCount reaches its
                        // cap; e.g. cap 3 with count 3 disables it, and a cap of 0 always disables
                        // it.
                        if (advertiseall.data!!.applydrawCount >= advertiseall.data!!.applydrawMaxCount) {
                            tv_gocongract.isEnabled = false
                            tv_gocongract.setBackgroundResource(R.drawable.drawable_done_gray)
                        } else {
                            tv_gocongract.isEnabled = true
                            tv_gocongract.text = getString(R.string.goto_trade)
                            tv_gocongract.setBackgroundResource(R.drawable.btn_advertise_goinvite)
                            tv_gocongract.setOnClickListener {
                                if (!RxCacheUtil.instance.isLoggedIn()) {
                                    redirectIfNotLoggedIn()
                                    return@setOnClickListener
                                }
                                // Posts GoConract on the default RxBus for its subscribers and
                                // closes this page.
                                RxBus.getDefault().post(GoConract(""))
                                finish()
                            }
                        }
                        // Same rule as the trade button: an invite count at or above its cap shows
                        // the completed, disabled state.
                        if (advertiseall.data!!.invitedrawCount >= advertiseall.data!!.invitedrawMaxCount) {
                            tvinvite.isEnabled = false
                            tvinvite.text = getString(R.string.completed)
                            tvinvite.setBackgroundResource(R.drawable.drawable_done_gray)
                        } else {
                            tvinvite.isEnabled = true
                            tvinvite.text = getString(R.string.go_invite)
                            tvinvite.setBackgroundResource(R.drawable.btn_advertise_goinvite)
                            tvinvite.setOnClickListener {

                                if (!RxCacheUtil.instance.isLoggedIn()) {
                                    redirectIfNotLoggedIn()
                                    return@setOnClickListener
                                }
                                InviteRebateActivity.start(this@AdvertiseActivity)
                            }
                        }
                        cardview2.visibility = View.VISIBLE
                        iv_advitisecard_connet.visibility = View.VISIBLE
                        iv_cardconnet.visibility = View.VISIBLE
                    }

                    // A title "A,B" gives headline A and subtitle B, and text after a second comma
                    // is not shown; a subtitle over 15 characters is set to 25sp. A title without
                    // a comma fills the headline and clears the subtitle. This local title hides
                    // the title field, which is written further down.
                    val title = advertiseall.data!!.title
                    if (title != null && title.contains(",")) {
                        val titles = title.split(",")
                        tv_adtitle.text = titles[0]
                        if (titles[1].length > 15) {
                            tv_adcommnet.setTextSize(25f)
                        }
                        tv_adcommnet.text = titles[1]
                    } else {
                        tv_adtitle.text = title
                        tv_adcommnet.text = ""
                    }

                    adstatus.text = advertiseall.data!!.activityStatus
                    tv_total.text = MoneyUtils.formatToSepara(advertiseall.data!!.rewardAmount!!)
                    // With no draws left the draw button is disabled; otherwise each click sends
                    // drawCard with the stored period, maps the reply through ApiFunc and hands
                    // the card to DrawCardSubscriber.
                    if (advertiseall.data!!.drawCount == 0) {
                        tvgetcards.isEnabled = false
                        tvgetcards.setBackgroundResource(R.drawable.drawable_done_gray)
                    } else {
                        tvgetcards.isEnabled = true
                        tvgetcards.setBackgroundResource(R.drawable.btn_advertise_goinvite)
                        tvgetcards.setOnClickListener {

                            // Clicks do nothing while no period has been stored.
                            if (period.isNotEmpty() == true) {
                                requestApi.drawCard(GetRandomCardVo(period)).compose(RxUtils.applySchedulers(this@AdvertiseActivity, true))
                                        .map(ApiFunc<RandomCardRes>())
                                        .subscribe(DrawCardSubscriber(this@AdvertiseActivity, appComponent.rxErrorHandler()))
                            }
                        }
                    }
                    // The remaining draw count is appended to the label, e.g. the label text
                    // followed by 2.
                    tvgetcards.text = getString(R.string.randget_card) + advertiseall.data!!.drawCount
                    tvcontract.text = getString(R.string.contract_trade_times, advertiseall.data!!.applyMinAmount.toString(), advertiseall.data!!.applydrawMaxCount.toString(), advertiseall.data!!.applydrawCount.toString(), advertiseall.data!!.applydrawMaxCount.toString())
                    tvinviteinfo.text = getString(R.string.invite_sendcard, advertiseall.data!!.invitedrawCount.toString(), advertiseall.data!!.invitedrawMaxCount.toString())
                    tvtips1.text = advertiseall.data!!.rule
                    tvtips2.text = ""
                    tv_notes.visibility = View.GONE
                    // The field title is reached through this@AdvertiseActivity because the local
                    // title above hides it.
                    period = advertiseall.data!!.period
                    this@AdvertiseActivity.title = advertiseall.data!!.title


                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }

            })
    }


    /**
     * Loads the card image as a bitmap with Glide and, once it is ready, shows a centered popup
     * with the card as the background of iv_card and a tip text. If content contains "&", one part
     * is chosen at random, and "#" becomes a line break; e.g. "A#B&C" shows either "A\nB" or "C".
     * The loading indicator is hidden only when the image is ready, and the tvgivetofri button
     * only dismisses the popup.
     */
    fun showCardPopup(c: RandomCardRes) {
        Glide.with(this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(c.cardImg)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                        var popup = QuickPopupBuilder.with(this@AdvertiseActivity).contentView(R.layout.popup_acy_drawed)
                                .config(QuickPopupConfig().gravity(Gravity.CENTER))
                                .show()
                        if (c.content.contains("&")) {
                            val arrayText = c.content.split("&")

                            // nextInt(size) returns an index from 0 to size minus 1, so every part
                            // can be chosen.
                            val randomIndex = Random().nextInt(arrayText.size)
                            popup?.findViewById<View>(R.id.tv_cardtip)?.let {
                                (it as TextView).text = arrayText[randomIndex].replace("#", "\n")
                            }

                        } else {
                            popup?.findViewById<View>(R.id.tv_cardtip)?.let {
                                (it as TextView).text = c.content.replace("#", "\n")
                            }
                        }


                        val iv_card = popup?.findViewById(R.id.iv_card) as ImageView?
                        hideLoading()
                        val drawable = BitmapDrawable(resource)
                        iv_card?.background = drawable
                        (popup?.findViewById(R.id.tvgivetofri) as TextView?)?.setOnClickListener {
                            popup.dismiss()
                        }
                    }
                })

    }

    /**
     * Keeps the component for its error handler and creates the MineApi Retrofit service used by
     * every request on this page.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    private lateinit var requestApi: MineApi
    /**
     * Returns the layout id for the page, which holds the views referenced through the synthetic
     * import.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_advertise
    }
}
