/*
 * Shows a user's collected cards for one campaign period and lets them open, claim and share them.
 * initData reads the period, title and activity text from the intent, fills the header and then
 * calls loadCardInfo. The MyCardsInfo result flows into updateCardViews, which stores the server
 * flag, switches between the panels (rlsixsix, rvmycards, rl_openusdt, tvopentime, rl_openusdtd)
 * and builds or refreshes two adapters over the same card list. openUsdtCard and getUsdtCard post
 * to the server, show a short animated popup and reload through loadCardInfo. SendCardToFriend
 * events from RxBus lead to shareCardToFriend, which fetches posters and opens a share popup per
 * poster. appComponent and requestApi are lateinit and are only set in setupActivityComponent, so
 * every request path depends on that method having run first.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.utils.QRCodeUtil
import com.jalnedor.common.view.ScaleTransformer
import com.tbruyelle.rxpermissions2.RxPermissions
import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.CardsAdapter
import io.orange.exchange.mvp.adapter.MycardBannerAdapter
import io.orange.exchange.mvp.entity.request.SendCardToFriend
import io.orange.exchange.mvp.entity.response.InventPoster
import io.orange.exchange.mvp.entity.response.MyCardsInfo
import io.orange.exchange.mvp.entity.response.Mycards
import io.orange.exchange.mvp.entity.response.MycardsVo
import io.orange.exchange.mvp.entity.response.PersonInfo
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.CommonUtils
import io.orange.exchange.utils.DateUtil
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SpUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_mycard.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * Requests are made directly through requestApi and subscribed here, not through a presenter.
 */
class MycardActitivy : BoxExActivity<IPresenter>(), IView {

    private lateinit var cardsAdapter: CardsAdapter
    /**
     * Null until the first updateCardViews call. That null check decides whether both recycler
     * views get their layout managers, adapters and click listener built, or only receive new
     * data.
     */
    private var bannerAdapter: MycardBannerAdapter? = null
    /**
     * Holds the most recent share popup. Each showShareOrderPopup response overwrites it.
     */
    var sharePopup: QuickPopup? = null
    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: MineApi
    var cards = arrayListOf<Mycards>()

    /**
     * Set from the "title" extra in initData. The string template turns a missing extra into the
     * text "null". It is later split on commas and passed into the share popup's detail text.
     */
    private var title = ""
    /**
     * Campaign period id from the "period" extra. Every request in this class asserts it non-null,
     * so the extra must be supplied through start.
     */
    private var period: String? = ""
    private var posterBitmaps = arrayListOf<Bitmap>()
    /**
     * Receives each poster URL that shareCardToFriend gets back.
     */
    private var posterUrls = arrayListOf<String>()
    /**
     * Server type value from the latest updateCardViews call. The card strip's click listener is
     * built only once, so it reads this field to see whether the reward phase is "REAWRD_END".
     */
    private var cardFlag = ""

    companion object {
        /**
         * Returns without launching when activity is null. The three strings reach initData as
         * extras under the same keys.
         */
        fun start(activity: FragmentActivity?, period: String, title: String, activityinfo: String) {
            val intent = Intent(activity ?: return, MycardActitivy::class.java)
            intent.putExtra("period", period)
            intent.putExtra("title", title)
            intent.putExtra("activityinfo", activityinfo)
            activity?.startActivity(intent)
        }

    }

    /**
     * Posts the synthesis request for the current period. On any response string it shows the
     * opening panel, reloads the cards and flashes a centered popup with the syn_orange image for
     * 2000 ms. It is wired to the sixsix image only when entries 1 to 6 all have at least one card
     * (see updateCardViews).
     */
    private fun openUsdtCard() {
        // The app's RxErrorHandler goes into the subscriber, so a failed request goes to that
        // handler and onNext does not run.
        appComponent.rxErrorHandler().let {
            requestApi.getCardSynthetic(period!!).compose(
                RxUtils.applySchedulers(
                    this, true
                )
            ).map(ApiFunc1()).subscribe(object : ErrorHandleSubscriber<String>(it) {
                override fun onNext(t: String) {
                    // A response containing either marker string gets no toast. The panel switch
                    // below runs in both cases.
                    if (t.contains("成功") || t.contains("suc")) {

                    } else
                        ToastUtils.showShort(t)
                    // Shows the opening panel and countdown and hides the six-card panel and
                    // gallery, the same state updateCardViews picks when element 0 has cards.
                    this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdt).visibility =
                        View.VISIBLE
                    this@MycardActitivy.findViewById<TextView>(R.id.tvopentime).visibility =
                        View.VISIBLE
                    this@MycardActitivy.findViewById<RelativeLayout>(R.id.rlsixsix).visibility =
                        View.GONE
                    this@MycardActitivy.findViewById<RecyclerView>(R.id.rvmycards).visibility =
                        View.GONE
                    // The reload's updateCardViews may change these visibilities again, depending
                    // on the type the server returns next.
                    loadCardInfo()
                    var popup: QuickPopup? =
                        QuickPopupBuilder.with(this@MycardActitivy)
                            .contentView(R.layout.popup_synpop)
                            .config(QuickPopupConfig().gravity(Gravity.CENTER)).show()
                    val img = popup!!.findViewById(R.id.ivsynflash) as ImageView
                    ImageViewUtil.loadImageResource(
                        this@MycardActitivy,
                        img,
                        R.mipmap.syn_orange
                    )
                    // The empty Observable completes only after the delay, which runs on RxJava's
                    // computation scheduler by default. runOnUiThread moves the dismiss back to
                    // the main thread.
                    Observable.empty<Any>().delay(2000, TimeUnit.MILLISECONDS).doOnComplete {
                        this@MycardActitivy.runOnUiThread {
                            popup?.dismiss()
                            popup = null
                        }
                    }.subscribe()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
        }
    }

    /**
     * Claims the reward for the period and is triggered by the rl_openusdt click set in initData.
     * On success it shows rl_openusdtd, hides the opening panel and countdown, reloads the cards
     * and flashes the getusdt popup for 1500 ms.
     */
    private fun getUsdtCard() {
        appComponent.rxErrorHandler().let {
            requestApi.getActivityReward(period!!)
                .compose(RxUtils.applySchedulers(this, true)).map(ApiFunc1())
                .subscribe(object : ErrorHandleSubscriber<String>(it) {
                    override fun onNext(t: String) {
                        // Matches the "REAWRD_END" panel state, except that rlsixsix and rvmycards
                        // keep whatever visibility they already had.
                        this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdtd).visibility =
                            View.VISIBLE
                        this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdt).visibility = View.GONE
                        this@MycardActitivy.findViewById<TextView>(R.id.tvopentime).visibility = View.GONE
                        loadCardInfo()
                        var popup = QuickPopupBuilder.with(this@MycardActitivy)
                            .contentView(R.layout.popup_synpop)
                            .config(QuickPopupConfig().gravity(Gravity.CENTER)).show()
                        val img = popup!!.findViewById(R.id.ivsynflash) as ImageView
                        ImageViewUtil.loadImageResource(
                            this@MycardActitivy,
                            img,
                            R.mipmap.getusdt
                        )
                        Observable.empty<Any>().delay(1500, TimeUnit.MILLISECONDS).doOnComplete {
                            this@MycardActitivy.runOnUiThread {
                                popup?.dismiss()
                                popup = null
                            }
                        }.subscribe()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                    }
                })
        }
    }

    /**
     * Picks the visible panel from flag and the card counts, loads the six surrounding card
     * images, sets the sixsix image and its click action, then creates or refreshes the adapters.
     * For example, flag "REAWRD_END" leaves only rl_openusdtd shown. Any other flag shows
     * rl_openusdt plus the countdown when list[0].cardNum > 0, and rlsixsix otherwise.
     */
    private fun updateCardViews(list: List<MycardsVo>, flag: String) {
        cardFlag = flag
        // With an empty list the panel visibilities stay as they were.
        if (list?.isNotEmpty()!!) {
            if (flag == "REAWRD_END") {
                this@MycardActitivy.findViewById<RelativeLayout>(R.id.rlsixsix).visibility =
                    View.GONE
                this@MycardActitivy.findViewById<RecyclerView>(R.id.rvmycards).visibility =
                    View.GONE
                this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdt).visibility =
                    View.GONE
                this@MycardActitivy.findViewById<TextView>(R.id.tvopentime).visibility = View.GONE
                this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdtd).visibility =
                    View.VISIBLE
            } else {
                // Only element 0's cardNum decides between the opening panel and the six-card
                // panel.
                if (list[0].cardNum > 0) {
                    this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdt).visibility =
                        View.VISIBLE
                    this@MycardActitivy.findViewById<TextView>(R.id.tvopentime).visibility =
                        View.VISIBLE
                    this@MycardActitivy.findViewById<RelativeLayout>(R.id.rlsixsix).visibility =
                        View.GONE
                    this@MycardActitivy.findViewById<RecyclerView>(R.id.rvmycards).visibility =
                        View.GONE
                } else {
                    this@MycardActitivy.findViewById<RelativeLayout>(R.id.rlsixsix).visibility =
                        View.VISIBLE
                    this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdt).visibility =
                        View.GONE
                    this@MycardActitivy.findViewById<TextView>(R.id.tvopentime).visibility =
                        View.GONE
                    this@MycardActitivy.findViewById<RecyclerView>(R.id.rvmycards).visibility =
                        View.GONE
                }
            }
        }

        // Indexes 1 to 6 are read, so at least 7 entries are needed. With 6 or fewer, the images
        // and the sixsix action are left unchanged. Entries 1 to 6 fill the top, top-right,
        // bottom-right, bottom, bottom-left and top-left slots in that order.
        if (list?.isNotEmpty() == true && list?.size!! > 6) {
            ImageViewUtil.loadImageIfNotEmpty(
                this,
                ivtop,
                list[1].cardPath
            )
            ImageViewUtil.loadImageIfNotEmpty(
                this,
                ivtopright,
                list[2].cardPath
            )
            ImageViewUtil.loadImageIfNotEmpty(
                this,
                ivbottomright,
                list[3].cardPath
            )
            ImageViewUtil.loadImageIfNotEmpty(
                this,
                ivbottom,
                list[4].cardPath
            )
            ImageViewUtil.loadImageIfNotEmpty(
                this,
                ivbottomleft,
                list[5].cardPath
            )
            ImageViewUtil.loadImageIfNotEmpty(
                this,
                ivtopleft,
                list[6].cardPath
            )
            // Ends true only if every entry from 1 to 6 has cardNum of at least 1. For example,
            // counts [0,1,1,2,1,1,0] give false because entry 6 is 0, while entry 0 is never
            // checked.
            var isossUsdt = true
            (1..6).forEach {
                if (list[it].cardNum < 1) {
                    isossUsdt = false
                }
            }
            // An empty or "zh" language uses one pair of level images, and any other language uses
            // the other pair. In both cases a complete set makes sixsix call openUsdtCard.
            var localcountry: String? = SpUtil.getString("locale_language")
            if (localcountry.isNullOrEmpty() || localcountry == "zh") {
                if (isossUsdt) {
                    this@MycardActitivy.findViewById<ImageView>(R.id.sixsix)
                        .setImageResource(
                            R.mipmap.ivl_level_usdt
                        )
                    this@MycardActitivy.findViewById<ImageView>(R.id.sixsix).setOnClickListener {
                        openUsdtCard()
                    }
                } else {
                    this@MycardActitivy.findViewById<ImageView>(R.id.sixsix)
                        .setImageResource(
                            R.mipmap.ivl_cglevel_usdt
                        )
                    // The empty listener replaces any earlier openUsdtCard listener, so a later
                    // load with an incomplete set stops a click from opening the card.
                    this@MycardActitivy.findViewById<ImageView>(R.id.sixsix).setOnClickListener {

                    }
                }
            } else if (isossUsdt) {
                this@MycardActitivy.findViewById<ImageView>(R.id.sixsix)
                    .setImageResource(
                        R.mipmap.ivle_level_usdt
                    )
                this@MycardActitivy.findViewById<ImageView>(R.id.sixsix).setOnClickListener {
                    openUsdtCard()
                }
            } else {
                this@MycardActitivy.findViewById<ImageView>(R.id.sixsix)
                    .setImageResource(
                        R.mipmap.ivge_level_usdt
                    )
                this@MycardActitivy.findViewById<ImageView>(R.id.sixsix).setOnClickListener {

                }
            }
        }

        // Only the first call builds layout managers, adapters and listeners. Later calls just
        // swap data, so the gallery's start position comes from the first list's size.
        if (bannerAdapter == null) {
            val layoutManager = GalleryLayoutManager(RecyclerView.HORIZONTAL)
            // Computed from list. For 7 cards it gives 1 + 3 = 4, and
            // attach uses index 3, the middle one. For 6 cards it gives 0 + 3 = 3, so attach uses
            // 2. For 0 cards it gives 0, kept at 0 by the check below.
            val pos = list.size % 2 + list.size / 2
            layoutManager.attach(
                rvmycards,
                if (pos >= 1) pos - 1 else pos
            )//设置Recyclerview初次加载之后，位于它中间的item,注意姿势
            layoutManager.setItemTransformer(ScaleTransformer())
            // 绑定滚动监听
            var mCurItemView: View? = null
            layoutManager.setOnItemSelectedListener { recyclerView, item, position ->
                mCurItemView = item
            }
            // rvmycards shows the large gallery cards and rlmycards the thumbnail strip. Both get
            // the same list, so an index in one matches the same card in the other.
            bannerAdapter = MycardBannerAdapter()
            rvmycards?.adapter = bannerAdapter
            bannerAdapter?.setNewData(list)
            rlmycards.layoutManager = FixedLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            cardsAdapter = CardsAdapter()
            // This listener is created once. It reads the flag stored by the latest load, and
            // later calls only replace the adapter data.
            cardsAdapter.setOnItemClickListener { adapter, view, position ->
                if (position == 0) {
                    // Tapping item 0 repeats the panel choice from updateCardViews, using that
                    // item's cardNum. Unlike updateCardViews, it also hides rl_openusdtd in the
                    // branches that are not "REAWRD_END".
                    if (cardFlag == "REAWRD_END") {
                        this@MycardActitivy.findViewById<RelativeLayout>(R.id.rlsixsix).visibility =
                            View.GONE
                        this@MycardActitivy.findViewById<RecyclerView>(R.id.rvmycards).visibility =
                            View.GONE
                        this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdt).visibility =
                            View.GONE
                        this@MycardActitivy.findViewById<TextView>(R.id.tvopentime).visibility =
                            View.GONE
                        this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdtd).visibility =
                            View.VISIBLE
                    } else {
                        if (cardsAdapter.getItem(position)?.cardNum!! > 0) {
                            this@MycardActitivy.findViewById<RelativeLayout>(R.id.rlsixsix).visibility =
                                View.GONE
                            this@MycardActitivy.findViewById<RecyclerView>(R.id.rvmycards).visibility =
                                View.GONE
                            this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdt).visibility =
                                View.VISIBLE
                            this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdtd).visibility =
                                View.GONE
                            this@MycardActitivy.findViewById<TextView>(R.id.tvopentime).visibility =
                                View.VISIBLE
                        } else {
                            this@MycardActitivy.findViewById<RelativeLayout>(R.id.rlsixsix).visibility =
                                View.VISIBLE
                            this@MycardActitivy.findViewById<RecyclerView>(R.id.rvmycards).visibility =
                                View.GONE
                            this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdt).visibility =
                                View.GONE
                            this@MycardActitivy.findViewById<TextView>(R.id.tvopentime).visibility =
                                View.GONE
                            this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdtd).visibility =
                                View.GONE
                        }
                    }
                } else {
                    // Any other thumbnail shows the gallery and scrolls it to the same index,
                    // which relies on both adapters holding the same list.
                    this@MycardActitivy.findViewById<RelativeLayout>(R.id.rlsixsix).visibility =
                        View.GONE
                    this@MycardActitivy.findViewById<RecyclerView>(R.id.rvmycards).visibility =
                        View.VISIBLE
                    this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdt).visibility =
                        View.GONE
                    this@MycardActitivy.findViewById<TextView>(R.id.tvopentime).visibility =
                        View.GONE
                    this@MycardActitivy.findViewById<RelativeLayout>(R.id.rl_openusdtd).visibility =
                        View.GONE
                    rvmycards.smoothScrollToPosition(position)
                }
            }
            rlmycards.adapter = cardsAdapter
            cardsAdapter.setNewData(list)
        } else {
            // Both adapters are refreshed together to keep their indexes aligned for the click
            // listener.
            bannerAdapter!!.setNewData(list)
            cardsAdapter.setNewData(list)
        }
    }

    /**
     * Subscribes this activity to SendCardToFriend events on the main thread through RxBus, using
     * the activity as the subscriber tag. Null events are ignored, and both branches pass
     * isSendTofriend straight on as the isSend argument.
     */
    override fun initListener() {
        super.initListener()
        var activity = this
        RxBus.getDefault()
            .subscribe(activity, AndroidSchedulers.mainThread(), object : RxBus.Callback<SendCardToFriend>() {
                override fun onEvent(friend: SendCardToFriend?) {
                    friend?.apply {
                        if (isSendTofriend) {
                            activity.shareCardToFriend(true, cardId, cardname, cardUrl, content)
                        } else {
                            activity.shareCardToFriend(false, cardId, cardname, cardUrl, content)
                        }
                    }
                }

            })
    }

    private fun initNavigation() {
        findViewById<RelativeLayout>(R.id.ivNavigation1).setOnClickListener { finish() }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.black1f1)
        )
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.black1f1))
        var wishList = arrayListOf<String>()
        wishList.add(getString(R.string.happy_spring))
        wishList.add(getString(R.string.happy_tosuccess))
        wishList.add(getString(R.string.happy_trip))
        wishList.add(getString(R.string.happy_life))
        // nextInt(4) returns 0 to 3, matching the four wishes added above, so changing the wish
        // count needs the bound changed too.
        this@MycardActitivy.findViewById<TextView>(R.id.tv_wishstr).setText(
            getString(R.string.orangex_thanku)+wishList.get(Random().nextInt(4))
        )
        // throttleFirst keeps the first tap and drops repeats within 500 ms, so a burst of taps
        // starts AdvertiseRecordActivity once.
        reward_record?.let {
            it.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                AdvertiseRecordActivity.start(this)
            }
        }
        period = intent.getStringExtra("period")
        title = "${intent.getStringExtra("title")}"
        // If the activity text contains any of the three markers, only the part after the first
        // comma is shown. For example, "x,y,z" shows "y". Otherwise the whole text is shown. The
        // later checks assert the extra non-null, so it must be present.
        if (intent.getStringExtra("activityinfo")?.contains("参与") == true || intent.getStringExtra("activityinfo")!!.contains(
                "參與"
            ) || intent.getStringExtra(
                "activityinfo"
            )!!.contains("participate")
        ) {
            // The marker case needs at least one comma in the text, or index 1 is out of range.
            adintroduction.setText(intent.getStringExtra("activityinfo")?.split(",")!![1])
        } else {
            adintroduction.setText(intent.getStringExtra("activityinfo"))
        }
        // A "title,comment" value is split in two. For example, "Spring,Collect all six cards
        // today" gives the title "Spring" and a 27-character comment, which is over 15 characters,
        // so the comment text size drops to 25. Anything after a second comma is not shown.
        if (title.contains(",")) {
            tv_adtitle.setText(title.split(",")[0])
            if (title.split(",")[1].length > 15) {
                tv_adcommnet.setTextSize(25F)
            }
            tv_adcommnet.setText(title.split(",")[1])
        } else {
            tv_adtitle.setText(title)
            tv_adcommnet.setText("")
        }
        // An empty or "zh" language chooses between the "tw" background (country matched ignoring
        // case) and the default one. Every other language gets bg_open_usdten.
        var country = SpUtil.getString("locale_country")
        var localcountry = SpUtil.getString("locale_language")
        if (localcountry.isNullOrEmpty() || localcountry == "zh") {
            if (country.contains("tw", true)) {
                ivbg.setImageResource(R.mipmap.bg_open_usdttw)
            } else {
                ivbg.setImageResource(R.mipmap.bg_open_usdt)
            }
        } else {
            ivbg.setImageResource(R.mipmap.bg_open_usdten)
        }

        setStatusBar()
        initNavigation()
        // The first load's result creates both adapters inside updateCardViews.
        loadCardInfo()
        rl_openusdt.setOnClickListener {
            getUsdtCard()
        }
    }

    /**
     * Fetches MyCardsInfo for the period. It fills the countdown text from endTime parsed as a
     * Long and the amount rounded to the USDT precision stored in SmartSpUtil, then hands
     * cardDetailVOList and type to updateCardViews. It is called from initData, openUsdtCard and
     * getUsdtCard.
     */
    private fun loadCardInfo() {
        requestApi.getMyCards(period!!).compose(RxUtils.applySchedulers(this, true)).map(
            ApiFunc<MyCardsInfo>()
        ).subscribe(object : ErrorHandleSubscriber<MyCardsInfo>(appComponent.rxErrorHandler()) {
            override fun onNext(t: MyCardsInfo) {
                this@MycardActitivy.findViewById<TextView>(R.id.tvopentime).text = getString(
                    R.string.wait_openusdt,
                    DateUtil.formatMonthDayTime(t.endTime.toLong())
                )
                this@MycardActitivy.findViewById<TextView>(R.id.tvamout).text =
                    MoneyUtils.splitMoneyByPrecise(
                        t.amount?.toDouble(),
                        SmartSpUtil.getUsdtPrecise()
                    )
                updateCardViews(t.cardDetailVOList, t.type)
            }

            override fun onError(t: Throwable) {
                super.onError(t)
            }
        })


    }

    /**
     * Asks for posters with type "8" when sending and "9" otherwise. Each poster in the response
     * calls showShareOrderPopup, so N posters open N popups one after another.
     */
    private fun shareCardToFriend(isSend: Boolean, cardId: String, cardName: String, cardUrl: String, content: String) {
        val type = if (!isSend) "9" else "8"
        requestApi.getPosters(type, cardId).compose(RxUtils.applySchedulers(this)).map(
            ApiFunc<InventPoster>()
        ).subscribe(object : ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
            override fun onNext(t: InventPoster) {
                posterBitmaps.clear()
                t.posters.forEach {
                    posterUrls.add(it.posterUrl!!)
                    showShareOrderPopup(t.inviteLink, it.posterUrl!!, cardName, cardUrl, content, isSend!!)
                }
            }
        })
    }

    /**
     * Fetches the user's profile first, then builds the share popup. It sets the content line, the
     * detail text with title, the avatar, the card image, the send or ask captions chosen by
     * isSend and a QR code of the invite link. Finally it loads the poster as the capture area's
     * background. The save and cancel buttons are only wired once the poster bitmap arrives.
     */
    @SuppressLint("CheckResult")
    private fun showShareOrderPopup(
        inviteLink: String?,
        posterUrl: String,
        cardName: String,
        cardUrl: String,
        content: String,
        isSend: Boolean
    ) {

        requestApi.getUserNickName().compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc<PersonInfo>()).subscribe(object :
            ErrorHandleSubscriber<PersonInfo>(appComponent.rxErrorHandler()) {
            override fun onNext(t: PersonInfo) {
                sharePopup =
                    QuickPopupBuilder.with(this@MycardActitivy)
                        .contentView(R.layout.popup_share_getcard)
                        .config(QuickPopupConfig().gravity(Gravity.CENTER)).show()
                // This local copy shadows the field, so the callbacks below act on this popup even
                // after a later call replaces sharePopup.
                val sharePopup = this@MycardActitivy.sharePopup
                val rl_smg = sharePopup?.contentView?.findViewById<RelativeLayout>(R.id.rlImage)
                val ivIcon = sharePopup?.contentView?.findViewById<ImageView>(R.id.roundimgview)
                val ivcard = sharePopup?.contentView?.findViewById<ImageView>(R.id.ivcard)
                val iv_qr = sharePopup?.contentView?.findViewById<ImageView>(R.id.ivDownloadRr)
                val tvdetials = sharePopup?.contentView?.findViewById<TextView>(R.id.tv_detials)
                val tvcontent = sharePopup?.contentView?.findViewById<TextView>(R.id.tv_content)
                val tv_qrcodinfo = sharePopup?.contentView?.findViewById<TextView>(R.id.tv_qrcodinfo)
                // "&" separates alternative texts, and one is picked at random, with "#" turned
                // into a line break. For example, "Hi#there&Hello" shows either "Hi\nthere" or
                // "Hello".
                if (content.contains("&")) {
                    val list = content.split("&")
                    tvcontent?.text = list.get(Random().nextInt(list.size)).replace("#", "\n")
                } else {
                    tvcontent?.text = content.replace("#", "\n")
                }
                tvdetials?.text = getString(R.string.cardinviteinfo,title)
                if (t.icon != null) {
                    ImageViewUtil.loadImageUrl(
                        this@MycardActitivy,
                        ivIcon!!, t.icon!!
                    )
                }

                ImageViewUtil.loadImageIfNotEmpty(
                    this@MycardActitivy,
                    ivcard!!,
                    cardUrl
                )
                var tvDesc = sharePopup?.contentView?.findViewById<TextView>(R.id.tvDesc)
                if (isSend) {
                    tvDesc?.text = getString(R.string.sendu_acard, cardName)
                    tv_qrcodinfo?.text = getString(R.string.s_hasrangex, cardName)
                } else {
                    tvDesc?.text = getString(R.string.giveme_acard, cardName)
                    tv_qrcodinfo?.text = getString(R.string.s_norangex, cardName)
                }
                // The QR code is drawn only when inviteLink is non-null, at 49 dp converted to
                // pixels.
                inviteLink?.let {
                    val bitmap = QRCodeUtil.createQRCodeBitmap(inviteLink, ConvertUtils.dp2px(49F))
                    iv_qr?.setImageBitmap(bitmap)
                }
                // The loader stays up until the poster bitmap arrives in onResourceReady or the
                // load fails.
                showLoading()
                // DiskCacheStrategy.RESOURCE keeps the decoded bitmap in Glide's disk cache, so
                // reopening the same poster skips decoding the source again.
                Glide.with(this@MycardActitivy).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(posterUrl
                    ).into(object : SimpleTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            hideLoading()
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            hideLoading()
                            // The poster becomes rl_smg's background, so the later capture
                            // includes it under the texts, card image and QR code.
                            var drawable = BitmapDrawable(resource)
                            rl_smg?.setBackground(drawable)

                            // iv_save and tvSaveQr behave the same way. A tap requests external
                            // storage permission. On grant, rl_smg is drawn into a bitmap, saved
                            // to the gallery, the popup closes and a toast confirms. A denial
                            // shows the failure toast, and "never ask again" does nothing.
                            sharePopup?.contentView?.findViewById<ImageView>(R.id.iv_save)?.let {
                                it.clicks().subscribe {
                                    PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
                                        override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>?) {
                                        }

                                        override fun onRequestPermissionSuccess() {
                                            // The view is drawn after the poster has loaded, so
                                            // the image holds the full card layout.
                                            val saveBitmap = ImageViewUtil.drawViewToBitmap(rl_smg!!)
                                            CommonUtils.saveBitmap(this@MycardActitivy, saveBitmap!!)
                                            sharePopup?.dismiss()
                                            ToastUtils.showShort(getString(R.string.saved_grallery))
                                        }

                                        override fun onRequestPermissionFailure(permissions: MutableList<String>?) {
                                            ToastUtils.showShort(getString(R.string.saved_gallery_fail))
                                        }
                                    }, RxPermissions(this@MycardActitivy),
                                        ArmsUtils.obtainAppComponentFromContext(this@MycardActitivy)
                                            .rxErrorHandler())
                                }
                            }

                            sharePopup?.contentView?.findViewById<TextView>(R.id.tvSaveQr)?.let {
                                it.clicks().subscribe {
                                    PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
                                        override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>?) {
                                        }

                                        override fun onRequestPermissionSuccess() {
                                            val saveBitmap = ImageViewUtil.drawViewToBitmap(rl_smg!!)
                                            CommonUtils.saveBitmap(this@MycardActitivy, saveBitmap!!)
                                            sharePopup?.dismiss()
                                            ToastUtils.showShort(getString(R.string.saved_grallery))
                                        }

                                        override fun onRequestPermissionFailure(permissions: MutableList<String>?) {
                                            ToastUtils.showShort(getString(R.string.saved_gallery_fail))
                                        }
                                    }, RxPermissions(this@MycardActitivy),
                                        ArmsUtils.obtainAppComponentFromContext(this@MycardActitivy)
                                            .rxErrorHandler())
                                }
                            }

                            // Cancel dismisses only this popup, through the local reference
                            // captured above.
                            sharePopup?.contentView?.findViewById<TextView>(R.id.tvCancel)?.let {
                                it.clicks().subscribe {
                                    sharePopup?.dismiss()
                                }
                            }
                        }
                    })
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mycard
    }

    /**
     * Stores the component and creates the MineApi Retrofit service that every request method
     * uses.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

}
