/*
 * Gives the contacts screens one shared setup step: the activity passed in is kept, and init()
 * gives it the contacts layout as content.
 */
package com.digits.sdk.android;

import android.app.Activity;

/**
 * Sets up the contacts screen for ContactsActivity and ContactsActionBarActivity.
 */
class ContactsActivityDelegateImpl {

    private final Activity activity;

    ContactsActivityDelegateImpl(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        activity.setContentView(R.layout.contacts_activity);
    }
}
