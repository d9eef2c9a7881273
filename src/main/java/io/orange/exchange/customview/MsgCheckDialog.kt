/*
 * Shows a dialog that loads a slide-code web page in an embedded AgentWeb view and waits for the
 * page to navigate to a custom slidecode link. The ivt query value of that link is decoded and
 * parsed as MsgSecurityData, tagged with the constructor's msgType and posted on the default
 * RxBus, and then the dialog is dismissed. Both WebViewClient overloads route navigations through
 * handleSlideCodeUri, so either callback path ends the check the same way.
 */
package io.orange.exchange.customview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.rxbus.RxBus
import com.jess.arms.utils.LogUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.data.MsgSecurityData
import io.orange.exchange.utils.CommonUtils
import io.victoralbertos.jolyglot.GsonSpeaker

/**
 *验证框
 */
class MsgCheckDialog(private val msgType: Int, context: Context, val activity: Activity) :
    Dialog(context, R.style.AppTheme_DialogDefault) {


    private lateinit var dialogView: View;


    /**
     * Returns true only when the link was consumed. A null URI, a link without the slidecode
     * marker, or a missing or empty ivt value returns false and leaves the dialog open.
     */
    private fun handleSlideCodeUri(uri: Uri?): Boolean {
        if (uri==null){
            return false;
        }
        LogUtils.debugInfo("overload uri : ${uri}");
        val uriStr = uri.toString();
        if (uriStr.contains("boxex://slidecode")) {
            var dataStr: String? = uri.getQueryParameter("ivt")
            val jsonData = CommonUtils.decodeUrl(dataStr);
            LogUtils.debugInfo("jsonData:${jsonData}")
            if (dataStr == null || dataStr.isEmpty()) {
                return false;
            }
            //Parse Json string
            var data: MsgSecurityData = GsonSpeaker().fromJson(jsonData, MsgSecurityData::class.java)
            // The msgType passed to the dialog overwrites whatever the JSON carried, before the
            // data is posted.
            data.msgType = msgType;

            RxBus.getDefault().post(data);
            dismiss();
            return true;
        }
        return false;
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.dialog_msg_check, null, false);
        setContentView(dialogView);
        //引用加载
        var url_prefix: String = "https://www.exchange.example/";
        // Picks the page host from the stored service line: a line containing mnpan or sydev
        // selects its own host, any other keeps the default, and the fixed slidecode/index path is
        // appended.
        val httpServiceLine: String = SmartSpUtil.getHttpServiceLine();

        if (httpServiceLine.contains("mnpan")) {
            url_prefix = "https://demo.exchange.example/";
        } else if (httpServiceLine.contains("sydev")) {
            url_prefix = "https://dev.exchange.example/";
        }
        AgentWeb.with(activity)
                .setAgentWebParent(dialogView.findViewById<View>(R.id.container) as LinearLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(object: WebViewClient() {

                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        val uri = Uri.parse(url);
                        if (handleSlideCodeUri(uri)){
                            return  true;
                        }
                        return super.shouldOverrideUrlLoading(view,url)
                    }

                    // For request-based callbacks the URI comes from the request. Below API 21 it
                    // returns false, so the WebView loads the page itself, and a null request
                    // falls back to the default handling.
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        if (request!=null){
                            return if (Build.VERSION.SDK_INT >= 21) {
                                handleSlideCodeUri(request?.url);
                            }else{
                                false;
                            }
                        }else{
                            return super.shouldOverrideUrlLoading(view, request as WebResourceRequest?);
                        }

                    }
                })
                .createAgentWeb()
                .ready()
                .go(url_prefix+"slidecode/index")


    }

}
