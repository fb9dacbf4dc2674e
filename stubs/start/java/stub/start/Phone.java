/*
 * The start: it does a phone's part for this app under Robolectric (launcher, touch screen, permission dialog,
 * the system starting activities and services). It starts the back-end stand-in, launches SplashActivity with the
 * MAIN/LAUNCHER intent, grants the manifest's permissions, follows the screens the app opens and prints each one,
 * then reads commands from standard input: tap <id> [n], type <id> <text>, back, launch, shot <file>, quit.
 * Its clock moves while a step keeps the main looper busy at one instant, as a phone's does, so animations that
 * post themselves again end.
 * Tests drive the app through the same static methods. Run by stubs/start.sh.
 */
package stub.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    /** One open screen and the request code its starter waits on (-1 for none). */
    static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private static final List<Screen> stack = new ArrayList<>();
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static int toastsShown;
    /** Started activities of other apps (dialer, installer, browser), which the system would open. */
    public static final List<Intent> outside = new ArrayList<>();
    private static int outsideShown;
    private static final String SPLASH = "com.talretix.onehourparents.activity.SplashActivity";
    /** True while a step of the phone's runs the main looper. */
    private static volatile boolean busy;
    private static Thread clock;

    /** Starts the phone's clock once, in the app's process. */
    private static void startClock() {
        if (clock != null) {
            return;
        }
        // The phone's clock: while a step has kept the main looper at one instant for two seconds (a task that posts
        // itself again, such as a scroll animation), time passes with real time until the step ends.
        clock = new Thread(new Runnable() {
            @Override
            public void run() {
                long seen = -1;
                long since = System.nanoTime();
                while (true) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return;
                    }
                    long now = System.nanoTime();
                    if (!busy || SystemClock.uptimeMillis() != seen) {
                        seen = SystemClock.uptimeMillis();
                        since = now;
                    } else if (now - since > 2_000_000_000L) {
                        ShadowSystemClock.advanceBy(Duration.ofMillis(10));
                        seen = SystemClock.uptimeMillis();
                    }
                }
            }
        }, "phone clock");
        clock.setDaemon(true);
        clock.start();
    }

    @Test
    public void run() throws Exception {
        // Robolectric's resources print "Invalid ID 0x00000000." when a view's background is a plain colour value (a
        // drawable without a resource id); a phone prints nothing there, so the start leaves that line out.
        final PrintStream err = System.err;
        System.setErr(new PrintStream(new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override
            public void write(int b) {
                line.write(b);
                if (b == '\n') {
                    if (!line.toString().trim().equals("Invalid ID 0x00000000.")) {
                        err.write(line.toByteArray(), 0, line.size());
                        err.flush();
                    }
                    line.reset();
                }
            }
        }, true));
        launch(SPLASH);
        settle(5000);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                if (w[0].equals("quit")) {
                    break;
                } else if (w[0].equals("launch")) {
                    launchAgain();
                    print();
                } else if (current() == null && !w[0].isEmpty()) {
                    System.out.println("no screen is open: launch | quit");
                    continue;
                } else if (w[0].equals("tap") && w.length > 1) {
                    tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
                } else if (w[0].equals("type") && w.length > 2) {
                    type(w[1], w[2]);
                } else if (w[0].equals("back")) {
                    back();
                } else if (w[0].equals("shot") && w.length > 1) {
                    shot(w[1]);
                    continue;
                } else if (!w[0].isEmpty()) {
                    System.out.println("commands: tap <id> [n] | type <id> <text> | back | launch | shot <file> | quit");
                    continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle(2000);
            print();
        }
    }

    /** Starts the back-end stand-in, grants the manifest's permissions and opens the launcher screen. */
    public static Activity launch(String activityClass) throws Exception {
        BackendServer.start();
        startClock();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0)); // the speaker plays any clip
        stack.clear();
        services.clear();
        outside.clear();
        outsideShown = 0;
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS | PackageManager.GET_SERVICES);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        if (info.services != null) {
            for (ServiceInfo s : info.services) {
                offerBinding(app, s.name);
            }
        }
        return open(launcher(activityClass), -1);
    }

    private static Intent launcher(String activityClass) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The app's icon tapped again: in the same process, with its stored data, the launcher screen opens if none is open. */
    public static void launchAgain() throws Exception {
        if (current() == null) {
            open(launcher(SPLASH), -1);
        }
    }

    /** A service that hands out a binder is created when bound, as BIND_AUTO_CREATE does. */
    @SuppressWarnings("unchecked")
    private static void offerBinding(Application app, String name) throws Exception {
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
        try {
            if (cls.getDeclaredMethod("onBind", Intent.class) == null) {
                return;
            }
        } catch (NoSuchMethodException e) {
            return;
        }
        Intent intent = new Intent(app, cls);
        ServiceController<? extends Service> controller = service(intent);
        IBinder binder = controller.get().onBind(intent);
        if (binder != null) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), binder);
        }
    }

    @SuppressWarnings("unchecked")
    private static ServiceController<? extends Service> service(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            services.put(name, controller);
        }
        return controller;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            top().controller.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(new Screen(controller, requestCode));
        boolean was = busy;
        busy = true;
        try {
            controller.setup();
        } finally {
            busy = was;
        }
        return controller.get();
    }

    private static Screen top() {
        return stack.get(stack.size() - 1);
    }

    /** The screen the user sees now. */
    public static Activity current() {
        return stack.isEmpty() ? null : top().controller.get();
    }

    /** Runs the main looper for the given simulated time, letting background requests answer, and follows screens. */
    public static void settle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            busy = true;
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } finally {
                busy = false;
            }
            Thread.sleep(15);
            follow();
        }
    }

    /** Opens the activities and services the app asked for and closes finished screens, passing results back. */
    public static void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            service(next).withIntent(next).startCommand(0, 1);
        }
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                outside.add(next);
                continue;
            }
            int open = reused(app, next);
            if (open >= 0) {
                for (int i = open + 1; i < stack.size(); i++) {
                    stack.get(i).controller.get().finish();
                }
                stack.get(open).controller.newIntent(next);
                continue;
            }
            int requestCode = -1;
            Activity from = current();
            if (from != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(next)) {
                    requestCode = shadowOf(from).getNextStartedActivityForResult().requestCode;
                }
            }
            open(next, requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            Activity a = s.controller.get();
            if (!a.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) {
                s.controller.pause();
            }
            s.controller.stop().destroy();
            if (wasTop && !stack.isEmpty()) {
                Activity back = current();
                if (s.requestCode >= 0) {
                    shadowOf(back).callOnActivityResult(s.requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                top().controller.restart().resume();
            }
        }
    }

    /** The open screen that a singleTask (or, on top, singleTop) activity's start goes back to, else -1. */
    private static int reused(Application app, Intent next) throws Exception {
        int mode = app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).controller.get();
            if (!a.isFinishing() && a.getClass().getName().equals(next.getComponent().getClassName())) {
                return mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1 ? i : -1;
            }
        }
        return -1;
    }

    private static View root() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView().getRootView();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    /** Finds the n-th shown view with that id name in the open dialog, else in the screen. */
    public static View find(String idName, int n) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        if (id == 0) {
            id = current().getResources().getIdentifier(idName, "id", "android");
        }
        List<View> found = new ArrayList<>();
        collect(root(), id, found);
        if (found.size() <= n) {
            found.clear();
            collect(current().getWindow().getDecorView(), id, found);
        }
        if (found.size() <= n) {
            throw new IllegalArgumentException("no shown view " + idName + (n > 0 ? " #" + n : ""));
        }
        return found.get(n);
    }

    private static void collect(View v, int id, List<View> found) {
        if (!v.isShown()) {
            return;
        }
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, found);
            }
        }
    }

    /** Taps the n-th view with that id; on a list, taps its n-th row; a view with no click listener gets a finger's touch. */
    public static void tap(String idName, int n) {
        View v = find(idName, 0);
        busy = true;
        try {
            if (v instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v;
                list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
            } else {
                View target = find(idName, n);
                if (target.hasOnClickListeners()) {
                    target.performClick();
                } else {
                    touch(target);
                }
            }
            shadowOf(Looper.getMainLooper()).idle(); // the frame after a touch (it re-enables ButterKnife's click debounce)
        } finally {
            busy = false;
        }
    }

    /** A touch down and up at the view's centre, delivered to what its window shows there, as a finger's tap is. */
    private static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            v.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    public static void type(String idName, String text) {
        TextView v = (TextView) find(idName, 0);
        v.requestFocus();
        v.setText(text);
        if (v instanceof EditText) {
            ((EditText) v).setSelection(text.length());
        }
    }

    public static void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        busy = true;
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else {
                current().onBackPressed();
            }
        } finally {
            busy = false;
        }
    }

    public static void shot(String file) throws Exception {
        View v = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    /** The shown texts of the screen (and of an open dialog) with their id names, one per line. */
    public static String screenText() {
        StringBuilder sb = new StringBuilder();
        texts(current().getWindow().getDecorView(), sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("[dialog]\n");
            texts(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String name = "-";
            if (v.getId() != View.NO_ID) {
                name = "#" + v.getId();
                // Only a resource id (its package byte set) has a name; an id that the code made keeps its number.
                if ((v.getId() >>> 24) != 0) {
                    try {
                        name = v.getResources().getResourceEntryName(v.getId());
                    } catch (RuntimeException e) {
                        // not one of the app's or the system's resources
                    }
                }
            }
            sb.append("  ").append(name).append(": ").append(((TextView) v).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb);
            }
        }
    }

    /** The texts of a toast's own view, which is never shown in a window here. */
    private static void toastText(View v, StringBuilder sb) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                toastText(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private static void print() {
        System.out.println("== " + (current() == null ? "(no screen)" : current().getClass().getName()));
        if (current() != null) {
            System.out.print(screenText());
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            Toast t = toasts.get(toastsShown);
            StringBuilder text = new StringBuilder();
            if (t.getView() != null) {
                toastText(t.getView(), text);
            } else {
                text.append(ReflectionHelpers.<String>getField(shadowOf(t), "text"));
            }
            System.out.println("  [toast] " + text);
        }
        for (; outsideShown < outside.size(); outsideShown++) {
            Intent i = outside.get(outsideShown);
            System.out.println("  [other app] " + i.getAction() + " " + i.getData() + " " + i.getType());
        }
        System.out.flush();
    }
}
