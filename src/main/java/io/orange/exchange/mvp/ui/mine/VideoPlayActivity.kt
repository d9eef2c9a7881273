/*
 * Records a short camera video, plays it back and uploads it as a multipart file. initData wires
 * the buttons and a surface callback that opens camera 0 when the preview surface is created and
 * frees it when the surface is destroyed. Recording reuses that camera through a MediaRecorder,
 * and a handler-driven timer ends it after maxRecordSeconds. Stopping releases the recorder and
 * camera, then stores the File handed back by MediaUtils.loadVideoImage in imgPath, which the play
 * button plays on the same surface. Submit uploads the file at path, so a recording must have
 * started first.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Intent
import android.graphics.ImageFormat
import android.hardware.Camera
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.BarUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.MediaUtils
import io.orange.exchange.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VideoPlayActivity : BoxExActivity<IPresenter>(), IView {

    companion object {
        /**
         * Returns without starting anything when activity is null; the path travels under the
         * "imgpath" extra, which initData reads back.
         */
        fun start(activity: FragmentActivity?, imgpath1: String) {
            val intent = Intent(activity ?: return, VideoPlayActivity::class.java)
            intent.putExtra("imgpath", imgpath1)
            activity?.startActivity(intent)
        }
    }

    private lateinit var imgPath: String

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Assigned only in startRecording, first to the Video folder and then to the full .mp4 file
     * path, so it is unset until a recording starts.
     */
    private lateinit var path: String
    private var mediaRecorder: MediaRecorder? = null
    private var isRecording = false
    private var camera: Camera? = null
    private lateinit var mSurfaceHolder: SurfaceHolder
    /**
     * Counts timer ticks since recording began and is read only by timerRunnable.
     */
    private var elapsedSeconds = 0
    private val maxRecordSeconds = 10 // 设置最大录制时长

    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: MineApi


    var timerHandler = Handler()
    /**
     * Posted by startRecording one second after recording begins and reposts itself each second
     * while elapsedSeconds is below maxRecordSeconds. With the limit of 10, the tenth tick brings
     * the count to 10 and calls stopRecording, about ten seconds in.
     */
    var timerRunnable = object : Runnable {
        override fun run() {
            elapsedSeconds++
            if (elapsedSeconds < maxRecordSeconds) {
                timerHandler.postDelayed(this, 1000) //每1000毫秒执行一次
            } else {
                stopRecording()
                System.currentTimeMillis().toLong()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // A missing extra turns into the text "null" here, because toString on a null String gives
        // that text.
        imgPath = intent.getStringExtra("imgpath").toString()

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.grayzero));
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.grayzero));
        BarUtils.setStatusBarLightMode(this, true); //设置浅色模式
        BarUtils.setNavBarLightMode(this, true)


        mediaPlayer = MediaPlayer()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackButtonClick(it)
        }
        findViewById<ImageView>(R.id.iv_backssss).setOnClickListener {
            onSecondaryBackClick(it)
        }
        findViewById<SurfaceView>(R.id.mSurfaceview).holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                mSurfaceHolder = holder
                camera?.startPreview()
                camera?.cancelAutoFocus()
                // Unlocks the camera so that MediaRecorder.setCamera in startRecording can take it
                // over; the Android camera API requires the unlock before a recorder uses the
                // camera.
                camera?.unlock()
            }

            // Opens the back camera when the preview surface exists, turns the preview 90 degrees
            // and sets continuous-picture focus. Any RuntimeException from opening or setting up
            // the camera, such as the camera being unavailable, closes the activity.
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    mSurfaceHolder = holder
                    camera = Camera.open(0)
                    camera?.setDisplayOrientation(90)
                    camera?.setPreviewDisplay(holder)
                    val params = camera?.parameters
                    params?.setPictureFormat(ImageFormat.JPEG)
                    params?.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    camera?.parameters = params
                } catch (e: RuntimeException) {
                    finish()
                }
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                timerHandler.removeCallbacks(timerRunnable)
                // Ends any recording and frees the camera, which surfaceCreated opens again.
                stopRecording()
                camera?.stopPreview()
                camera?.release()
                camera = null
            }

        })

        findViewById<ImageView>(R.id.mBtnRecord).setOnClickListener {
            onRecordClick(it)
        }
        findViewById<ImageView>(R.id.iv_begin).setOnClickListener {
            onStopClick(it)
        }
        findViewById<Button>(R.id.mBtnPlay).setOnClickListener {
            onPlayClick(it)
        }

        findViewById<Button>(R.id.mBtnCancle).setOnClickListener {
            onCancelClick(it)
        }

        findViewById<Button>(R.id.mBtnSubmit).setOnClickListener {
            onSubmitClick(it)
        }
    }


    private fun onBackButtonClick(view: View) {
        finish()
    }

    private fun onSecondaryBackClick(view: View) {
        finish()
    }

    /**
     * Shows the stop control and hides cancel while recording; onStopClick reverses both.
     */
    private fun onRecordClick(view: View) {
        startRecording()
        findViewById<ImageView>(R.id.iv_begin).visibility = View.VISIBLE
        findViewById<Button>(R.id.mBtnCancle).visibility = View.GONE
    }

    private fun onStopClick(view: View) {
        stopRecording()
        findViewById<ImageView>(R.id.iv_begin).visibility = View.GONE
        findViewById<Button>(R.id.mBtnCancle).visibility = View.VISIBLE
    }

    private fun onPlayClick(view: View) {
        playVideo(imgPath)
    }

    private fun onCancelClick(view: View) {
        stopPlayback()
        // Hands the current imgPath back to CameraViewActivity and closes this screen, so
        // cancelling returns to capture.
        CameraViewActivity.start(this, imgPath)
        finish()
    }

    private fun onSubmitClick(view: View) {
        stopPlayback()
        // Reads path, which only startRecording sets, so this throws if no recording has started
        // yet.
        val file = File(path)
        val requestFile = RequestBody.create("video/mp4".toMediaTypeOrNull(), file)
        // Sends the recording under the form field "file" with the fixed file name data.mp4 and
        // type video/mp4; the result is ignored in onNext, and errors go to the app's
        // rxErrorHandler.
        val video: MultipartBody.Part = MultipartBody.Part.createFormData("file", "data.mp4", requestFile)
        //提交数据
        requestApi.submitKycLevelThreeInfo(video)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ApiFunc1())
            .compose(RxUtils.applySchedulers(this, true))
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(userInfo: String) {
                }
            })
    }

    private fun playVideo(videopath: String) {
        findViewById<Button>(R.id.mBtnPlay).visibility = View.INVISIBLE
        // Frees any earlier player first, so only one player holds the surface at a time.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, Uri.parse(videopath))
        mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // Draws on the same holder that showed the camera preview; stopRecording has already freed
        // the camera, so the surface is free for playback.
        mediaPlayer?.setDisplay(mSurfaceHolder)
        mediaPlayer?.setOnCompletionListener {
            onPlaybackCompleted(it)
        }
        // A failing prepare is only printed, and start is still attempted.
        try {
            mediaPlayer?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mediaPlayer?.start()
    }

    private fun onPlaybackCompleted(mp: MediaPlayer) {
        findViewById<Button>(R.id.mBtnPlay).visibility = View.VISIBLE
    }

    /**
     * Does nothing when a recording is already running, so repeated taps cannot start a second
     * recorder.
     */
    private fun startRecording() {
        if (isRecording) {
            return
        }
        isRecording = true

        findViewById<LinearLayout>(R.id.mLlRecordOp).visibility = View.INVISIBLE
        findViewById<Button>(R.id.mBtnPlay).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.mBtnRecord).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_begin).visibility = View.VISIBLE

        timerHandler.postDelayed(timerRunnable, 1000)

        mediaRecorder = MediaRecorder()
        mediaRecorder?.reset()
        // The setters follow the MediaRecorder state order: camera and sources first, then the
        // output format, then the encoders, size and rate, then the output file, then prepare,
        // then start.
        mediaRecorder?.setCamera(camera)
        mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
        mediaRecorder?.setVideoSource(MediaRecorder.VideoSource.CAMERA)
        mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)

        mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        mediaRecorder?.setVideoEncoder(MediaRecorder.VideoEncoder.H264)

        mediaRecorder?.setVideoSize(640, 480)
        mediaRecorder?.setVideoFrameRate(30)
        // 3 * 1024 * 1024 gives 3,145,728 bits per second.
        mediaRecorder?.setVideoEncodingBitRate(3 * 1024 * 1024)
        // Matches the 90-degree preview rotation set in surfaceCreated, so playback appears
        // upright.
        mediaRecorder?.setOrientationHint(90)
        mediaRecorder?.setMaxDuration(30 * 1000)

        // Saves under a Video folder at the external storage root and creates that folder if it is
        // missing, before the timestamp file name is added.
        path = Environment.getExternalStorageDirectory().path + File.separator + "Video"
        val file = File(path)
        if (!file.exists()) { // 视频文件夹不存在
            file.mkdir()
        }
        path = file.absolutePath + "/" + buildTimestampName() + ".mp4"
        mediaRecorder?.setOutputFile(path)
        mediaRecorder?.prepare()
        mediaRecorder?.start()
    }

    private fun stopPlayback() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
    }

    /**
     * Does nothing unless a recording is running, so a timer tick, the stop button and
     * surfaceDestroyed can all call it without stopping twice.
     */
    private fun stopRecording() {
        if (!isRecording) {
            return
        }
        isRecording = false

        findViewById<LinearLayout>(R.id.mLlRecordOp).visibility = View.VISIBLE
        findViewById<Button>(R.id.mBtnPlay).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mBtnRecord).visibility = View.INVISIBLE


        // Cancels any pending tick so the timer cannot call back here after a manual stop.
        timerHandler.removeCallbacks(timerRunnable)

        mediaRecorder?.stop()
        mediaRecorder?.reset()
        mediaRecorder?.release()
        mediaRecorder = null
        camera?.stopPreview()
        camera?.release()
        camera = null

        // The callback's File replaces imgPath, which later playback and cancel use.
        MediaUtils.loadVideoImage(path) {
            saveVideoPath(it)
        }
    }

    private fun saveVideoPath(videoPath: File) {
        this.imgPath = videoPath.absolutePath
    }

    /**
     * 生成时间戳格式的文件名
     */
    fun buildTimestampName(): String {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DATE]
        val minute = cal[Calendar.MINUTE]
        val hour = cal[Calendar.HOUR_OF_DAY]
        val second = cal[Calendar.SECOND]
        var sourceName = StringBuilder("" + year)
        sourceName.append((month + 1).toString().padStart(2, '0'))
        sourceName.append(day.toString().padStart(2, '0'))
        sourceName.append(hour.toString().padStart(2, '0'))
        sourceName.append(minute.toString().padStart(2, '0'))
        sourceName.append(second.toString().padStart(2, '0'))
        return sourceName.toString()
    }

    /**
     * Releases whatever recorder, camera or player is still held when the activity goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mediaRecorder != null) {
            mediaRecorder?.release()
            mediaRecorder = null
        }
        if (camera != null) {
            camera?.stopPreview()
            camera?.release()
            camera = null
        }
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    /**
     * Supplies the appComponent and requestApi that onSubmitClick reads; they are lateinit, so
     * this must run before any submit.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_cameraview1
    }
}
