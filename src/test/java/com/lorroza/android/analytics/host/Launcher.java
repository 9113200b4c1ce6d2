package com.lorroza.android.analytics.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.lorroza.android.analytics.push.AnalyticsFcmListenerService;
import com.lorroza.android.analytics.ui.activities.StartupActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.Backend;

/**
 * The app's host here: boots the app under Robolectric against the server stand-in, launches
 * StartupActivity as Android would and plays the device, its user, the browser and the push service
 * from commands read on standard input (see README). Not a test: `mvn test` doesn't run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, shadows = ShadowProcessPhoenix.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The request code each activity started for a result was started with. */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private int screenshots;
    private int logged;
    private String outside;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The device's user has let the app use the camera (the admin QR scan).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // -Dlauncher.debugBuild=true installs a debug build (debuggable), as a developer's device has it.
        if (Boolean.getBoolean("launcher.debugBuild")) {
            RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        }
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartupActivity.class));
        settle();
        printLog();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            try {
                command(words);
            } catch (Exception e) {
                System.out.println("failed: " + e);
            }
            settle();
            printLog();
        }
        System.out.println("end of input");
    }

    private void command(String[] words) throws Exception {
        switch (words[0]) {
            case "show":
                show();
                break;
            case "tap":
                tap(words.length > 2 ? words[1] + " " + words[2] : words[1]);
                break;
            case "type":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "date":
                // turns the date picker on screen to yyyy-mm-dd, as a user's turns of its wheels would
                String[] day = words[1].split("-");
                datePicker(window()).updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
                break;
            case "scroll":
                View list = find(words[1]);
                if (list.canScrollHorizontally(1)) {
                    list.scrollBy(list.getWidth(), 0);
                } else {
                    list.scrollBy(0, list.getHeight());
                }
                break;
            case "pull":
                // pulls the list down until the spinner of the SwipeRefreshLayout round it turns, as a finger does
                View pulled = find(words[1]);
                while (!(pulled instanceof SwipeRefreshLayout)) {
                    pulled = (View) pulled.getParent();
                }
                ((SwipeRefreshLayout) pulled).setRefreshing(true);
                ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pulled, "mListener").onRefresh();
                break;
            case "drag":
                drag(find(words[1]), find(words[2]));
                break;
            case "pick":
                pick((AdapterView<?>) find(words[1]), words[2]);
                break;
            case "back":
                current().onBackPressed();
                break;
            case "open":
                start(new Intent(Intent.ACTION_VIEW, Uri.parse(words[1])));
                break;
            case "web":
                web(words.length > 1 ? words[1] : null);
                break;
            case "browse":
                // a link given as &name=value is one on the page last opened outside the app
                browse(words.length < 2 ? outside : words[1].startsWith("&") ? outside + words[1] : words[1]);
                break;
            case "push":
                push(words);
                break;
            case "token":
                app().newToken(words[1]);
                break;
            case "wait":
                // ten seconds of the device's clock, long enough for the app's timed work (the
                // tracker sends its stored events every ten seconds)
                for (int i = 0; i < 40; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                    settle();
                    // a frame drawn, as a device's screen does: animations that move on drawing (the drawer's slide) go on
                    if (!stack.isEmpty() && window().getWidth() > 0) {
                        window().draw(new Canvas(Bitmap.createBitmap(window().getWidth(), window().getHeight(), Bitmap.Config.ARGB_8888)));
                    }
                    Thread.sleep(50);
                }
                break;
            case "restart":
                // the OS ends the app's process (what it held in memory goes, its files stay), as ProcessPhoenix does,
                // and the user opens the app from its icon again
                ProcessPhoenix.triggerRebirth(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), StartupActivity.class));
                break;
            case "standin":
                // flips a setting of the backend stand-in mid-run (Backend's public methods, e.g. forbidSite harbor-coffee)
                if (words.length > 2) {
                    Backend.class.getMethod(words[1], String.class).invoke(backend(), words[2]);
                } else {
                    Backend.class.getMethod(words[1]).invoke(backend());
                }
                break;
            case "issue":
                // an admin token for the account from the stand-in, printed and held up to the device's camera
                String issued = backend().issueToken(words[1]);
                System.setProperty("qreader.scan", issued);
                System.out.println("issued token " + issued);
                break;
            case "events":
                for (Backend.Event event : backend().events()) {
                    System.out.println("event " + event.host + " " + event.event + " " + event.data);
                }
                break;
            case "devices":
                for (Backend.PushDevice device : backend().pushDevices()) {
                    System.out.println("device " + device.deviceId + " " + device.applicationType + " " + device.applicationVersion
                            + " token " + device.token + " sites " + device.websiteIds);
                }
                break;
            default:
                System.out.println("commands: show, tap <id|text>, type <id> <text>, scroll <id>, pick <id> <item>, date <yyyy-mm-dd>, pull <id>, drag <text> <text>, back, open <uri>, web,"
                        + " browse [url], push <key=value ...>, token <value>, wait, restart, standin <setting> [value], events, devices, issue <email>");
        }
    }

    // ------------------------------------------------------------------ activities

    private static StandInApplication app() {
        return (StandInApplication) RuntimeEnvironment.getApplication();
    }

    private static Backend backend() {
        return app().standIn.backend;
    }

    private Activity current() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no activity is showing");
        }
        return stack.peek().get();
    }

    private void start(Intent intent) {
        start(intent, -1);
    }

    private void start(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component != null && component.getClassName().equals(ProcessPhoenix.class.getName())) {
            // ProcessPhoenix's restart activity: the app's process ends, its activities with it (a killed
            // process hears nothing more), and a new one starts the intents it names.
            stack.clear();
            requestCodes.clear();
            System.out.println("the app's process ended; it starts again");
            for (Intent next : app().restart(intent)) {
                start(next);
            }
            return;
        }
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("opened outside the app: " + intent.getAction() + " " + intent.getDataString());
                outside = intent.getDataString();
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            // A running singleTask activity (or singleTop on top) gets the intent through onNewIntent.
            int launchMode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode;
            for (ActivityController<? extends Activity> running : stack) {
                if (running.get().getClass() == type && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                        || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && running == stack.peek())) {
                    // Android never hands a new intent to a resumed activity: it pauses it (or restarts a stopped
                    // one) first, and resumes it after.
                    if (stack.peek() == running) {
                        running.pause();
                    } else {
                        while (stack.peek() != running) {
                            stack.pop().pause().stop().destroy();
                        }
                        running.restart();
                    }
                    running.newIntent(intent).resume();
                    System.out.println("new intent to " + type.getSimpleName());
                    return;
                }
            }
            // An activity started for a result goes on top of its caller.
            if (requestCode < 0 && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                while (!stack.isEmpty()) {
                    stack.pop().pause().stop().destroy();
                }
            } else if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
            if (requestCode >= 0) {
                requestCodes.put(current(), requestCode);
            }
            System.out.println("started " + type.getSimpleName());
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            System.out.println("opened outside the app: " + component.flattenToShortString());
        }
    }

    /** Lets the main looper and the app's background work run, then follows what the app started and finished. */
    private void settle() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric hands back the last started first; Android starts them in the order given.
            Deque<Intent> started = new ArrayDeque<>();
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                started.push(next);
            }
            boolean changed = !started.isEmpty();
            // Each start is logged for a result too, with the same intent (request code -1 when none is asked).
            Map<Intent, Integer> codes = new IdentityHashMap<>();
            for (ShadowActivity.IntentForResult next; !stack.isEmpty()
                    && (next = shadowOf(current()).getNextStartedActivityForResult()) != null; ) {
                codes.put(next.intent, next.requestCode);
            }
            for (Intent next : started) {
                start(next, codes.getOrDefault(next, -1));
            }
            // Robolectric keeps each dialog shown (and so its activity) for the whole run; a device lets dismissed ones go.
            ShadowDialog.getShownDialogs().removeIf(dialog -> !dialog.isShowing());
            if (ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.setLatestDialog(null);
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                Activity finished = stack.pop().pause().stop().destroy().get();
                if (!stack.isEmpty()) {
                    stack.peek().restart();
                    // the result of an activity started for one goes to its caller before it resumes
                    Integer requestCode = requestCodes.remove(finished);
                    if (requestCode != null) {
                        shadowOf(current()).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(),
                                shadowOf(finished).getResultIntent());
                    }
                    stack.peek().resume();
                }
                changed = true;
            }
            if (!changed) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                if (shadowOf(app).peekNextStartedActivity() == null) {
                    return;
                }
            }
        }
    }

    /** Prints the toasts shown and the warnings and errors the app logged since the last command. */
    private void printLog() {
        if (ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Robolectric keeps each toast shown (and so its activity) for the whole run; a device lets it go once gone.
        ShadowToast.reset();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logged < logs.size(); logged++) {
            ShadowLog.LogItem item = logs.get(logged);
            if (item.type >= Integer.getInteger("launcher.logLevel", Log.WARN)) {
                System.out.println("log " + "  VDIWEA".charAt(item.type) + "/" + item.tag + ": " + item.msg
                        + (item.throwable != null ? " (" + item.throwable + ")" : ""));
            }
        }
    }

    // ------------------------------------------------------------------ the screen

    private void show() throws Exception {
        Activity activity = current();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        if (window() != root) {
            System.out.println("  dialog:");
            print(window(), "    ");
        }
        for (Notification notification : notifications()) {
            System.out.println("  notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/screen-" + (++screenshots) + ".png");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file.getPath());
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = label(view);
        if (id != null || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text.isEmpty() ? "" : " \"" + text + "\"")
                    + (view instanceof Checkable ? (((Checkable) view).isChecked() ? " [on]" : " [off]") : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + (id != null || !text.isEmpty() ? "  " : ""));
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A view's text, or for a view without text (an icon button, the action bar's Up) what it says to a screen reader. */
    private static String label(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text == null || text.toString().trim().isEmpty()) {
            text = view.getContentDescription();
        }
        return text == null ? "" : text.toString().trim().replace('\n', ' ');
    }

    /** The window the user sees on top: the current activity's showing dialog, else the activity's own. */
    private View window() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == current())) {
                return dialog.getWindow().getDecorView();
            }
        }
        return current().getWindow().getDecorView();
    }

    private View find(String key) {
        List<View> found = new ArrayList<>();
        collect(window(), key, found);
        if (found.isEmpty()) {
            throw new IllegalArgumentException("nothing on screen named " + key);
        }
        return found.get(0);
    }

    private void collect(View view, String key, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (key.equals(idName(view)) || key.equalsIgnoreCase(label(view))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), key, found);
            }
        }
    }

    private void tap(String key) throws Exception {
        for (StatusBarNotification posted : shadowOf(notificationManager()).getActiveNotifications()) {
            Notification notification = posted.getNotification();
            CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
            if (title != null && key.equalsIgnoreCase(title.toString()) && notification.contentIntent != null) {
                notification.contentIntent.send();
                // the system sends it, not for a result: its request code is the PendingIntent's own
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
                // the system removes a tapped notification that asks to be cancelled on tap
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    notificationManager().cancel(posted.getTag(), posted.getId());
                }
                return;
            }
        }
        // Of the views so named, the first one a user's tap reaches: itself or a parent takes clicks.
        List<View> found = new ArrayList<>();
        collect(window(), key, found);
        View first = find(key);
        for (View named : found) {
            View view = named;
            while (!view.isClickable() && view.getParent() instanceof View) {
                if (view.getParent() instanceof AdapterView) {
                    // an item of a list (a dialog's choices): the list hears the tap on the item
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    return;
                }
                view = (View) view.getParent();
            }
            if (view.isClickable() && !view.isEnabled()) {
                System.out.println("disabled, takes no tap: " + key);
                return;
            }
            if (view.isClickable()) {
                view.performClick();
                return;
            }
        }
        first.performClick();
    }

    /** Long-presses the list item holding one view and drops it on the item holding the other, as ItemTouchHelper plays a drag. */
    private void drag(View from, View to) {
        View list = from;
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        RecyclerView recycler = (RecyclerView) list;
        for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
            if (recycler.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                ItemTouchHelper.Callback callback = ReflectionHelpers.getField(recycler.getItemDecorationAt(i), "mCallback");
                RecyclerView.ViewHolder source = recycler.findContainingViewHolder(from);
                RecyclerView.ViewHolder target = recycler.findContainingViewHolder(to);
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                callback.onSelectedChanged(source, ItemTouchHelper.ACTION_STATE_DRAG);
                if (callback.onMove(recycler, source, target)) {
                    callback.onMoved(recycler, source, fromPosition, target, toPosition, target.itemView.getLeft(), target.itemView.getTop());
                }
                callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
                callback.clearView(recycler, source);
                return;
            }
        }
        throw new IllegalArgumentException("the list holding " + idName(from) + " takes no drags");
    }

    /** Picks the item so named from a spinner's drop-down (or a list), as a tap on it there would. */
    private void pick(AdapterView<?> view, String text) {
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (text.equalsIgnoreCase(String.valueOf(view.getAdapter().getItem(i)))) {
                view.setSelection(i);
                return;
            }
        }
        throw new IllegalArgumentException("no item named " + text + " in " + idName(view));
    }

    // ------------------------------------------------------------------ the browser and the push service

    /**
     * Plays the WebView: loads the page the app gave it (or, given a link, follows that link from the page as a
     * user's tap would), follows redirects, hands the last URL back.
     */
    private void web(String link) throws Exception {
        List<View> webViews = new ArrayList<>();
        collectWebViews(current().getWindow().getDecorView(), webViews);
        if (webViews.isEmpty()) {
            throw new IllegalStateException("no web view on screen");
        }
        WebView webView = (WebView) webViews.get(0);
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();
        String url = link != null ? link : shadow.getLastLoadedUrl();
        if (link != null && (client.shouldOverrideUrlLoading(webView, url) || !url.startsWith("http"))) {
            System.out.println("web: handed back " + url);
            return;
        }
        client.onPageStarted(webView, url, null);
        for (int hop = 0; hop < 10; hop++) {
            String next = follow(url, "web");
            if (next == null) {
                client.onPageFinished(webView, url);
                return;
            }
            url = next;
            if (client.shouldOverrideUrlLoading(webView, url) || !url.startsWith("http")) {
                System.out.println("web: handed back " + url);
                return;
            }
        }
    }

    /**
     * Plays the browser outside the app: follows the link (by default the last one opened outside the app) and its
     * redirects, and hands a link it reaches outside the web to the device, as `open` does.
     */
    private void browse(String url) throws Exception {
        if (url == null) {
            throw new IllegalArgumentException("no link was opened outside the app");
        }
        for (int hop = 0; hop < 10 && url.startsWith("http"); hop++) {
            url = follow(url, "browser");
            if (url == null) {
                return;
            }
        }
        System.out.println("browser: hands over " + url);
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Asks for one page without following its redirect, printing the answer; returns where it redirects, or null. */
    private static String follow(String url, String who) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        int status = connection.getResponseCode();
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        System.out.println(who + ": " + status + " " + url);
        if (status / 100 != 3 || location == null) {
            return null;
        }
        return location.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") ? location : new URL(new URL(url), location).toString();
    }

    private DatePicker datePicker(View view) {
        if (view instanceof DatePicker && view.getGlobalVisibleRect(new Rect())) {
            return (DatePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        if (view == window()) {
            throw new IllegalStateException("no date picker on screen");
        }
        return null;
    }

    private void collectWebViews(View view, List<View> found) {
        if (view instanceof WebView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWebViews(group.getChildAt(i), found);
            }
        }
    }

    private AnalyticsFcmListenerService service() {
        return Robolectric.setupService(AnalyticsFcmListenerService.class);
    }

    private void push(String[] words) {
        Map<String, String> data = new HashMap<>();
        String all = words.length > 2 ? words[1] + " " + words[2] : words.length > 1 ? words[1] : "";
        for (String pair : all.split("\\s+(?=[\\w.-]+=)")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                data.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        service().onMessageReceived(new RemoteMessage.Builder("launcher@fcm").setData(data).build());
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Application.NOTIFICATION_SERVICE);
    }

    private List<Notification> notifications() {
        return shadowOf(notificationManager()).getAllNotifications();
    }
}
