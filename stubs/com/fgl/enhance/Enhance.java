// Stand-in for the Enhance ad and monetization SDK, which no registry here serves: each call
// only logs one line under the tag "Enhance", so the app's screens run and their reports show.
package com.fgl.enhance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Enhance {

    private static void log(String name, String detail) {
        Log.i("Enhance", name + " " + detail);
    }

    private static String nameOf(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        log("onActivityCreate", nameOf(activity));
    }

    public static void onActivityStart(Activity activity) {
        log("onActivityStart", nameOf(activity));
    }

    public static void onActivityStop(Activity activity) {
        log("onActivityStop", nameOf(activity));
    }

    public static void onActivityPause(Activity activity) {
        log("onActivityPause", nameOf(activity));
    }

    public static void onActivityResume(Activity activity) {
        log("onActivityResume", nameOf(activity));
    }

    public static void onActivityDestroy(Activity activity) {
        log("onActivityDestroy", nameOf(activity));
    }

    public static void onActivityBackPressed(Activity activity) {
        log("onActivityBackPressed", nameOf(activity));
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode + " " + resultCode);
    }

    public static void emulateBroadcastReceive(Activity activity, Intent intent) {
        log("emulateBroadcastReceive", intent.getAction());
    }

    /** Takes no intent: the caller goes on to start it. */
    public static boolean interceptIntent(Activity activity, Intent intent) {
        log("interceptIntent", intent.getAction());
        return false;
    }
}
