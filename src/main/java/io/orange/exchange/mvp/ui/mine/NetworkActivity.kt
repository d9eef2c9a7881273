/*
 * Shows device, screen, language and local-IP details, and a grid of selectable API server lines
 * with live latency. Lines are first built from the cached host list in SmartSpUtil, then replaced
 * when the remote host list arrives. A repeating timer re-pings every line off the main thread and
 * refreshes the grid. serviceLines is shared by the UI thread and background threads, so it is
 * rebuilt and copied only inside synchronized(serviceLines). If the saved line is missing from the
 * new list, the first host becomes current and is returned to the caller as the activity result.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.response.ServiceHost
import io.orange.exchange.mvp.entity.response.ServiceLine
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.LanguageUtils
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.intervalSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_network.*
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration

class NetworkActivity : BoxExActivity<IPresenter>(),IView {
   private lateinit var requestApi: HomeApi
   private lateinit var mineApi: MineApi
   /**
    * Backing list for the adapter. Entries are replaced on each fetch, and pings mutate their
    * delay in place.
    */
   private val serviceLines = arrayListOf<ServiceLine>()
   /**
    * Host URL of the selected line; a ServiceLine whose serviceHost equals it is flagged as
    * selected.
    */
   private var currentServiceHost: String? = null
   private var serviceHostVersionCode: Int = -1
   /**
    * Last host list loaded from cache or network; pingAllServiceLines compares its size with
    * serviceLines to choose a full reset or a plain refresh.
    */
   private var serviceHosts: ArrayList<ServiceHost>? = null
   private lateinit var mServiceLineAdapter: ServiceLineAdapterApi
   private lateinit var  appComponent: AppComponent
   private var timerDisposable: Disposable? = null
   /**
    * Set while a ping round runs, so a timer tick or the post-fetch ping returns at once instead
    * of overlapping.
    */
   private var pinging = false
   override fun hasTitleBar(): Boolean {
      return true
   }
   override fun initView(savedInstanceState: Bundle?): Int {
      return R.layout.activity_network
   }

   /**
    * Skipped while the previous timer disposable is still active per RxUtils.isActive, so calling
    * it again does not stack timers.
    */
   private fun startPingTimer() {
      if (!RxUtils.isActive(timerDisposable)){
         timerDisposable = intervalSubscribe(5, false) {
            pingAllServiceLines()
         }
      }

   }
   /**
    * Labels are numbered from 1 in host order: the third host gets the server string plus " S03",
    * and the tenth gets " S010". serviceHostVersionCode ends up holding the last host's code, or 0
    * when that code is null.
    */
   private fun initServiceLineList() {
      val allServiceLineData = SmartSpUtil.getAllServiceLineData()
      if (!allServiceLineData.isNullOrEmpty()) {
         serviceHosts =
            JSONUtil.parseServiceHostList(allServiceLineData, ServiceHost::class.java)
         var i = 0
         for (serviceHost: ServiceHost in serviceHosts!!) {
            i++
            serviceHostVersionCode = serviceHost.serviceHostVersionCode ?: 0
            serviceLines.add(
               ServiceLine(
                  getString(R.string.server) + " S0" + i,
                  serviceHost.serviceHost,
                  serviceHost.wsHost,
                  "0ms",
                  currentServiceHost == serviceHost.serviceHost
               )
            )
         }

      }
      // Runs even when the cache is empty, because mServiceLineAdapter is lateinit and the ping
      // and fetch paths use it.
      val manager = GridLayoutManager(this, 3)
      mRecyclerView.layoutManager = manager
      mServiceLineAdapter =ServiceLineAdapterApi()
      mRecyclerView?.adapter = mServiceLineAdapter

      mServiceLineAdapter.setNewData(serviceLines)
   }

   /**
    * Runs on a background thread (timer or Schedulers.io) because pingHost blocks. Only the
    * adapter update is posted back to the UI thread.
    */
   private fun pingAllServiceLines() {
      if (!serviceLines.isEmpty()) {
         if (pinging) {
            return
         }
         pinging = true
         // Iterates a copy so a concurrent clear and refill in fetchServiceLines cannot break the
         // loop. The copied entries are the same objects, so the delays written here still appear
         // in serviceLines.
         val snapshot = synchronized(serviceLines) { ArrayList(serviceLines) }
         for (serviceLine: ServiceLine in snapshot) {
            val pingResponse = pingHost(serviceLine.serviceHost)
            serviceLine.serviceDelayMillisecond = pingResponse.pingTime
         }
         runOnUiThread {
            // When the host list and the line list differ in size, the data is stale, so the
            // adapter gets the full list again.
            if (serviceHosts == null || serviceLines.size != serviceHosts?.size) {
               mServiceLineAdapter.setNewData(serviceLines)
            } else {
               //刷新ping值，但是不重新排列
               mServiceLineAdapter.loadMoreEnd()
               mServiceLineAdapter.notifyDataSetChanged()
            }
         }
      }
      pinging = false
   }
   /**
    * Results arrive on the main thread via observeOn, so onNext runs after initData has finished
    * and the adapter exists.
    */
   private fun fetchServiceLines() {
      requestApi.getServiceHosts("https://oss.service.example/dns/line-pro.json")
         .compose(RxUtils.applySchedulers(this, true))
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .subscribe(object :
            ErrorHandleSubscriber<ArrayList<ServiceHost>>(appComponent.rxErrorHandler()) {
            override fun onNext(serviceHostArrayList: ArrayList<ServiceHost>) {
               // An empty response leaves the cached lines and the current selection untouched.
               if (serviceHostArrayList.isEmpty()) {
                  return
               }
               //判断当前serviceLine 是否在当前服务器列表中,如果不存在，使用最新列表中的第一个
               val currentServiceLine = SmartSpUtil.getHttpServiceLine()
               val isExist =
                  serviceHostArrayList.any { item: ServiceHost -> item.serviceHost == currentServiceLine }
               if (!isExist) {
                  val serviceHost = serviceHostArrayList[0].serviceHost
                  val wsHost = serviceHostArrayList[0].wsHost
                  currentServiceHost = serviceHost

                  // Saves both socket and HTTP hosts, repoints the "orangex_host" Retrofit domain,
                  // and stores position 1 to match the " S01" label of the first entry.
                  SmartSpUtil.saveSocketServiceLine(wsHost)
                  SmartSpUtil.saveHttpServiceLine(serviceHost)
                  //设置当前selectDomain地址
                  RetrofitUrlManager.getInstance().putDomain("orangex_host", serviceHost)
                  SmartSpUtil.saveHttpServiceLinePosition(1)
                  val intent = Intent()
                  intent.putExtra(
                     SelectedServiceLineActivity.serviceLineKey,
                     wsHost
                  )
                  // The activity is not finished here; the caller gets the new socket host only
                  // when the user leaves.
                  setResult(Activity.RESULT_OK, intent)

               }

               // Cached so the next initServiceLineList can show this list before the network
               // answers.
               SmartSpUtil.saveAllServiceLineData(
                  JSONUtil.toJson2(serviceHostArrayList)
               )
               serviceHosts = serviceHostArrayList
               //更新list
               synchronized(serviceLines) {
               serviceLines.clear()
               var i = 0
               for (serviceHost: ServiceHost in serviceHostArrayList) {
                  i++
                  serviceLines.add(
                     ServiceLine(
                        getString(R.string.server) + " S0" + i,
                        serviceHost.serviceHost,
                        serviceHost.wsHost, "0ms",
                        currentServiceHost == serviceHost.serviceHost
                     )
                  )
               }
               }
               mServiceLineAdapter.setNewData(serviceLines)
               // Pings once at once instead of waiting for the next timer tick; this must stay off
               // the main thread.
               Schedulers.io().scheduleDirect { pingAllServiceLines() }
            }

            override fun onError(t: Throwable) {
               super.onError(t)
            }
         })
   }


   /**
    * Joins every non-loopback IPv4 address with single spaces, e.g. two interfaces give "a.b.c.d
    * e.f.g.h". The trailing space is then cut. Returns an empty string when none is found, and
    * whatever was gathered so far if a SocketException is thrown.
    */
   fun getLocalIpAddress(): String? {
      var ip = ""
      try {
         val enumNetworkInterfaces: Enumeration<*> =
            NetworkInterface.getNetworkInterfaces()
         while (enumNetworkInterfaces.hasMoreElements()) {
            val networkInterface =
               enumNetworkInterfaces.nextElement() as NetworkInterface
            val enumInetAddress = networkInterface.inetAddresses
            while (enumInetAddress.hasMoreElements()) {
               val inetAddress = enumInetAddress.nextElement()
               ip += if (inetAddress is Inet4Address && !inetAddress.isLoopbackAddress) {
                  inetAddress.hostAddress.toString() + " "
               } else {
                  continue
               }
            }
         }
         if (ip.length > 1) {
            ip = ip.substring(0, ip.length - 1)
         }
      } catch (e: SocketException) {
         e.printStackTrace()
      }
      return ip
   }



   @SuppressLint("CheckResult")
   override fun initData(savedInstanceState: Bundle?) {

      // Reads the JVM's http.agent system property, a user-agent string that includes device
      // details.
      deviceinfo.text =
         System.getProperty("http.agent")
      androidversion.text = "Android" + Build.VERSION.RELEASE
      tvlanguages.text = LanguageUtils.getCurrentLanguage().value

      ivclosenet.setOnClickListener {
         rltipsss.visibility = View.GONE
      }
      var display = windowManager.defaultDisplay
      var point = Point(display.width, display.height)
      tv_devicehight.text =
         getString(R.string.chrom_width) + point.x + " " + getString(R.string.chrom_high) + point.y
      tvtelinofs.text =
         (getString(R.string.phone_modes) + Build.MODEL) + " " + getString(R.string.app_versioninfo) + "1.0.26"
      userips.text = getLocalIpAddress()

      // Read before the lists are built, since both builders compare each host against it to mark
      // the selected line.
      currentServiceHost = SmartSpUtil.getHttpServiceLine()
      // The network fetch starts first but completes asynchronously; the cached list below fills
      // the grid meanwhile.
      fetchServiceLines()
      initServiceLineList()
       startPingTimer()
   }

   override fun onDestroy() {
      super.onDestroy()
      // Stops the ping timer so no tick touches the adapter after the activity is destroyed.
      RxUtils.disposeIfActive(timerDisposable);
      timerDisposable = null;
   }

   /**
    * Supplies requestApi and the error handler used by fetchServiceLines, so it must have run
    * before initData.
    */
   override fun setupActivityComponent(appComponent: AppComponent) {
      this.appComponent = appComponent
      requestApi = appComponent.repositoryManager().obtainRetrofitService(
         HomeApi::class.java)
      mineApi = appComponent.repositoryManager().obtainRetrofitService(
         MineApi::class.java)
   }

   companion object {
      /**
       * The result extra is written under SelectedServiceLineActivity.serviceLineKey, not this
       * class's key.
       */
      var requestCode = 1201
      var intentExtraKey = "intent_service_line"
      /**
       * A null activity launches nothing. Callers match requestCode in onActivityResult.
       */
      fun startForResult(
         activity: FragmentActivity?,
      ) {
         val intent =
            Intent(
               activity,
               NetworkActivity::class.java
            )
         activity?.startActivityForResult(intent, requestCode)
      }
   }

}
