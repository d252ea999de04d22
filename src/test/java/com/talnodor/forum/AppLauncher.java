/*
 * Runs the app as one JUnit test with every option read from system properties. It optionally
 * starts the ApiServer, signs a user in, and starts the chosen screen with the link as its data.
 * It then opens a further link and clicks views by id name, each time on whichever screen
 * ActivityUtils reports in front. After each step, settle() pumps the main looper and reports only
 * what is new, using the counters of toasts and dialogs already printed.
 */
package com.talnodor.forum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.setting.AppSettingManager;
import com.talnodor.forum.util.ForumNavigator;
import com.wangjing.utilslibrary.ActivityUtils;
import user.UserDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.ApiServer;

/**
 * Starts the app under Robolectric, doing the host's part: the API server stand-in, the start of a
 * screen with a link, the clicks. Prints each screen started, toast and dialog shown. Its name is
 * none of Surefire's test patterns, so only -Dtest=AppLauncher runs it (see README.md). Properties:
 * link, screen (class name, default StartActivity), clicks (view id names, comma separated),
 * uid (a user already signed in on this device), open (a link tapped on the screen in front after
 * the start), server=down (no API server), wait (ms to let each step settle).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Defaults to 1500 ms per step when the wait property is unset or not a number.
     */
    private final long waitMs = Long.getLong("wait", 1500);
    /**
     * Counts already reported by earlier settle() calls; only what lies past them is printed.
     */
    private int toastsSeen = 0;
    private int dialogsSeen = 0;

    @Test
    public void launch() throws Exception {
        ApiServer server = null;
        // Any value but "down", including an unset property, starts the ApiServer.
        if (!"down".equals(System.getProperty("server"))) {
            server = TestSupport.INSTANCE.startServer();
        }
        // The finally stops the server even when a step throws.
        try {
            run();
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void run() throws Exception {
        String uid = System.getProperty("uid");
        if (uid != null) {
            // parseInt throws on a non-numeric uid, failing the run before any screen starts.
            TestSupport.INSTANCE.signIn(Integer.parseInt(uid));
        }
        // Queues a callback that prints the outcome once a settings load reports it.
        AppSettingManager.getInstance().loadState.load(loaded -> System.out.println("settings loaded: " + loaded));

        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(
                System.getProperty("screen", "com.talnodor.forum.activity.StartActivity"));
        Intent intent = new Intent(app, screen);
        String link = System.getProperty("link", "");
        // An empty link leaves the Intent without data, so StartActivity has no link of its own to
        // open.
        if (!link.isEmpty()) {
            intent.setData(Uri.parse(link));
        }
        System.out.println("start " + describe(intent));
        // setup() drives create, start and resume, so the lifecycle callbacks see the screen come
        // to the front.
        Robolectric.buildActivity(screen, intent).setup();
        settle();

        String open = System.getProperty("open");
        if (open != null) {
            Activity top = ActivityUtils.getTopActivity();
            System.out.println("open " + open + " on " + top.getClass().getName());
            ForumNavigator.openUrl(top, open, false);
            settle();
        }

        for (String id : System.getProperty("clicks", "").split(",")) {
            // Splitting an empty string yields one empty id, skipped here, as are empty ids
            // between doubled commas.
            if (id.isEmpty()) {
                continue;
            }
            Activity top = ActivityUtils.getTopActivity();
            View view = top.findViewById(top.getResources().getIdentifier(id, "id", top.getPackageName()));
            System.out.println("click " + id + " on " + top.getClass().getName());
            view.performClick();
            settle();
            // Checked after settle, so work queued by the click has already run.
            if (top.isFinishing()) {
                System.out.println("finished " + top.getClass().getName());
            }
        }
        UserDataManager user = UserDataManager.getInstance();
        // Read from the stored user, so this reflects any sign-in the steps caused.
        System.out.println(user.isLogin() ? "signed in: uid " + user.getUid() : "not signed in");
    }

    /** Runs the main looper while the network calls finish, then prints what happened. */
    private void settle() throws InterruptedException {
        // Idles the looper in 20 ms slices until waitMs has passed, giving replies posted from
        // network threads time to arrive and run.
        long end = System.currentTimeMillis() + waitMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent started;
        // getNextStartedActivity removes each Intent as it returns it, so this drains all Intents
        // started since the previous settle.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("screen started: " + describe(started));
        }
        // Several toasts in one step print only the latest one's text.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(dialogsSeen, ShadowDialog.getShownDialogs().size())) {
            if (dialog instanceof AlertDialog) {
                System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle()
                        + " / " + shadowOf((AlertDialog) dialog).getMessage());
            } else {
                System.out.println("dialog: " + dialog.getClass().getName());
            }
        }
        // Example: with 2 dialogs seen before and 3 shown now, only index 2 prints and 3 is
        // stored.
        dialogsSeen = ShadowDialog.getShownDialogs().size();
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder();
        // Explicit Intents show their target class; implicit ones, such as ACTION_VIEW, show their
        // action.
        text.append(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        if (intent.getData() != null) {
            text.append(" data=").append(intent.getData());
        }
        if (intent.getFlags() != 0) {
            text.append(" flags=0x").append(Integer.toHexString(intent.getFlags()));
        }
        if (intent.getPackage() != null) {
            text.append(" package=").append(intent.getPackage());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                text.append(' ').append(key).append('=')
                        .append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            }
        }
        return text.toString();
    }
}
