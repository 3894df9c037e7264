/*
 * Gives the failure screens one shared setup step: the activity passed in is kept, and init()
 * gives it the failure layout as content.
 */
package com.digits.sdk.android;

import android.app.Activity;

/**
 * Sets up the failure screen for FailureActivity and FailureActionBarActivity.
 */
class FailureActivityDelegateImpl {

    private final Activity activity;

    FailureActivityDelegateImpl(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        activity.setContentView(R.layout.failure_activity);
    }
}
