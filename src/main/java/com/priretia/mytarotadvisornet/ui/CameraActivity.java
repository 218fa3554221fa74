/*
 * Records one video clip from the device camera into a file in app-private storage while showing a
 * live preview on a surface view. The surface callbacks open a camera and start the preview. A
 * toggle button then sets up the media recorder and starts a one-second countdown timer. A second
 * tap, the timer running out, or the surface being destroyed each hand off to a delayed teardown
 * that releases recorder and camera and finishes the activity. The session's user type sets the
 * time limit, and the public static path and ClientSendMessage.value (set to 1 before every stop)
 * let other classes read the outcome.
 */
package com.priretia.mytarotadvisornet.ui;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.placeorder.ClientSendMessage;
import com.priretia.mytarotadvisornet.utils.Utilities;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    private Camera prCamera;
    private SurfaceView prSurfaceView;
    private SurfaceHolder prSurfaceHolder;
    private MediaRecorder prMediaRecorder;
    private File prRecordedFile;
    private String cVideoFilePath;
    private boolean prRecordInProcess;
    /**
     * Limit in milliseconds, set here in onCreate and again in Timer: 600000 (10 minutes) for
     * advisors, 180000 (3 minutes) otherwise. It feeds both setMaxDuration and the countdown
     * length.
     */
    private int cMaxRecordDurationInMs ;
    /**
     * Default byte limit; onCreate replaces it with the value for the current user type.
     */
    private long cMaxFileSizeInBytes = 100000000L;
    ImageView switch_camera;
    private ImageView recordtogglebutton;
    private TextView timeElapsed1;
    private CountDownTimer timer;
    private File cacheDir;
    /**
     * Holds the result of getCorrectCameraOrientation from surfaceCreated; startRecording uses it
     * as the orientation hint for the back camera.
     */
    private int rotated_angle=90;

    /**
     * Full path of the output file, assigned in startRecording; public static so other classes can
     * read it after this activity finishes.
     */
    public static String path;

    /**
     * Set true at the top of startRecording and cleared by the click handler once recording has
     * started; the stop branch and the delayed teardown act only while it is false.
     */
    private boolean record = false;
    /**
     * True while the front camera is the open one; startRecording uses it to choose the
     * orientation hint.
     */
    private boolean switch_cam = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on entry; every path that stops a recording sets it to 1 first.
        ClientSendMessage.value = 0;
        setContentView(R.layout.cemara);

        FileCache();

        String getUserType = new UserSession(getApplicationContext()).getUserType();
        if (getUserType.equals("advisor")) {
            cMaxRecordDurationInMs = 600000;
            cMaxFileSizeInBytes = 10737418240L;
        } else {
            cMaxRecordDurationInMs = 1000 * 180;
            cMaxFileSizeInBytes = 100000000L;
        }
        prRecordInProcess = false;
        // Overwritten in startRecording with the app's private files directory, which is where the
        // clip is actually written.
        cVideoFilePath = Environment.getExternalStorageDirectory() + "/VRP/";

        prSurfaceView = (SurfaceView) findViewById(R.id.surfaceView1);
        timeElapsed1 = (TextView) findViewById(R.id.timeElapsed);
        recordtogglebutton = (ImageView) findViewById(R.id.recordtogglebutton);
        switch_camera = (ImageView) findViewById(R.id.switch_camera);

        prSurfaceHolder = prSurfaceView.getHolder();
        prSurfaceHolder.addCallback(this);
        prSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Created once per activity and released either by the delayed teardown in stopRecording
        // or by onDestroy.
        prMediaRecorder = new MediaRecorder();

        switch_camera.setImageResource(R.drawable.ic_camera_front_white_24dp);
        recordtogglebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked true means idle, so this tap starts recording. If startRecording
                // fails, isChecked stays false, so the next tap takes the stop branch.
                if (isChecked) {
                    isChecked = false;
                    System.out.println("start recording....");
                    boolean recordingStart = startRecording();
                    if (recordingStart) {
                        recordtogglebutton.setImageResource(R.drawable.stopvideo);
                        record = false;
                        recordtogglebutton.setEnabled(true);
                        Logs.e("timer", "" + cMaxRecordDurationInMs);
                        Timer();

                    } else {
                        Toast.makeText(CameraActivity.this, "Some error in Camera !!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    isChecked = true;
                    recordtogglebutton.setImageResource(R.drawable.recordtoggle);
                    // Disabled at once so further taps cannot queue more stops during the 1.5
                    // second teardown delay.
                    recordtogglebutton.setEnabled(false);
                    Logs.e("STOP", "stop recording......");
                    System.out.println("stop recording......");
                    // After a successful start record is false, so the stop proceeds; after a
                    // failed start it is still true and this tap only resets the button.
                    if (!record) {
                        recordtogglebutton.setEnabled(false);

                        ClientSendMessage.value = 1;
                        stopRecording();
                        if (timer != null) {
                            timer.cancel();
                        }
                    }
                }
            }

        });

        // The legacy Camera API lets only one handle be open, so the current camera is stopped and
        // released before the other facing is opened. Any exception is swallowed by the outer
        // catch.
        switch_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (switch_cam == false) {
                        switch_cam = true;
                        Camera.CameraInfo info = new Camera.CameraInfo();
                        prCamera.stopPreview();
                        prCamera.release();
                        // The front camera gets a fixed 90 degree preview rotation rather than the
                        // computed one.
                        prCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                        prCamera.setDisplayOrientation(90);
                        try {
                            prCamera.setPreviewDisplay(prSurfaceHolder);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        prCamera.startPreview();
                    } else {
                        switch_cam = false;
                        Camera.CameraInfo info = new Camera.CameraInfo();
                        prCamera.stopPreview();
                        prCamera.release();
                        prCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                        Camera.Parameters params = prCamera.getParameters();
                        // Continuous focus and the portrait parameter are applied only on the
                        // switch to the back camera.
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        final String ORIENTATION_PORTRAIT = "portrait";
                        params.set("orientation", ORIENTATION_PORTRAIT);
                        prCamera.setParameters(params);
                        // this device needs the preview turned the other way
                        if (Utilities.getDeviceName().equals("LGE Nexus 5X")) {
                            prCamera.setDisplayOrientation(270);
                        } else {
                            prCamera.setDisplayOrientation(90);
                        }
                        try {
                            Logs.e("Device", Utilities.getDeviceName());
                            prCamera.setPreviewDisplay(prSurfaceHolder);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        prCamera.startPreview();

                    }

                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Uses a VRP folder on external storage when it is mounted, otherwise the app cache directory,
     * and ensures a cards subfolder exists. mkdirs results are not checked.
     */
    private void FileCache() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            cacheDir = new File(Environment.getExternalStorageDirectory(), "VRP");
        else
            cacheDir = this.getCacheDir();
        if (!cacheDir.exists())
            cacheDir.mkdirs();
        File f = new File(cacheDir, "cards");
        if (!f.exists())
            f.mkdirs();
    }

    /**
     * Each surface change rebinds the preview to the holder and restarts it; any exception,
     * including a null camera, is only printed.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            prCamera.setPreviewDisplay(holder);
            prCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            Camera.CameraInfo camInfo = new Camera.CameraInfo();
            // With several cameras, each index is checked and front-facing ones are opened.
            // camInfo is left holding the info of the last index checked, and the orientation
            // below is computed from that.
            if (Camera.getNumberOfCameras() > 1) {
                for (int camNo = 0; camNo < Camera.getNumberOfCameras(); camNo++) {
                    Camera.getCameraInfo(camNo, camInfo);
                    if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        try {
                            switch_cam = true;
                            prCamera = Camera.open(camNo);
                            Camera.Parameters params = prCamera.getParameters();
                            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                            prCamera.setParameters(params);
                            prCamera.setDisplayOrientation(90);
                        } catch (RuntimeException localRuntimeException) {
                            Logs.e("Camera failed to open: ", localRuntimeException.getLocalizedMessage());
                        }
                    }
                }
            } else {
                // Single-camera path: camInfo is never filled, so its fields keep their defaults
                // (facing 0, the back-facing constant, and orientation 0).
                prCamera = Camera.open();
                Camera.Parameters param;
                param = prCamera.getParameters();
                param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                prCamera.setParameters(param);
            }

            // Example: back-facing info with orientation 90 and display ROTATION_0 gives (90 - 0 +
            // 360) % 360 = 90.
            prCamera.setDisplayOrientation(getCorrectCameraOrientation(camInfo, prCamera));
            prCamera.getParameters().setRotation(getCorrectCameraOrientation(camInfo, prCamera));
            rotated_angle=getCorrectCameraOrientation(camInfo, prCamera);

            if (prCamera == null) {
                Toast.makeText(this, "Camera is not available!", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            Logs.e("Camera failed to open: ", e.toString());
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only an active recording is stopped here; the flag is set first, as on the other stop
        // paths.
        if (prRecordInProcess) {
            ClientSendMessage.value = 1;
            stopRecording();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer and releases any recorder or camera reference that is not already
        // null.
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        prSurfaceHolder.removeCallback(this);
        if (timer != null) {
            timer.cancel();
        }
        if (prMediaRecorder != null) {
            prMediaRecorder.release();
            prMediaRecorder = null;
        }
        if (prCamera != null) {
            prCamera.release();
            prCamera = null;
        }
    }

    /**
     * Steps follow the order MediaRecorder requires: unlock and attach the camera, set the
     * sources, then the output format, then encoders, limits, output file and video settings, then
     * prepare and start. Any exception returns false.
     */
    private boolean startRecording() {
        try {
            switch_camera.setVisibility(View.GONE);
            prCamera.stopPreview();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            record = true;
            // Unlocking hands the camera to the recorder; stopRecording locks it again before
            // releasing it.
            prCamera.unlock();
            recordtogglebutton.setEnabled(false);
            prMediaRecorder.setCamera(prCamera);
            prMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            prMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            // Front camera: hint 270. Back camera: 270 on one specific device name, otherwise the
            // computed rotated_angle.
            if (switch_cam == true) {
                prMediaRecorder.setOrientationHint(270);
            } else {
                if (Utilities.getDeviceName().equals("LGE Nexus 5X"))
                {
                    prMediaRecorder.setOrientationHint(270);
                }
                else
                {
                    prMediaRecorder.setOrientationHint(rotated_angle);
                }
            }

            prMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            prMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            prMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);

            String getUserType = new UserSession(getApplicationContext()).getUserType();
            // Both branches pass the same field; the difference between user types is already in
            // its value.
            if (getUserType.equals("advisor")) {
                prMediaRecorder.setMaxDuration(cMaxRecordDurationInMs);

            } else {
                prMediaRecorder.setMaxDuration(cMaxRecordDurationInMs);

            }
            cVideoFilePath = getApplication().getFilesDir().getPath();
            // The name is fixed, so each recording replaces the previous video.mp4 in the files
            // directory.
            prRecordedFile = new File(cVideoFilePath + "/video.mp4");
            prMediaRecorder.setOutputFile(prRecordedFile.toString());
            path = prRecordedFile.toString();
            prMediaRecorder.setPreviewDisplay(prSurfaceHolder.getSurface());
            // 2048 * 1024 = 2,097,152 bits per second, with 640x480 frames at 24 frames per
            // second.
            prMediaRecorder.setVideoEncodingBitRate(2048 * 1024);
            prMediaRecorder.setVideoSize(640, 480);
            prMediaRecorder.setVideoFrameRate(24);
            prMediaRecorder.prepare();
            prMediaRecorder.start();

            prRecordInProcess = true;

            return true;
        } catch (Exception localException) {
            localException.printStackTrace();
            return false;
        }
    }

    int count = 0;

    /**
     * Teardown runs 1.5 seconds later through a Handler on the calling thread's looper. It stops,
     * resets and releases the recorder before locking and releasing the camera, and finishes the
     * activity whether or not an exception occurs.
     */
    private void stopRecording() {
        // Resets the elapsed-seconds counter that Timer's ticks advance.
        count = 0;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (record == false) {
                    try {
                        recordtogglebutton.setEnabled(false);
                        prMediaRecorder.stop();
                        prMediaRecorder.reset();
                        prMediaRecorder.release();
                        timeElapsed1.setText("--:--");
                        prRecordInProcess = false;
                        prCamera.lock();
                        prCamera.stopPreview();
                        prCamera.release();
                        prCamera = null;
                        switch_camera.setVisibility(View.VISIBLE);
                        finish();
                    } catch (Exception e) {
                      String s = e.toString();
                        e.printStackTrace();
                        finish();
                    }
                }

            }
        }, 1500);

    }

    /**
     * Recomputes the limit from the user type and counts down in one-second ticks. onFinish stops
     * the recording the same way the button does.
     */
    private void Timer() {
        String getUserType = new UserSession(getApplicationContext()).getUserType();
        if (getUserType.equals("advisor")) {
            cMaxRecordDurationInMs = 600000;
        } else {
            cMaxRecordDurationInMs = 1000 * 180;
        }
        timer = new CountDownTimer(cMaxRecordDurationInMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String getUserType = new UserSession(getApplicationContext()).getUserType();
                // clients see the time left, everyone else the time elapsed
                if (getUserType.equals("client")) {
                    // Example: 179500 ms remaining shows as "2:59".
                    timeElapsed1.setText(countTime(millisUntilFinished));
                } else {
                    // One tick adds one second: after 65 ticks, 65000 ms is shown as "1:05".
                    count++;
                    timeElapsed1.setText(countTime(TimeUnit.SECONDS.toMillis(count)));
                }


            }

            @Override
            public void onFinish() {
                ClientSendMessage.value = 1;
                stopRecording();

            }
        }.start();
    }

    /**
     * True while idle; the record button's handler flips it on each tap.
     */
    boolean isChecked = true;

    /**
     * Minutes are whole 60000 ms units and seconds the remainder divided by 1000, padded to two
     * digits; minutes are not padded, so 600000 gives "10:00".
     */
    private String countTime(long time) {
        String timeString = new String();

        long min = time / (60 * 1000);
        time = time % (60 * 1000);
        long seconds = time / 1000;
        timeString = String.valueOf(min) + ":" + (seconds < 10 ? "0" + seconds : seconds);

        return timeString;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Converts the display rotation to degrees. A front camera's mirroring is offset by adding and
     * then negating, and a back camera's by subtracting. Example: front orientation 270 at
     * ROTATION_0 gives 270, then (360 - 270) % 360 = 90. Back orientation 90 at ROTATION_90 gives
     * 0.
     */
    public int getCorrectCameraOrientation(Camera.CameraInfo cameraInfo, Camera camera) {

        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        // Stays 0 if the rotation matches none of the four cases.
        int degrees = 0;

        switch (rotation) {

            case Surface.ROTATION_0: degrees = 0; break;

            case Surface.ROTATION_90: degrees = 90; break;

            case Surface.ROTATION_180: degrees = 180; break;

            case Surface.ROTATION_270: degrees = 270; break;

        }
        int result;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        Logs.e("result", ""+result);
        return result;
    }

}
