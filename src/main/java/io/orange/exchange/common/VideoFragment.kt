/*
 * Plays one video URL from its arguments in a player view built in code, and starts playback only
 * when the page first becomes visible. Later visibility changes reported by PerceptibleFragment
 * pause and resume the player, and destroying the view releases it.
 */
package io.orange.exchange.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videoplayer.player.AndroidMediaPlayer
import com.dueeeke.videoplayer.player.VideoView
import io.orange.exchange.utils.withArguments

class VideoFragment : PerceptibleFragment() {

    private val urlLazy = lazy { (arguments?.get("url") as String) }
    private val videoViewLazy = lazy { VideoView<AndroidMediaPlayer>(requireContext()) }

    private val url: String by urlLazy
    private val videoView: VideoView<AndroidMediaPlayer> by videoViewLazy

    override fun onFirstVisible(savedInstanceState: Bundle?) {
        super.onFirstVisible(savedInstanceState)
        videoView.setUrl(url)
        val controller = StandardVideoController(requireContext())
        controller.addDefaultControlComponent("", false)
        videoView.setVideoController(controller)
        // Playback starts only here; later returns to visibility go through onVisible, which
        // resumes instead of restarting.
        videoView.start()
    }

    override fun onInvisible() {
        super.onInvisible()
        // Runs when the pager moves away or the host pauses, so audio does not continue
        // off-screen.
        videoView.pause()
    }

    override fun onVisible() {
        super.onVisible()
        videoView.resume()
    }

    /**
     * Returns the same lazily created player view on each call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VideoView<AndroidMediaPlayer> = videoView

    override fun onDestroyView() {
        super.onDestroyView()
        videoView.release()
    }

    companion object {

        /**
         * Stores the URL under the "url" key that urlLazy reads back.
         */
        fun newInstance(url: String): Fragment {
            val fragment = VideoFragment()
            return fragment.withArguments("url" to url)
        }
    }
}
