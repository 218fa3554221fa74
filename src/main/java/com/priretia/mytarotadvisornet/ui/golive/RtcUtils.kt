/*
 * Attaches and detaches video surfaces for the shared engine in mRtcEngine, which must be set for
 * any binding to happen. Each setup creates a renderer view, adds it to the given container and
 * binds it to a uid. Removal rebinds that uid to a null view.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import com.priretia.mytarotadvisornet.helper.Logs

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

object RtcUtils {
    private val TAG = javaClass.simpleName

    fun setupLocalVideo(context: Context, uid: Int, view: FrameLayout) {
        val surface = RtcEngine.CreateRendererView(context)
        // Places the local preview above other regular surface views in the window.
        surface.setZOrderMediaOverlay(true)
        view.addView(surface)
        mRtcEngine?.setupLocalVideo(VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    fun setupRemoteVideo(context: Context, uid: Int, view: FrameLayout) {
        Logs.e(TAG, "setupRemoteVideo() called with: uid = $uid, view = $view")

        val surface = RtcEngine.CreateRendererView(context)
        view.addView(surface)
        mRtcEngine?.setupRemoteVideo(
            VideoCanvas(
                surface, VideoCanvas.RENDER_MODE_HIDDEN, uid
            )
        )
    }

    fun removeRemoteVideo(uid: Int) {
        mRtcEngine?.setupRemoteVideo(
            VideoCanvas(
                null, VideoCanvas.RENDER_MODE_HIDDEN, uid
            )
        )
    }

    fun onRemoteUserVideoMuted(uid: Int, muted: Boolean, videoContainer: FrameLayout) {
        // Acts only for uids whose decimal form ends in 2. It hides or shows the container's first
        // child when that child's tag equals the uid.
        if (uid.toString().endsWith("2")) {
            try {
                val surfaceView = videoContainer.getChildAt(0) as SurfaceView
                val tag = surfaceView.tag
                if (tag != null && (tag as Int == uid)) {
                    surfaceView.visibility = if (muted) View.GONE else View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
