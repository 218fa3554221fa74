// Stand-in for a media picker library (not served): a plain list of the device's and the app's image/video files matching the options; the one tapped is handed back.
package com.fxn.pix;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The library's picker shows a camera preview over a gallery and can shoot a new photo or video.
 * This stub lists only files already stored and takes no captures.
 */
public class Pix extends Activity {
    /** Result extra: a string list holding the absolute path of the file picked. */
    public static final String IMAGE_RESULTS = "image_results";

    private static final String EXTRA_OPTIONS = "com.fxn.pix.options";
    private static final int MAX_DEPTH = 4;
    private static final Set<String> IMAGE_TYPES =
            new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "heif"));
    private static final Set<String> VIDEO_TYPES =
            new HashSet<>(Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "m4v"));

    private Options options;
    private TextView status;
    private ListView list;
    private final List<File> files = new ArrayList<>();

    /**
     * Opens the picker; its result arrives in the activity's onActivityResult under the options'
     * request code. userType and the last argument are accepted as the callers pass them; the
     * picker doesn't use them.
     */
    public static void start(FragmentActivity context, Options options, String userType, String extra) {
        Options picked = options == null ? Options.init() : options;
        Intent intent = new Intent(context, Pix.class).putExtra(EXTRA_OPTIONS, picked);
        context.startActivityForResult(intent, picked.requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(EXTRA_OPTIONS);
        options = extra instanceof Options ? (Options) extra : Options.init();
        if (options.screenOrientation != -1) setRequestedOrientation(options.screenOrientation);

        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setText(options.mode == Options.Mode.Video ? "Pick a video"
                : options.mode == Options.Mode.Picture ? "Pick an image" : "Pick an image or a video");
        column.addView(title);

        status = new TextView(this);
        status.setText("Looking for files\u2026");
        column.addView(status);

        list = new ListView(this);
        list.setOnItemClickListener((parent, view, position, id) -> deliver(files.get(position)));
        column.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        column.addView(cancel);
        setContentView(column);

        new Thread(() -> {
            List<File> found = find();
            runOnUiThread(() -> show(found));
        }, "pix-stand-in-scan").start();
    }

    private void show(List<File> found) {
        if (isFinishing()) return;
        files.clear();
        files.addAll(found);
        List<String> rows = new ArrayList<>();
        for (File file : files) {
            rows.add(file.getName() + "\n" + file.getParent() + " \u00b7 " + Math.max(1, file.length() / 1024) + " KB");
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        status.setText(files.isEmpty() ? "No matching files." : "Tap a file to use it.");
        status.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void deliver(File file) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // The result always holds exactly one path, whatever the options' count. The library
        // returns up to count selected files.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, paths));
        finish();
    }

    /** Shared media first, then the options' folder and the app's own folders; newest first. */
    private List<File> find() {
        Map<String, File> found = new LinkedHashMap<>();
        if (wantsImages()) fromMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, found);
        if (wantsVideos()) fromMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, found);
        // The options' path is searched here for existing files, whereas the library saves its new
        // captures there.
        if (options.path != null && !options.path.isEmpty()) walk(new File(options.path), 0, found);
        walk(getExternalFilesDir(null), 0, found);
        walk(getFilesDir(), 0, found);
        List<File> result = new ArrayList<>();
        for (File file : found.values()) {
            if (withinDurationLimit(file)) result.add(file);
        }
        Collections.sort(result, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return result;
    }

    private boolean wantsImages() {
        return options.mode != Options.Mode.Video;
    }

    private boolean wantsVideos() {
        return options.mode != Options.Mode.Picture;
    }

    private boolean matches(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) return false;
        String type = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        return (wantsImages() && IMAGE_TYPES.contains(type)) || (wantsVideos() && VIDEO_TYPES.contains(type));
    }

    private void fromMediaStore(Uri collection, Map<String, File> found) {
        String[] columns = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(collection, columns, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) continue;
                File file = new File(path);
                if (file.isFile() && file.canRead() && matches(file)) found.put(file.getAbsolutePath(), file);
            }
        } catch (RuntimeException unreadable) {
            // No access to shared media (permission, provider): only the app's folders are listed.
        }
    }

    private void walk(File dir, int depth, Map<String, File> found) {
        if (dir == null || depth > MAX_DEPTH) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.getName().startsWith(".")) continue;
            if (child.isDirectory()) walk(child, depth + 1, found);
            else if (child.isFile() && matches(child)) found.put(child.getAbsolutePath(), child);
        }
    }

    /** Videos longer than the options' limit are left out; a length that can't be read doesn't exclude. */
    private boolean withinDurationLimit(File file) {
        // Here the limit drops stored videos by length, allowing up to 999 ms over: a 30 s limit
        // keeps a clip of 30,999 ms but not one of 31,000 ms. The library applies the limit to the
        // video it records.
        int limit = options.videoDurationLimitInSeconds;
        if (limit <= 0) return true;
        String name = file.getName();
        String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (!VIDEO_TYPES.contains(type)) return true;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null || Long.parseLong(millis) <= limit * 1000L + 999L;
        } catch (RuntimeException unknown) {
            return true;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
