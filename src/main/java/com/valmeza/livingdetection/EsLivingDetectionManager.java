/*
 * Runs one living-detection session for the host app. verifyInit prepares the native layer for a
 * living type and switches the app locale to match the title language; startLivingDetect then
 * records the token, marks the manager busy and opens FaceAuthActivity with the stored type. If
 * the activity reports success and auto upload is on, the result is uploaded on the network
 * executor, and its data becomes the returned recID before the caller's callback runs. Otherwise
 * the result goes to the caller unchanged. Static fields such as _token and cameraID are shared
 * across every manager instance.
 */
package com.valmeza.livingdetection;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmeza.livingdetection.activity.FaceAuthActivity;
import com.valmeza.livingdetection.crypto.Digest;
import com.valmeza.livingdetection.crypto.HexEncoder;
import com.valmeza.livingdetection.bean.EsLivingDetectResult;
import com.valmeza.livingdetection.bean.EsTitleLanguage;
import com.valmeza.livingdetection.bean.LivingViewStyle;
import com.valmeza.livingdetection.biz.EsLivingDetectCallback;
import com.valmeza.livingdetection.constants.EsLivingDetectErrorCode;
import com.valmeza.livingdetection.jni.EsLivingDetection;
import com.valmeza.livingdetection.jni.LDTResult;
import com.valmeza.livingdetection.util.AppExecutors;
import com.valmeza.livingdetection.util.LogSettings;
import com.valmeza.livingdetection.util.MyLog;
import com.valmeza.livingdetection.util.StringUtil;
import com.valmeza.livingdetection.util.VerifyMsgUploader;
import com.ifaa.esfaceauth.R;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class EsLivingDetectionManager {


    /**
     * Holds the last non-blank token given to startLivingDetect; the same value is also passed to
     * LogSettings.
     */
    public static String _token;


    private Context context;
    /**
     * Busy flag for this instance: while it is true, startLivingDetect answers ELD_FAILED and does
     * not queue the request.
     */
    public boolean isRunning = false;

    public static boolean s_isOpenVideoRecorder = false;
    public static int isExitButtonVisible = 0;
    public static boolean s_isPlayAudio = false;
    public static boolean s_isAutoUploadVerifyMsg = true;

    /**
     * Only the three-argument startLivingDetect overwrites this, so the two-argument form keeps
     * the last value set, "1" by default.
     */
    public static String cameraID = "1";

    private static LivingViewStyle livingViewStyleInstance;
    /**
     * FaceAuthActivity.start receives this type; it stays 2 until verifyInit stores the caller's
     * type, whether or not that init succeeded.
     */
    private int sg_currentLivingType = 2;

    public EsLivingDetectionManager(Context context) {
        this.context = context;
    }

    /**
     * The native init is posted to the network executor, so this method returns before the init
     * has run.
     */
    public static void Init() {
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                EsLivingDetection.init();
            }
        });
    }



    /**
     * Creates one shared style object on first use and hands back the same object afterwards; the
     * null check is not synchronized.
     */
    public static LivingViewStyle LivingViewStyleInstance() {
        if (null == livingViewStyleInstance) {
            livingViewStyleInstance = new LivingViewStyle();
        }
        return livingViewStyleInstance;
    }

    /**
     * 获取视频文件的完整路径
     *
     * @param token Base64(token)
     */
    public String getLivingDetectVideo(String token) {
        String mp4Path = null;
        try {
            // The name is the hex MD5 of the decoded token bytes, not of the Base64 text, plus
            // ".mp4", so a given token always maps to the same file name.
            String fName = HexEncoder.encode(Digest.digest(Digest.DigestAlgorithm.MD5.getName(), Base64.decode(token, Base64.DEFAULT))) + ".mp4";
            String out = this.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath() + "/" + fName;
            File file = new File(out);
            // Null is returned when no such file exists or when MD5 is unavailable.
            if (file.exists()) {
                mp4Path = out;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return mp4Path;
    }

    public void setUploadLogFlag(boolean uploadLogFlag) {
        LogSettings.setUploadLogFlag(context, uploadLogFlag);
    }

    /**
     * Uses CN as the title language.
     */
    public EsLivingDetectResult verifyInit(int livingType) {
        return verifyInit(livingType, EsTitleLanguage.CN);
    }

    /*
    Initializes detection for the given living type and applies the title language to the app locale.
     */
    public EsLivingDetectResult verifyInit(int livingType, EsTitleLanguage esTitleLanguage) {
        EsLivingDetectResult esLivingDetectInitResult = new EsLivingDetectResult();

        // Only a process value of exactly 100 counts as success; any other value gives ELD_FAILED,
        // and the native msg and data are kept either way.
        LDTResult result = EsLivingDetection.verifyInit(context, livingType);
        sg_currentLivingType = livingType;

        if (result.process == 100) {
            esLivingDetectInitResult.initWithCode(EsLivingDetectErrorCode.ELD_SUCCESS, result.msg, result.data);
        } else {
            esLivingDetectInitResult.initWithCode(EsLivingDetectErrorCode.ELD_FAILED, result.msg, result.data);
        }

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // JP and KR pick their own locales; any other value, null included, falls back to the
        // default locale.
        if (esTitleLanguage == EsTitleLanguage.CN) {
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
        } else if (esTitleLanguage == EsTitleLanguage.JP) {
            configuration.locale = Locale.JAPAN;
        } else if (esTitleLanguage == EsTitleLanguage.KR) {
            configuration.locale = Locale.KOREA;
        } else {
            configuration.locale = Locale.getDefault();
        }
        // This writes into the shared Resources configuration, so string lookups through this
        // context change for the whole app, not just the detection screen.
        resources.updateConfiguration(configuration, dm);

        return esLivingDetectInitResult;
    }

    public void startLivingDetect(String cameraId, String token, EsLivingDetectCallback callback) {
        cameraID = cameraId;
        startLivingDetect(token, callback);
    }
    /**
     * Returns true only when a session is running and the activity instance still exists; in that
     * case it finishes the activity and clears isRunning itself.
     */
    public boolean stopCurrentLDT()
    {
        if (!isRunning)
        {
            MyLog.error("当前没有执行活体检测");
        }
        else if(FaceAuthActivity.instance == null)
        {
            MyLog.error("FaceAuthActivity 实例已被销毁");
        }
        else {
            FaceAuthActivity.instance.finish();
            isRunning = false;
            return true;
        }

        return  false;
    }

    public void startLivingDetect(String token, final EsLivingDetectCallback callback) {

        // A null, empty or whitespace-only token fails at once with ELD_PARAME_ERROR. The callback
        // is invoked directly, so it must not be null.
        if (token == null || token.trim().equals("")) {
            callback.onFinish(new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_PARAME_ERROR, "传入的token为空",""));
            return;
        }

        // The token is stored before the busy check, so even a call rejected as concurrent
        // replaces _token.
        _token = token;
        LogSettings.setToken(_token);

        if (isRunning) {
            callback.onFinish(new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_FAILED, "活体检测正在执行",""));
        } else {
            isRunning = true;

            FaceAuthActivity.start(this.context, sg_currentLivingType, new EsLivingDetectCallback() {
                @Override
                public void onFinish(EsLivingDetectResult result) {
                    // A failed result never triggers an upload; a successful one is uploaded only
                    // while s_isAutoUploadVerifyMsg is true.
                    if (EsLivingDetectErrorCode.ELD_SUCCESS == result.getCode() && s_isAutoUploadVerifyMsg) {
                        // The fields are copied into finals so the background task can build a new
                        // result from them.
                        final EsLivingDetectErrorCode code = result.getCode();
                        final String msg = result.getMsg();
                        final String data = result.getData();
                        final String recToken = result.getToken();

                        // The progress title is shown on the activity before the network work
                        // starts.
                        FaceAuthActivity.instance.showProgress(100, FaceAuthActivity.instance.getResources().getString(R.string.living_title_process));

                        AppExecutors.getInstance().networkIO().execute(new Runnable() {
                            @Override
                            public void run() {

                                EsLivingDetectResult recRst = new EsLivingDetectResult(code, msg, data);
                                recRst.setToken(recToken);

                                // A blank response stands for a timeout or server error; recRst
                                // keeps the original data.
                                String rstStr = VerifyMsgUploader.upload(recToken, data);
                                if (StringUtil.isBlank(rstStr)) {
                                    MyLog.error(String.format("上传verifyMsg 失败， 服务器超时或异常"));
                                    //recRst 数据不变
                                } else {
                                    try {
                                        JSONObject jsonObject = JSON.parseObject(rstStr);
                                        String rcode = jsonObject.getString("code");
                                        String rmsg = jsonObject.getString("msg");
                                        // Only the code "0000" counts as accepted. For example,
                                        // {"code":"0000","recID":"r1"} sets the result data to
                                        // "r1".
                                        if (!"0000".equals(rcode)) {
                                            MyLog.error(String.format("上传verifyMsg 失败 code:%s msg:%s", rcode, rmsg));
                                            //recRst 数据不变
                                        } else {
                                            String recID = jsonObject.getString("recID");
                                            recRst.setData(recID);
                                        }
                                    } catch (RuntimeException e) {
                                        // Parse failures are caught here, so the dismiss, the flag
                                        // reset and the callback below still run.
                                        MyLog.error(String.format("上传verifyMsg 失败 %s", e.getMessage()));
                                        //recRst 数据不变
                                    }
                                }
                                // Every upload outcome reaches this point: the activity is
                                // dismissed and isRunning is cleared before the caller is
                                // notified.
                                FaceAuthActivity.instance.showProgress(100, FaceAuthActivity.instance.getResources().getString(R.string.living_title_done));
                                FaceAuthActivity.instance.dismiss();
                                EsLivingDetectionManager.this.isRunning = false;
                                callback.onFinish(recRst);
                            }
                        });
                    } else {
                        //可能没请求到， 也可能不需要请求，这里需要业务自己访问结果接口
                        callback.onFinish(result);
                        // On this path the caller is notified before the dismiss and the flag
                        // reset, so a startLivingDetect issued from inside onFinish still finds
                        // isRunning true.
                        FaceAuthActivity.instance.dismiss();
                        // Cleared here without upload; with upload, the task clears it once done.
                        EsLivingDetectionManager.this.isRunning = false;
                    }
                }
            });
        }
    }
}
