/*
 * Every conversion runs on one shared single-thread executor, so conversions run one at a time.
 * convert decodes the image twice: first only the bounds, to pick a power-of-two sample size, then
 * the pixels. It reads the EXIF orientation from a third stream and writes the scaled, rotated
 * bitmap as JPEG. Any exception or OutOfMemoryError becomes a false result, which deliver handles
 * on the main thread.
 */
package com.priretia.mytarotadvisornet.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.priretia.mytarotadvisornet.helper.Logs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Converts a picked image (any format the platform decodes) into an upright JPEG of at most
 * MAX_SIDE pixels on its longer side, written to the given file, off the main thread. The file is
 * handed to the converter on the main thread; on failure the progress that the caller showed is
 * hidden instead.
 */
public class ImageConverterTask {

    private static final String TAG = "ImageConverterTask";
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Activity activity;
    private final Uri uri;
    private final boolean fromCamera;
    private final IConverter converter;
    private final File file;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param context    resolves the uri; the activity is used when null
     * @param fromCamera the uri is a temporary camera capture, deleted once converted
     */
    public ImageConverterTask(Context context, Activity activity, Uri uri, boolean fromCamera,
                              IConverter converter, File file) {
        // If context and activity are both null, convert throws a NullPointerException. execute
        // catches it, and deliver then does nothing because there is no activity.
        this.context = context != null ? context : activity;
        this.activity = activity;
        this.uri = uri;
        this.fromCamera = fromCamera;
        this.converter = converter;
        this.file = file;
    }

    public void execute() {
        EXECUTOR.execute(() -> {
            boolean converted;
            try {
                convert();
                converted = true;
            } catch (Exception | OutOfMemoryError e) {
                Logs.e(TAG, "convert", e);
                converted = false;
            }
            final boolean success = converted;
            mainHandler.post(() -> deliver(success));
        });
    }

    private void deliver(boolean success) {
        // A finishing or destroyed activity gets neither the file nor the progress change.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        // A success with no converter goes to the else branch and hides the progress, the same as
        // a failure.
        if (success && converter != null) {
            converter.getConvertedFile(file);
        } else if (activity != null) {
            Util.showProgress(activity, false, "");
        }
    }

    private void convert() throws IOException {
        ContentResolver resolver = context.getContentResolver();

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the dimensions are read and no pixels are allocated. A stream that is not an image
        // leaves them non-positive, and the check below fails.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a decodable image: " + uri);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A 4000x3000 photo gets a sample size of 2, because 4000 / 4 = 1000 is below 1280. It
        // decodes at 2000x1500.
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Decoding failed: " + uri);
        }

        int orientation;
        try (InputStream in = resolver.openInputStream(uri)) {
            // A fresh stream is needed because the earlier two were consumed. A null stream counts
            // as upright.
            orientation = in == null ? ExifInterface.ORIENTATION_NORMAL
                    : new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        }

        Bitmap output = scaleAndRotate(bitmap, orientation);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!output.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("Writing failed: " + file);
            }
        } finally {
            // scaleAndRotate may return the source bitmap itself, so a separate output is recycled
            // only when it is a new bitmap. Both are recycled even if compression fails.
            if (output != bitmap) {
                output.recycle();
            }
            bitmap.recycle();
        }

        // Only a file-scheme camera capture is deleted, and never when it is the output file
        // itself.
        if (fromCamera && "file".equals(uri.getScheme()) && uri.getPath() != null) {
            File source = new File(uri.getPath());
            if (!source.equals(file)) {
                source.delete();
            }
        }
    }

    private static int sampleSize(int width, int height) {
        int sample = 1;
        // The loop doubles while one more halving would still leave the longer side at least
        // MAX_SIDE. A side of 2560 gives 2; 2559 gives 1.
        while (Math.max(width, height) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap scaleAndRotate(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            // For the 2000x1500 decode above, scale is 0.64, which gives 1280x960.
            float scale = (float) MAX_SIDE / longer;
            matrix.postScale(scale, scale);
        }
        // Rotation is added after the scale on the same matrix, so a 90-degree turn of 1280x960
        // produces 960x1280.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.postScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.postRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.postRotate(270);
                matrix.postScale(-1, 1);
                break;
            default:
                break;
        }
        // An upright image that already fits MAX_SIDE is returned unchanged. convert's recycle
        // check depends on this case.
        if (matrix.isIdentity()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
