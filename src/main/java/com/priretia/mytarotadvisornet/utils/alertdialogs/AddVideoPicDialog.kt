/*
 * Shows a dialog offering three ways to attach media: recording a video with the Pix picker,
 * taking a photo through the shared camera helper, or choosing from the gallery. Each launcher is
 * started from the activity passed in, so that activity receives the result. For photos, a file
 * and its FileProvider URI are stored in shared state (`file` and ClientSendMessage.picURI) before
 * the camera opens, so later code can read the captured image. Label views forward their clicks to
 * the matching option, so each action has a single handler.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs

import android.app.Activity
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.view.Window
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.fxn.pix.Options
import com.fxn.pix.Pix
import com.fxn.utility.CaptureMode
import com.fxn.utility.VideoSize
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.AddVideoPicBinding
import com.priretia.mytarotadvisornet.ui.placeorder.ClientSendMessage
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.file
import com.priretia.mytarotadvisornet.utils.userSession

class AddVideoPicDialog(private val activity: Activity, private val advisorDetailActivity: AdvisorDetailActivity) :
    Dialog(activity, R.style.Theme_Dialog) {

    /**
     * Set in onCreate before any listener is attached; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AddVideoPicBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Clears the default window background so only the inflated layout is drawn.
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = AddVideoPicBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.ivCancel.setOnClickListener {
            dismiss()
        }

        // The recorder is started before dismissing; dismissing the dialog does not stop the
        // activity that was already launched.
        binding.recordNewVideo.setOnClickListener {
            showMyCamera()
            dismiss()
        }

        binding.viewTakePic.setOnClickListener {
            // Both the file and its URI must be set before the camera starts. The authority string
            // must match a FileProvider declared in the manifest, or getUriForFile throws
            // IllegalArgumentException.
            file = Util.getfile(activity)
            ClientSendMessage.picURI =  FileProvider.getUriForFile(
                activity,
                "com.priretia.mytarotadvisornet.fileprovider",
                file!!
            )
            // userType is read with ?., so a missing session passes null here rather than
            // throwing.
            Util.getInstance().showMyCamera(advisorDetailActivity as FragmentActivity,6969, userSession?.userType,"")
            dismiss()
        }
        binding.viewGallery.setOnClickListener {
            // Here the dialog is dismissed first, then the gallery picker is opened.
            dismiss()
            Util.GalleryPic(activity, Constants.GALLERY_RQ)
        }

        // Tapping a label behaves exactly like tapping its icon view.
        binding.gallery.setOnClickListener { binding.viewGallery.performClick() }
        binding.takePic.setOnClickListener { binding.viewTakePic.performClick() }
        binding.recordNew.setOnClickListener { binding.recordNewVideo.performClick() }

    }

    /**
     * Opens Pix in video-only mode for one clip: front camera, 480p, at most 180 seconds,
     * portrait, no gallery, saved under the app's external Movies folder. getExternalFilesDir
     * returns null when shared storage is unavailable, and the !! then throws. userSession!!
     * throws if there is no session.
     */
    private fun showMyCamera() {
        Options.init()

        Pix.start(
            advisorDetailActivity as FragmentActivity, Options.init()
                .setRequestCode(1101)
                .setCount(1)
                .setFrontfacing(true)
                .shouldShowGallery(false)
                .setCaptureMode(CaptureMode.SNAPSHOT).setVideoSize(VideoSize._480P)
                .setSpanCount(4)
                .setMode(Options.Mode.Video)
                .setVideoDurationLimitinSeconds(180)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPath(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!.path),userSession!!.userType,""

        )
    }

}
