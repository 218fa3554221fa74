package com.priretia.mytarotadvisornet.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priretia.mytarotadvisornet.PubNub.PubnubManager;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.ui.Orders.MainActivity;
import com.priretia.mytarotadvisornet.ui.credentail.ClientLoginActivity;
import com.priretia.mytarotadvisornet.ui.homescreen.HomeScreenActivity;
import com.priretia.mytarotadvisornet.ui.tutorial.OnboardingActivity;
import com.priretia.mytarotadvisornet.stub.StubServers;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a device's launcher and activity manager would, with Robolectric as the host:
 * starts the stand-in servers and the manifest's content providers, launches the activity that the manifest declares for the launcher
 * (or the one an intent names), then lets the app run its own flow: the main looper idles with time
 * moving on, the activities the app starts are created and brought to the front, finished ones are
 * closed and their results handed back, and each screen (activity, fragment tab, dialog) that
 * comes to the front is printed and, when a folder is given, saved as a PNG.
 */
public final class AppRunner {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Every screen that came to the front, in order: "Activity", "Activity/Fragment", "Dialog". */
    public final List<String> screens = new ArrayList<>();
    private final File pictures;
    private Dialog lastDialog;
    private ShadowActivity.PermissionsRequest lastAsk;
    private String lastFragments = "";

    /** @param pictures where to save a PNG of each screen, or null for none */
    public AppRunner(File pictures) {
        this.pictures = pictures;
        File[] earlier = pictures == null ? null : pictures.listFiles();
        for (File f : earlier == null ? new File[0] : earlier) f.delete(); // the screens of this run only
        if (pictures != null) pictures.mkdirs();
        try {
            StubServers.start();
            // The content providers of the manifest, which a device creates as the process starts
            // (the device's id is set before the application is created: DeviceSetup).
            Application app = RuntimeEnvironment.getApplication();
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                if (!p.name.equals(FileProvider.class.getName())) {
                    Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in servers and providers", e);
        }
    }

    /** Launches the launcher activity of the manifest and runs until the flow rests. */
    public AppRunner launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(main);
    }

    /** Starts the activity that the intent names or the manifest's filters pick (a notification, a link) and runs. */
    public AppRunner start(Intent intent) {
        if (intent.getComponent() == null) {
            Application app = RuntimeEnvironment.getApplication();
            intent.setClassName(app, app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
        }
        open(intent, -1);
        return runUntilRest();
    }

    /**
     * Closes every screen, the app's PubNub client and its promotions held in memory, as when the
     * process ends (the tests of a class share one JVM).
     */
    public void close() {
        if (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        while (!stack.isEmpty()) stack.pop().destroy();
        PubnubManager.getInstance().destroyPubnub();
        PubnubManager.pubnub = null;
        PromoCodeDiscountSingleton.getInstance().setPromotion(null);
        PromotionSingleton.getInstance().setPromotion(null);
    }

    /** Ends the process and starts the app again from the launcher (the application is created anew). */
    public AppRunner restart() {
        close();
        screens.clear();
        RuntimeEnvironment.getApplication().onCreate();
        return launch();
    }

    public Activity front() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Saves the front screen (the dialog in front, else the activity) as it shows now, for a state that no new screen marks. */
    public void picture(String state) {
        step(); // a screen shown in the last step is laid out in the next
        report(state, root());
    }

    /** The texts shown on the front screen (the dialog in front, else the activity), one a line. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        collect(root(), out);
        return out.toString();
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : front().getWindow().getDecorView();
    }

    /**
     * Signs in on a new device as a user does: Start on the onboarding, then on the home screen
     * More → Login / Register → the e-mail login.
     */
    public void signIn(String email, String password) {
        launch();
        onboard();
        waitFor(HomeScreenActivity.class);
        runUntil(() -> dialog() == null, 15_000); // a progress dialog goes by itself
        click("More");
        runUntil(() -> dialog() == null, 15_000);
        click("Login / Register");
        click("Log in with e-mail and password");
        typeLogin(email, password);
    }

    /**
     * On the onboarding, taps the next arrow until the last page shows "Start", then "Start", as a new
     * user does; then answers the home screen's notification prompt (Dexter's screen comes and goes
     * over it) and closes its welcome popup with the popup's button.
     */
    public void onboard() {
        OnboardingActivity pages = waitFor(OnboardingActivity.class);
        for (int i = 0; i < 5 && find(root(), "Start") == null; i++) {
            pages.findViewById(R.id.btn_next_step).performClick();
            runUntil(() -> false, 500);
        }
        click("Start");
        runUntil(() -> front() instanceof HomeScreenActivity && front().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED, 30_000);
        tapInDialog("Welcome!", "Find an advisor");
    }

    /**
     * Runs until the home screen's Readers tab lists the text. (The other tabs' pages are laid out
     * beside it, so a signed-in client's inbox row may show the same name before the advisors load.)
     */
    public void readers(String text) {
        boolean shown = runUntil(() -> {
            View list = front() == null ? null : front().findViewById(R.id.sectioned_recycler_view);
            StringBuilder t = new StringBuilder();
            if (list != null) collect(list, t);
            return t.indexOf(text) >= 0;
        }, 20_000);
        if (!shown) throw new AssertionError("the Readers tab doesn't list " + text);
    }

    /**
     * Runs until the app's PubNub client listens on the channel: its latest subscribe names it and
     * carries the server's timetoken (after a handshake, tt=0, a message published earlier is missed).
     */
    public void listening(String channel) {
        boolean on = runUntil(() -> {
            String last = "";
            for (String r : StubServers.REQUESTS) if (r.contains("/v2/subscribe/")) last = r;
            return (last.contains(channel + ",") || last.contains(channel + "/")) && !last.contains("tt=0&");
        }, 15_000);
        if (!on) throw new AssertionError("the app doesn't listen on " + channel);
    }

    /** Taps the button of the showing dialog that has this text (a progress dialog may have come after it); fails unless it closes. */
    public void tapInDialog(String text, String button) {
        Dialog[] shown = new Dialog[1];
        boolean found = runUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) shown[0] = d;
            }
            return shown[0] != null;
        }, 20_000);
        if (!found) throw new AssertionError("no dialog shows \"" + text + "\"");
        View v = find(shown[0].getWindow().getDecorView(), button);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        if (!runUntil(() -> !shown[0].isShowing(), 5_000)) throw new AssertionError("\"" + button + "\" left its dialog open");
    }

    /** Signs in on the e-mail login screen (ClientLoginActivity) as a user types it. */
    public void typeLogin(String email, String password) {
        ClientLoginActivity login = waitFor(ClientLoginActivity.class);
        ((EditText) login.findViewById(R.id.login_et_name)).setText(email);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        login.findViewById(R.id.login_button_login).performClick();
    }

    /**
     * Taps the toolbar's menu button, then the side menu's entry. (The drawer's slide runs on
     * drawing, which the host doesn't do, so the entry is tapped in the drawer as laid out.)
     */
    public void menu(String entry) {
        MainActivity home = waitFor(MainActivity.class);
        Toolbar bar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        RecyclerView items = home.findViewById(R.id.rvMenuItems);
        // entries out of view come into view as the user scrolls the menu
        int[] step = {0};
        if (!runUntil(() -> row(items, entry) != null || scroll(items, step[0]++), 15_000)) throw new AssertionError("no \"" + entry + "\" in the side menu");
        row(items, entry).performClick();
        runUntil(() -> front() != home, 5_000);
    }

    private static boolean scroll(RecyclerView items, int step) {
        if (items.getAdapter() != null && items.getAdapter().getItemCount() > 0) items.scrollToPosition(step % items.getAdapter().getItemCount());
        return false;
    }

    private static View row(RecyclerView items, String entry) {
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.tvTitle);
            if (title.getText().toString().equals(entry)) return items.getChildAt(i);
        }
        return null;
    }

    /** Taps the front screen's view that shows this text (or the clickable view around it), as a user does. */
    public void click(String text) {
        runUntil(() -> find(root(), text) != null, 15_000);
        Dialog d = dialog();
        View v = find(root(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + front() + " " + d + ":\n" + texts());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        step();
    }

    /** The first shown view in v whose text is this one, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Adds the texts that v shows, one a line. */
    public static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * The dialog showing over the front activity (the latest shown of those still showing: one
     * shown and dismissed later leaves the earlier one in front), or null.
     */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (!d.isShowing()) continue;
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == front()) return d;
        }
        return null;
    }

    /** Runs until nothing new comes to the front for 3 s of the app's time and 3 s of real time (network). */
    public AppRunner runUntilRest() {
        long quietSince = System.currentTimeMillis();
        int quietSteps = 0;
        long end = quietSince + 60_000;
        while (System.currentTimeMillis() < end && (quietSteps < 30 || System.currentTimeMillis() - quietSince < 3000)) {
            if (step()) {
                quietSince = System.currentTimeMillis();
                quietSteps = 0;
            } else {
                quietSteps++;
            }
        }
        return this;
    }

    /** Runs the app until the condition holds (true) or maxMillis of real time have passed (false). */
    public boolean runUntil(BooleanSupplier done, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            step();
        }
        return true;
    }

    /** Runs until an activity of that class is in front; returns it, or fails. */
    public <T extends Activity> T waitFor(Class<T> type) {
        if (!runUntil(() -> type.isInstance(front()), 30_000)) {
            throw new AssertionError("expected " + type.getSimpleName() + " in front, screens were " + screens);
        }
        return type.cast(front());
    }

    /** One step: 100 ms of the app's time, then the activities it started or finished. */
    private boolean step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        boolean changed = false;
        Activity top = front();
        if (top != null) {
            ShadowActivity.IntentForResult next;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            while ((next = shadowOf(top).getNextStartedActivityForResult()) != null) started.add(0, next);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            for (ShadowActivity.IntentForResult s : started) {
                if (s.intent.getComponent() == null) {
                    System.out.println("[start] outside the app: " + s.intent);
                    // A system screen (the overlay settings) or another app's: none answers here, as
                    // below. (The system's permission dialog is answered after these.)
                    if (s.requestCode >= 0 && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(s.intent.getAction())) {
                        shadowOf(top).receiveResult(s.intent, Activity.RESULT_CANCELED, null);
                    }
                    continue;
                }
                if (!s.intent.getComponent().getPackageName().equals(top.getPackageName())) {
                    // Another app's screen: none is installed here, so on a device the start fails
                    // (ActivityNotFoundException). The host sees the start only after it, so the
                    // caller gets the nearest it can have, its request cancelled.
                    System.out.println("[start] not installed: " + s.intent);
                    if (s.requestCode >= 0) shadowOf(top).receiveResult(s.intent, Activity.RESULT_CANCELED, null);
                    continue;
                }
                open(s.intent, s.requestCode);
                changed = true;
            }
        }
        // Close finished activities: those under the front one at once, the front one handing its
        // result to the one below, which comes back to the front.
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c != stack.peek() && c.get().isFinishing()) {
                stack.remove(c);
                c.destroy();
                changed = true;
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Activity closed = done.get();
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                Activity below = stack.peek().get();
                if (requestCodes.containsKey(closed)) {
                    shadowOf(below).receiveResult(done.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
                }
                stack.peek().restart().resume();
                report(below.getClass().getSimpleName(), below.getWindow().getDecorView());
            }
            changed = true;
        }
        // The system's permission dialog: the user allows what the app asks for.
        Activity asking = front();
        ShadowActivity.PermissionsRequest ask = asking == null ? null : shadowOf(asking).getLastRequestedPermission();
        if (ask != null && ask != lastAsk) {
            lastAsk = ask;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
            int[] granted = new int[ask.requestedPermissions.length];
            asking.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
            System.out.println("[start] permissions allowed: " + String.join(", ", ask.requestedPermissions));
            changed = true;
        }
        Dialog d = dialog();
        if (d != null && d != lastDialog) {
            lastDialog = d;
            report(d.getClass().getSimpleName(), d.getWindow().getDecorView());
            changed = true;
        }
        Activity a = front();
        if (a instanceof FragmentActivity) {
            StringBuilder names = new StringBuilder();
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.isResumed() && f.getUserVisibleHint()) names.append(names.length() == 0 ? "" : "+").append(f.getClass().getSimpleName());
            }
            String now = a.getClass().getSimpleName() + "/" + names;
            if (names.length() > 0 && !now.equals(lastFragments)) {
                lastFragments = now;
                report(now, a.getWindow().getDecorView());
                changed = true;
            }
        }
        return changed;
    }

    /** The activities started for a result, with their request code. */
    private final Map<Activity, Integer> requestCodes = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                if (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                while (!stack.isEmpty()) stack.pop().destroy();
            } else if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
            // Started for a result, the activity knows its caller (getCallingActivity), the one below.
            if (requestCode >= 0) shadowOf(c.get()).setCallingActivity(stack.peek().get().getComponentName());
            stack.push(c);
            if (requestCode >= 0) requestCodes.put(c.get(), requestCode);
            c.setup();
            createSurfaces(c.get().getWindow().getDecorView());
            report(type.getSimpleName(), c.get().getWindow().getDecorView());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The window creates the surfaces of the shown activity's SurfaceViews, as a device does once it
     * is resumed (CameraActivity opens its camera then; the host's camera shows no picture).
     */
    private static void createSurfaces(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) v).getHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) createSurfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    private void report(String screen, View root) {
        screens.add(screen);
        System.out.println("[start] screen: " + screen);
        if (pictures == null || root.getWidth() == 0) return;
        try {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            File f = new File(pictures, String.format("%02d-%s.png", screens.size(), screen.replace('/', '-')));
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            System.out.println("[start] no picture of " + screen + ": " + e);
        }
    }
}
