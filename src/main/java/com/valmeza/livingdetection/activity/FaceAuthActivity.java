/*
 * Runs a camera-based liveness check screen and reports one result to a caller-supplied callback.
 * The static start() stores the step code and callback, then launches the activity; onCreate
 * builds the views and picks a voice pack from the locale. Once layout is done, onGlobalLayout
 * sizes the round preview, checks permissions and calls initCamera, whose CameraHelper streams
 * LDTResult values into onStatus. onStatus plays voice prompts via handleResult, advances steps,
 * drives a colour sequence on a single-thread executor that posts background colours to
 * messageHandler, and ends in success, timeout or error. onStop reports cancel or exit if still
 * running, and dismiss stops the camera and finishes after a delay.
 */
package com.valmeza.livingdetection.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.valmeza.livingdetection.EsLivingDetectionManager;
import com.valmeza.livingdetection.bean.EsLivingDetectResult;
import com.valmeza.livingdetection.bean.EsLivingTitle;
import com.valmeza.livingdetection.bean.EsLivingTitle.LivingTitleEnum;
import com.valmeza.livingdetection.bean.LivingViewStyle;
import com.valmeza.livingdetection.biz.EsLivingDetectCallback;
import com.valmeza.livingdetection.camera.CameraHelper;
import com.valmeza.livingdetection.camera.CameraListener;
import com.valmeza.livingdetection.constants.EsLivingDetectErrorCode;
import com.valmeza.livingdetection.jni.LDTResult;
import com.valmeza.livingdetection.util.AppExecutors;
import com.valmeza.livingdetection.util.MyLog;
import com.valmeza.livingdetection.util.StatusBarUtil;
import com.valmeza.livingdetection.util.VoicePlayer;
import com.valmeza.livingdetection.widget.CircularProgressView;
import com.valmeza.livingdetection.widget.RoundMaskView;
import com.valmeza.livingdetection.widget.RoundTextureView;
import com.valmeza.livingdetection.widget.StepView;
import com.ifaa.esfaceauth.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceAuthActivity extends Activity implements ViewTreeObserver.OnGlobalLayoutListener, CameraListener {
    /**
     * Checked in onGlobalLayout and requested with request code 1, the only code
     * onPermissionResult acts on.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Step code passed to start(); handleResult reads it as one action number per decimal digit,
     * and a value of 10 or more also adds a StepView.
     */
    private static int totalSteps;
    /**
     * Number of decimal digits in totalSteps, e.g. 1234 gives 4; it picks the digit in
     * handleResult and multiplies the timeout in onStatus.
     */
    private static int stepDigits;
    /**
     * Caller callback kept statically by start(); every terminal path (success, error, timeout,
     * permission denial, cancel, exit) reports through it.
     */
    private static EsLivingDetectCallback callback;
    /**
     * Set in onCreate and cleared in onStop once a result has been reported.
     */
    public static FaceAuthActivity instance;
    public CircularProgressView progressView;
    public StepView stepView;
    /**
     * Set only by the back button so onStop reports ELD_CANCLE instead of ELD_EXIT.
     */
    private boolean cancelled = false;
    /**
     * Stays true until a result is reported or dismiss runs; onStatus ignores results and onStop
     * skips reporting while it is false, so onStop does not report a second result.
     */
    private boolean running = true;
    private RoundTextureView previewView;
    private CameraHelper detector;
    private LinearLayout navigationBar;
    /**
     * Gate for voice prompts in handleResult: a prompt disables it, and it is re-enabled after 4 s
     * without a prompt or by the -98 and -94 events.
     */
    private Boolean actionEnabled = true;
    /**
     * Time of the last prompt, with 0 meaning none yet; handleResult compares it with the 4 s
     * window.
     */
    private long lastActionTime;
    private TextView statusText;
    private LinearLayout rootLayout;
    private ImageButton backButton;
    private ImageView callbackImage;
    private RoundMaskView maskView;
    private LivingViewStyle viewStyle;
    /**
     * Last prompt played in step 6, so a STAY prompt can follow a CLOSE_SCREEN prompt straight
     * away.
     */
    private EsLivingTitle.LivingTitleEnum currentTitle = EsLivingTitle.LivingTitleEnum.NONE;
    /**
     * 每个单元格进度条的进度增长的间隔时长 ms
     */
    public int progressDuration = 500;
    /**
     * Runs the colour sequence off the main thread, one task at a time; onDestroy shuts it down.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set by the -95 and -94 events to stop the colour loop after its current colour; the loop
     * clears it again.
     */
    private volatile Boolean retryRequested = false;
    /**
     * Number of extra flash intervals requested by -96 events; the colour loop holds the current
     * colour and counts it down.
     */
    private volatile int retryCount = 0;
    /**
     * While true, onStatus drops every result; a tap on the mask clears it.
     */
    private Boolean lightAlert = false;
    public Bitmap frameBitmap = null;
    /**
     * Timeout per step digit, so a 4-digit code allows 4 × 30000 = 120000 ms from camera start.
     */
    public long timeoutMillis = 30000;
    /**
     * Set when initCamera starts the detector; onStatus measures the timeout from here.
     */
    public long cameraStartTime;
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = 1;
                getWindow().setAttributes(lp);
            } else if (msg.arg1 == 2) {
                // Color.parseColor throws IllegalArgumentException if the string is not a colour
                // it recognises.
                FaceAuthActivity.this.rootLayout.setBackgroundColor(Color.parseColor((String) msg.obj));
                MyLog.debug("设置新颜色:" + msg.obj);
            } else if (msg.arg1 == 3) {
                FaceAuthActivity.this.rootLayout.setBackgroundColor((int) msg.obj);
                MyLog.debug("设置新颜色:" + msg.obj);
            }
        }
    };
    private VoicePlayer voicePlayer;

    public static EsLivingDetectCallback getCallback() {
        return callback;
    }

    public static int getStepDigits() {
        return stepDigits;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MyLog.debug("FaceAuthActivity onCreate");

        super.onCreate(savedInstanceState);
        // Published before the views are built, so other code can reach this screen through the
        // static field.
        instance = this;

        viewStyle = EsLivingDetectionManager.LivingViewStyleInstance();

        setContentView(R.layout.activity_face_living_auth);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Keeps the current orientation, so the preview size worked out once in onGlobalLayout
        // stays valid.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        initViews();

        // The country of the current locale picks the voice asset set: CN, JP and KR get their own
        // sets, and any other country falls back to the default set.
        Configuration config = getResources().getConfiguration();
        String country = config.locale.getCountry();
        if (country.equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
            this.voicePlayer = new VoicePlayer(this, "voice_cn");
        } else if (country.equals(Locale.JAPAN.getCountry())) {
            this.voicePlayer = new VoicePlayer(this, "voice_jp");
        } else if (country.equals(Locale.KOREA.getCountry())) {
            this.voicePlayer = new VoicePlayer(this, "voice_kr");
        } else {
            this.voicePlayer = new VoicePlayer(this, "voice");
        }
    }

    // 3. 视图渲染好之后，我们接着要去做的是初始化相机开启相机预览啊

    /**
     * 监听layout是否加载完了，我们即将进行中的init是在onCreate的时候还没有layout
     * 所以监听哟
     */
    @Override
    public void onGlobalLayout() {
        MyLog.debug("FaceAuthActivity onGlobalLayout");
        // Removed first so the sizing and camera start run once, not on every later layout pass.
        previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        ViewGroup.LayoutParams layoutParams = previewView.getLayoutParams();
        // The preview becomes a square of three quarters of its smaller side, e.g. 1080×1600 gives
        // 810×810; initCamera later reads these layout params as the preview size.
        int size = Math.min(previewView.getWidth(), previewView.getHeight());
        layoutParams.width = size * 3 / 4;
        layoutParams.height = size * 3 / 4;
        previewView.setLayoutParams(layoutParams);
        previewView.turnRound();

        // 检查用户权限（相片权限，摄像头权限）
        // 我们是在界面构件好了之后
        if (!checkPermissions(PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        } else {
            initCamera(EsLivingDetectionManager.cameraID);
        }
    }

    // 2. 初始化视图
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        MyLog.debug("FaceAuthActivity initView");
        this.actionEnabled = true;
        this.rootLayout = findViewById(R.id.linearLayout);
        this.previewView = findViewById(R.id.texture_preview);
        this.previewView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        this.callbackImage = findViewById(R.id.callback_image);

        this.progressView = findViewById(R.id.m_CircularProgressView);
        this.navigationBar = findViewById(R.id.LivingNavigationBar);

        this.statusText = findViewById(R.id.tv_face_status);
        this.backButton = findViewById(R.id.btn_back);

        this.backButton.setVisibility(EsLivingDetectionManager.isExitButtonVisible);
        this.maskView = findViewById(R.id.m_roundMaskView);

        this.statusText.getPaint().setFakeBoldText(true);
        this.statusText.setTextColor(viewStyle.getTextColor());
        this.statusText.setText(R.string.living_title_initializing);

        this.rootLayout.setBackgroundColor(viewStyle.getBackGroundColor());
        this.backButton.setBackgroundColor(viewStyle.getBackGroundColor());
        // A bitmap set on the style takes precedence; otherwise a resource ID other than -1 is
        // decoded from raw resources.
        if (viewStyle.getExitIcon() != null || viewStyle.getExitIconID() != -1) {
            Bitmap icon = viewStyle.getExitIcon();
            if (icon == null) {
                InputStream is = getResources().openRawResource(viewStyle.getExitIconID());
                icon = BitmapFactory.decodeStream(is);
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            this.backButton.setImageBitmap(icon);
        }

        StatusBarUtil.setStatusBarAlpha(this, 0xff);

        // Codes of two or more digits, e.g. 123, get a StepView in the navigation bar to show
        // progress through the steps.
        if (FaceAuthActivity.totalSteps >= 10) {
            stepView = new StepView(this, FaceAuthActivity.totalSteps);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            params.gravity = Gravity.CENTER;
            stepView.setLayoutParams(params);
            this.navigationBar.addView(stepView);
        }

        /**
         * 监听点击事件
         */
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ELD_CANCLE
                // 被调用点击了关闭
                cancelled = true;
                // finish() leads to onStop, which sees cancelled and reports the cancel result.
                finish();
            }
        });

        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 继续检测
                MyLog.debug("继续检测被点击");
                // Tapping the mask after a light alert resumes the paused detector and lets
                // onStatus process results again.
                detector.resume();
                lightAlert = false;
                FaceAuthActivity.this.getMaskView().setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown() refuses new colour tasks but lets a running one complete.
        executor.shutdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // detector is still null on the first resume because the camera is built after layout;
        // later resumes restart it.
        if (detector != null) {
            detector.start();
        }
    }

    /**
     * 页面不可见时结束检测并回调结果，
     * 通过 dismiss() 执行 detector.stop() 关闭session等操作
     */
    @Override
    public void onStop() {
        super.onStop();
        if (running) {
            EsLivingDetectResult result;
            if (cancelled) {
                result = new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_CANCLE, "用户主动取消", "");
            } else {
                result = new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_EXIT, "程序退出/页面被之于后台 （页面不可见）", "");
            }
            callback.onFinish(result);
            this.dismiss();
            running = false;
            instance = null;
        }
    }

    public void dismiss() {
        // Posted to the main thread so it can be called from detector callbacks; it stops the
        // camera, then finishes one second later.
        AppExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                FaceAuthActivity.this.running = false;
                if (detector != null) {
                    detector.stop();
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FaceAuthActivity.this.finish();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 检查用户权限
     */
    public boolean checkPermissions(String[] permissions) {
        MyLog.debug("BaseActivity checkPermissions");
        if (permissions == null || permissions.length == 0) return true;

        boolean isPermissionAllAllow = true;
        for (String permission : permissions) {
            isPermissionAllAllow &= (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
        }
        return isPermissionAllAllow;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MyLog.debug("BaseActivity onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isGranted = true;
        for (int grantResult : grantResults) {
            isGranted &= (grantResult == PackageManager.PERMISSION_GRANTED);
        }
        onPermissionResult(requestCode, isGranted);
    }

    /**
     * If the camera is unavailable or building it throws, this reports ELD_EXCEPTION and
     * dismisses. Otherwise it starts a CameraHelper with the square size from onGlobalLayout and
     * the display rotation.
     */
    public void initCamera(String cameraId) {
        MyLog.debug("FaceAuthActivity initCamera");
        try {
            boolean cameraCanUse = CameraHelper.isCameraAvailable(getApplicationContext(), cameraId);
            MyLog.debug("cameraCanUse ： " + cameraCanUse);
            if (cameraCanUse == false) {
                EsLivingDetectResult result = new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_EXCEPTION,"前置摄像头不可用", "");
                callback.onFinish(result);
                this.dismiss();
            }else {

                int width = this.previewView.getLayoutParams().width;
                int height = this.previewView.getLayoutParams().height;
                this.detector = new CameraHelper.Builder().listener(this).cameraId(cameraId).context(getApplicationContext()).previewView(this.previewView).previewSize(new Point(width, height)).rotation(getWindowManager().getDefaultDisplay().getRotation()).build();
                MyLog.debug("即将打开摄像头");
                this.detector.start();

                // The progress ring and mask take the same width and height as the preview so they
                // overlay the circle.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.progressView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                this.progressView.setLayoutParams(layoutParams);
                this.maskView.setLayoutParams(layoutParams);
                this.maskView.updateMask();
                this.running = true;
                // The timeout in onStatus counts from here, not from activity creation.
                this.cameraStartTime = System.currentTimeMillis();
            }

        } catch (Exception e) {
            EsLivingDetectResult result = new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_EXCEPTION, "打开摄像头失败: " + e.getMessage(), "");
            callback.onFinish(result);
            this.dismiss();
        }
    }

    /**
     * Request code 1 is the camera request from onGlobalLayout: on a grant it starts the camera,
     * otherwise it reports ELD_PERMISSION and dismisses.
     */
    public void onPermissionResult(int requestCode, boolean isPermitted) {
        MyLog.debug("FaceAuthActivity onRequestPermissionResult");
        switch (requestCode) {
            case 1:
                if (isPermitted) {
                    // 启动相机和预览等工作
                    this.initCamera(EsLivingDetectionManager.cameraID);
                } else {
                    EsLivingDetectResult result = new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_PERMISSION,"申请摄像头权限被拒绝", "");
                    callback.onFinish(result);
                    this.dismiss();
                }
            default:
                return;
        }
    }

    // static方法

    // 开始，展示活检界面，启动活检
    public static void start(Context context, int stepNum, EsLivingDetectCallback cb) {
        MyLog.debug("FaceAuthActivity startFaceAuthActivity");
        Intent intent = new Intent(context, FaceAuthActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        FaceAuthActivity.totalSteps = stepNum;
        callback = cb;
        stepDigits = String.valueOf(stepNum).length();
    }

    @Override
    public void onCameraOpened(CameraDevice cameraDevice, String cameraId, final Size previewSize, final int sensorOrientation, boolean isMirror) {
        MyLog.debug("FaceAuthActivity onCameraOpened");
        FaceAuthActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = FaceAuthActivity.this.getPreviewView().getLayoutParams();
                // Keeps the preview width and scales its height to the camera aspect, swapping
                // sides when the sensor is rotated 90 or 270 degrees. For example, width 810, a
                // 1280×720 preview and orientation 90 give height 810 × 1280 / 720 = 1440.
                if (sensorOrientation % 180 == 0) {
                    layoutParams.height = layoutParams.width * previewSize.getHeight() / previewSize.getWidth();
                } else {
                    layoutParams.height = layoutParams.width * previewSize.getWidth() / previewSize.getHeight();
                }
                FaceAuthActivity.this.getPreviewView().setLayoutParams(layoutParams);
                LinearLayout.LayoutParams navigationBarParams = (LinearLayout.LayoutParams) FaceAuthActivity.this.getNavigationBar().getLayoutParams();
                // Pulls the navigation bar up by the extra height beyond the square, then pushes
                // it down 20 dp, so it sits just below the circular part.
                navigationBarParams.topMargin = -(layoutParams.height - layoutParams.width) + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                FaceAuthActivity.this.getNavigationBar().setLayoutParams(navigationBarParams);

                DisplayMetrics windowMetrics = new DisplayMetrics();
                FaceAuthActivity.this.getWindowManager().getDefaultDisplay().getMetrics(windowMetrics);
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(windowMetrics.widthPixels, windowMetrics.heightPixels / 4);
                frameLayoutParams.gravity = Gravity.BOTTOM;
                int radius = Math.min(FaceAuthActivity.this.getPreviewView().getWidth(), FaceAuthActivity.this.getPreviewView().getHeight()) / 2;
                FaceAuthActivity.this.getPreviewView().setRadius(radius);

                FaceAuthActivity.this.getPreviewView().turnRound();
            }
        });
    }

    @Override
    public void onStatus(LDTResult ldtResult) {
        MyLog.debug("FaceAuthActivity onStatus");
        if (this.running == false || this.lightAlert == true) {
            return;
        }
        handleResult(ldtResult);
        if (ldtResult.process < 0) {
            if (ldtResult.process == -98) {
                stepView.nextStep();
            }
            if (ldtResult.process == -97) {
                final JSONArray colors = JSON.parseArray(ldtResult.data);
                retryRequested = false;
                retryCount = 0;
                Message brightnessMsg = new Message();
                brightnessMsg.arg1 = 1;
                // Full brightness is requested before the first colour is shown.
                messageHandler.sendMessage(brightnessMsg);
                detector.startColorFlash();
                setBackButtonVisible(false);
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        // Each colour is posted and held 250 ms. After that, each pending -96
                        // request holds it one more flash interval. A -95 or -94 event ends the
                        // loop early; either way the style background and back button come back
                        // afterwards.
                        for (int i = 0; i < colors.size(); i++) {
                            Message msg = new Message();
                            msg.arg1 = 2;
                            msg.obj = colors.getString(i);
                            messageHandler.sendMessage(msg);
                            try {
                                Thread.sleep(250);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            while (retryCount != 0 && retryRequested == false) {
                                try {
                                    Thread.sleep(FaceAuthActivity.this.detector.getFlashInterval());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Locks the activity, the same monitor the -96 branch uses for its
                                // increment.
                                synchronized (FaceAuthActivity.this) {
                                    retryCount--;
                                }
                            }
                            if (retryRequested) {
                                retryRequested = false;
                                break;
                            }
                        }

                        Message msg = new Message();
                        msg.arg1 = 3;
                        msg.obj = FaceAuthActivity.this.getViewStyle().getBackGroundColor();
                        messageHandler.sendMessage(msg);
                        setBackButtonVisible(true);
                    }
                });
            }
            if (ldtResult.process == -96) {
                synchronized (this) {
                    retryCount++;
                }
                // The detector's flash window grows by one interval to match the extra hold in the
                // colour loop.
                detector.extendColorFlash(1);
                showProgress(10, ldtResult.msg);
            }

            if (ldtResult.process == -95) {
                retryRequested = true;
                retryCount = 0;
                detector.stopColorFlash();
                showProgress(10, ldtResult.msg);
            }
            if (ldtResult.process == -94) {
                // Stops the colour loop, pauses detection and shows the mask. With lightAlert set,
                // onStatus ignores everything until the user taps the mask.
                retryRequested = true;
                lightAlert = true;
                retryCount = 0;

                detector.pause();

                showProgress(10, ldtResult.msg);

                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        FaceAuthActivity.this.getMaskView().setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            // Posted to the main thread because the outcomes update views.
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    EsLivingDetectResult result = new EsLivingDetectResult();
                    if (ldtResult.process == 0) {
                        result.initWithCode(EsLivingDetectErrorCode.ELD_EXCEPTION,ldtResult.msg, "");
                        FaceAuthActivity.getCallback().onFinish(result);
                        dismiss();
                    } else if (System.currentTimeMillis() - cameraStartTime > timeoutMillis * getStepDigits()) {
                        result.initWithCode(EsLivingDetectErrorCode.ELD_TIMEOUT, "检测超时, 超时时间为：" + timeoutMillis * getStepDigits(), "");
                        FaceAuthActivity.getCallback().onFinish(result);
                        dismiss();
                    } else if (ldtResult.process >= 100) {
                        progressView.setProgress(100, progressDuration);
                        statusText.setText(R.string.living_title_living_success);
                        result.initWithCode(EsLivingDetectErrorCode.ELD_SUCCESS,"前端活体检测完成", ldtResult.data);
                        MyLog.error("ldtResult.data:"+ldtResult.data);
                        result.setToken(EsLivingDetectionManager._token);
                        // Cleared before reporting, so onStop later sends no exit result; this
                        // branch does not call dismiss.
                        running = false;
                        FaceAuthActivity.getCallback().onFinish(result);
                    } else {
                        showProgress(ldtResult.process, ldtResult.msg);
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread. A "title_X" message is shown as the localized text for X from
     * EsLivingTitle, "color" leaves the text unchanged, and any other message is shown as is.
     */
    public void showProgress(final int process, final String msg) {
        AppExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                progressView.setProgress(process, progressDuration);
                if (msg.startsWith("title_")) {
                    String value = msg.substring(msg.indexOf("_") + 1);
                    String message = EsLivingTitle.getTitleWithTitleEnum(FaceAuthActivity.this, value);
                    statusText.setText(message);
                } else if (msg.equals("color")) {
                    // 颜色检测阶段不更新提示文字
                } else {
                    statusText.setText(msg);
                }
            }
        });
    }

    /**
     * Posts to the main thread so the colour worker thread can call it.
     */
    public void setBackButtonVisible(final boolean visible) {
        AppExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (visible == true) {
                    FaceAuthActivity.this.getBackButton().setVisibility(View.VISIBLE);
                } else {
                    FaceAuthActivity.this.getBackButton().setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Frames are not used here; results arrive through onStatus.
     */
    @Override
    public void onPreviewFrame(final Bitmap bitmap) {
    }

    @Override
    public void onCameraClosed() {
    }

    @Override
    public void onCameraError(Exception exception) {
        exception.printStackTrace();
        MyLog.debug("FaceAuthActivity onCameraError:" + exception.getMessage());
        EsLivingDetectResult result = new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_EXCEPTION,exception.getMessage(), "");
        callback.onFinish(result);
    }

    /**
     * 根据检测结果的提示文本播放相应的语音提示
     */
    public void handleResult(final LDTResult ldtResult) {
        final String msg = ldtResult.msg;
        final int totalSteps = FaceAuthActivity.totalSteps;
        final EsLivingTitle.LivingTitleEnum titleEnum = EsLivingTitle.LivingTitleEnum.NONE;
        int step = 1;
        if (FaceAuthActivity.stepDigits == 1) {
            step = totalSteps;
        } else {
            int multiple = (int) Math.pow(10, FaceAuthActivity.stepDigits - (stepView.getCurrentStep() + 1));
            step = (totalSteps / multiple) % 10;
        }

        final int currentStep = step;

        LivingTitleEnum titleEnumTemp = titleEnum;
        // Only messages with the "title_" prefix map to a title, using the text after the first
        // underscore; other messages leave NONE, which matches no step.
        if (msg.startsWith("title_")) {
            String value = msg.substring(msg.indexOf("_") + 1);
            titleEnumTemp = EsLivingTitle.transEnum(value);
        }
        final LivingTitleEnum title = titleEnumTemp;

        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                /**
                 * 加锁，lastActionTime控制相近的两个action不能相同
                 */
                if (FaceAuthActivity.this.lastActionTime == 0) {
                    FaceAuthActivity.this.lastActionTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - FaceAuthActivity.this.lastActionTime > 4000) {
                    FaceAuthActivity.this.lastActionTime = System.currentTimeMillis();
                    FaceAuthActivity.this.actionEnabled = true;
                }

                // Completion, the step-done event and the lighting alert always play, whatever the
                // step or gate.
                if (ldtResult.process == 100) {
                    FaceAuthActivity.this.getVoicePlayer().playSound("complete");
                    FaceAuthActivity.this.lastActionTime = System.currentTimeMillis();
                } else if (ldtResult.process == -98) {
                    FaceAuthActivity.this.getVoicePlayer().playSound("good");
                    FaceAuthActivity.this.lastActionTime = System.currentTimeMillis();
                    FaceAuthActivity.this.actionEnabled = true;
                } else if (ldtResult.process == -94) {
                    FaceAuthActivity.this.getVoicePlayer().playTitle(LivingTitleEnum.ENV_LIGHT);
                    FaceAuthActivity.this.lastActionTime = System.currentTimeMillis();
                    FaceAuthActivity.this.actionEnabled = true;
                } else if (currentStep == 1 && FaceAuthActivity.this.actionEnabled) {
                    if (title == LivingTitleEnum.CLOSE_SCREEN || title == LivingTitleEnum.FARAWAY_SCREEN) {
                        FaceAuthActivity.this.actionEnabled = false;
                        FaceAuthActivity.this.getVoicePlayer().playTitle(title);
                        FaceAuthActivity.this.currentTitle = title;
                        FaceAuthActivity.this.lastActionTime = System.currentTimeMillis();
                    }
                } else if (currentStep == 2 && FaceAuthActivity.this.actionEnabled) {
                    if (title == LivingTitleEnum.BLINK) {
                        FaceAuthActivity.this.getVoicePlayer().playTitle(title);
                        FaceAuthActivity.this.lastActionTime = System.currentTimeMillis();
                        FaceAuthActivity.this.actionEnabled = false;
                    }
                } else if (currentStep == 3 && FaceAuthActivity.this.actionEnabled) {
                    if (title == LivingTitleEnum.SHAKE_HEAD) {
                        FaceAuthActivity.this.getVoicePlayer().playTitle(title);
                        FaceAuthActivity.this.lastActionTime = System.currentTimeMillis();
                        FaceAuthActivity.this.actionEnabled = false;
                    }
                } else if (currentStep == 4 && FaceAuthActivity.this.actionEnabled) {
                    if (title == LivingTitleEnum.NOD) {
                        FaceAuthActivity.this.getVoicePlayer().playTitle(title);
                        FaceAuthActivity.this.lastActionTime = System.currentTimeMillis();
                        FaceAuthActivity.this.actionEnabled = false;
                    }
                } else if (currentStep == 5 && FaceAuthActivity.this.actionEnabled) {
                    if (title == LivingTitleEnum.OPEN_MOUSE) {
                        FaceAuthActivity.this.getVoicePlayer().playTitle(title);
                        FaceAuthActivity.this.lastActionTime = System.currentTimeMillis();
                        FaceAuthActivity.this.actionEnabled = false;
                    }
                } else if (currentStep == 6) {
                    if (title == LivingTitleEnum.CLOSE_SCREEN) {
                        if (FaceAuthActivity.this.actionEnabled) {
                            FaceAuthActivity.this.getVoicePlayer().playTitle(title);
                            FaceAuthActivity.this.actionEnabled = false;
                            FaceAuthActivity.this.currentTitle = title;
                            FaceAuthActivity.this.lastActionTime = System.currentTimeMillis();
                        }
                    } else if (title == LivingTitleEnum.STAY) {
                        if (FaceAuthActivity.this.currentTitle == LivingTitleEnum.CLOSE_SCREEN) {
                            FaceAuthActivity.this.actionEnabled = true;
                        }
                        if (FaceAuthActivity.this.actionEnabled) {
                            FaceAuthActivity.this.getVoicePlayer().playTitle(title);
                            FaceAuthActivity.this.currentTitle = title;
                            FaceAuthActivity.this.actionEnabled = false;
                            FaceAuthActivity.this.lastActionTime = System.currentTimeMillis();
                        }
                    }
                }
            }
        });
    }

    /**
     * Accessors used by the anonymous Runnables and the camera callbacks.
     */
    public RoundTextureView getPreviewView() {
        return this.previewView;
    }

    public LinearLayout getNavigationBar() {
        return this.navigationBar;
    }

    public LivingViewStyle getViewStyle() {
        return viewStyle;
    }

    public RoundMaskView getMaskView() {
        return maskView;
    }

    public ImageButton getBackButton() {
        return backButton;
    }

    public VoicePlayer getVoicePlayer() {
        return voicePlayer;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
