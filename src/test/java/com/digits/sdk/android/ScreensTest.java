/*
 * Drives the four Digits screens under Robolectric and checks their themes, titles and action
 * bars. It also checks where each Enhance call falls around the framework's lifecycle callbacks,
 * and how broadcasts and started activities pass through Enhance. Enhance logs each call under its
 * tag, and reports() reads those lines back from ShadowLog. Tests that loop over screens clear the
 * log first, so each screen's reports start empty. Broadcasts sent to the application are never
 * cleared, so the broadcast test checks them once for all screens.
 */
package com.digits.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dg.differencegames.u.hiddenobject.enchantedspring.Manifest;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(ContactsActivity.class,
            ContactsActionBarActivity.class, FailureActivity.class, FailureActionBarActivity.class);

    /**
     * setup() runs the screen through create, start and resume, so every started screen has
     * already logged three Enhance reports; with a null intent the screen sees no
     * THEME_RESOURCE_ID extra.
     */
    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** What Enhance logged, with the framework's own lifecycle callbacks logged as "super ...". */
    private static List<String> reports() {
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Enhance") || item.tag.equals("super")) {
                // The prefix keeps a framework callback such as onActivityCreated apart from
                // Enhance's onActivityCreate in one combined list.
                reports.add(item.tag.equals("super") ? "super " + item.msg : item.msg);
            }
        }
        return reports;
    }

    private static void assertScreen(Activity activity, int themeResId, int titleResId) {
        assertEquals(themeResId, activity.getThemeResId());
        // The content frame's first child is expected to be a TextView carrying the screen's title
        // string.
        TextView title = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(titleResId), title.getText().toString());
        // Only the action-bar variants have a support action bar, and it must be showing.
        if (activity instanceof ActionBarActivity) {
            assertTrue(((ActionBarActivity) activity).getSupportActionBar().isShowing());
        }
    }

    @Test
    public void contactsScreensTakeTheIntentsThemeElseTheDefault() {
        int given = android.support.v7.appcompat.R.style.Theme_AppCompat;
        for (Class<? extends Activity> screen : Arrays.asList(ContactsActivity.class, ContactsActionBarActivity.class)) {
            // With no intent the screen falls back to Digits_default; with the extra set to
            // Theme_AppCompat, that theme must be applied instead.
            assertScreen(start(screen, null), R.style.Digits_default, R.string.contacts_title);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("THEME_RESOURCE_ID", given);
            assertScreen(start(screen, intent), given, R.string.contacts_title);
        }
    }

    @Test
    public void failureScreensTakeTheDigitsTheme() {
        for (Class<? extends Activity> screen : Arrays.asList(FailureActivity.class, FailureActionBarActivity.class)) {
            // Compared against getTheme() rather than a fixed style, so this test follows whatever
            // theme Digits returns.
            assertScreen(start(screen, null), Digits.getInstance().getTheme(), R.string.failure_title);
        }
    }

    @Test
    public void everyLifecycleStepIsReportedOnItsSideOfSuper() {
        // Registered once, before the loop, so every screen's framework callbacks are logged under
        // the tag super through a dynamic proxy.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
                (Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                            // Pre, Post and SaveInstanceState callbacks are dropped so only the
                            // main lifecycle callbacks appear in the expected list.
                            if (!method.getName().matches("onActivity(Pre|Post|Save).*")) {
                                Log.i("super", method.getName());
                            }
                            return null;
                        }));
        for (Class<? extends Activity> screen : SCREENS) {
            // Clearing per screen keeps one screen's reports out of the next screen's comparison.
            ShadowLog.clear();
            String name = screen.getSimpleName();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity activity = controller.get();
            Intent pick = new Intent("pick");
            // Request code 7 with RESULT_OK, which is -1, must reach Enhance as the report
            // onActivityResult 7 -1.
            activity.startActivityForResult(pick, 7);
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
            activity.onBackPressed();
            // Back must finish the screen once Enhance has been told of it.
            assertTrue(activity.isFinishing());
            controller.pause().stop().destroy();
            // Enhance must run after super for create, start, resume and stop, and before super
            // for pause and destroy; the result and back-press reports have no super partner,
            // since no lifecycle callback matches them.
            assertEquals(Arrays.asList(
                    "super onActivityCreated", "onActivityCreate " + name,
                    "super onActivityStarted", "onActivityStart " + name,
                    "super onActivityResumed", "onActivityResume " + name,
                    "onActivityResult 7 -1", "onActivityBackPressed " + name,
                    "onActivityPause " + name, "super onActivityPaused",
                    "super onActivityStopped", "onActivityStop " + name,
                    "onActivityDestroy " + name, "super onActivityDestroyed"), reports());
        }
    }

    @Test
    public void invokeBroadcastsGoToEnhanceAndOthersAreBroadcast() {
        for (Class<? extends Activity> screen : SCREENS) {
            ShadowLog.clear();
            Activity activity = start(screen, null);
            // Only the com.fgl.INVOKE broadcast may reach Enhance; the other two must go out as
            // ordinary broadcasts.
            activity.sendBroadcast(new Intent("com.fgl.INVOKE"));
            activity.sendBroadcast(new Intent("other"));
            activity.sendBroadcast(new Intent());
            List<String> reports = reports();
            // subList(3, ...) skips the create, start and resume reports from setup, leaving only
            // what the broadcasts caused.
            assertEquals(Arrays.asList("emulateBroadcastReceive com.fgl.INVOKE"), reports.subList(3, reports.size()));
        }
        List<String> broadcast = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            broadcast.add(intent.getAction());
        }
        // The application's broadcast list is never cleared, so four screens times the two
        // non-INVOKE intents give eight entries in send order, with the empty Intent giving a null
        // action.
        assertEquals(Arrays.asList("other", null, "other", null, "other", null, "other", null), broadcast);
    }

    @Test
    public void startedActivitiesPassEnhanceFirstThenStart() {
        for (Class<? extends Activity> screen : SCREENS) {
            ShadowLog.clear();
            Activity activity = start(screen, null);
            activity.startActivity(new Intent("next"));
            // Index 3 is the first report after setup's three: Enhance must see the intent, and
            // since it returns false, the screen must still start it.
            assertEquals("interceptIntent next", reports().get(3));
            assertEquals("next", shadowOf(activity).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void c2dMessagePermissionIsBuiltOnTheAppsPackage() {
        // The permission constant must equal the running application's package name followed by
        // .permission.C2D_MESSAGE.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".permission.C2D_MESSAGE",
                Manifest.permission.C2D_MESSAGE);
    }
}
