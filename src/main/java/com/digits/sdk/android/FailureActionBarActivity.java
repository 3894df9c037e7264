/*
 * Shows a failure screen on the support-library ActionBarActivity base. Unlike the contacts
 * activities, it takes its theme from the Digits singleton rather than from the intent. It then
 * passes setup to a FailureActivityDelegateImpl. Every lifecycle callback, back press and activity
 * result also calls a static Enhance hook, and broadcasts and activity launches go through
 * Enhance, which may consume them.
 */
package com.digits.sdk.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.fgl.enhance.injection.tools.Inject;
import com.fgl.enhance.injection.tools.InjectionMethod;
import com.fgl.enhance.injection.tools.InjectionUtils;
import com.fgl.enhance.injection.tools.InsertionLocation;

public class FailureActionBarActivity extends ActionBarActivity {

    /**
     * Null until onCreate creates it with this activity as its host.
     */
    FailureActivityDelegateImpl delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme id comes from Digits.getInstance(), so that instance must be available before
        // this activity is created.
        final int themeResId = Digits.getInstance().getTheme();
        // setTheme is called before super.onCreate so no view is inflated under a different theme.
        setTheme(themeResId);
        super.onCreate(savedInstanceState);
		com.fgl.enhance.Enhance.onActivityCreate(this, savedInstanceState);

		// Setup is delegated only after the base class and Enhance have completed onCreate.
		delegate = new FailureActivityDelegateImpl(this);
        delegate.init();
    }
    
    /* Injected Lifecycle Listeners */
    
    @Override
    @Inject(insertion = InsertionLocation.AFTER_SUPER, method = InjectionMethod.INSERT_OR_APPEND)
	protected void onStart() {
		super.onStart();
		InjectionUtils.START_INJECTION();
		com.fgl.enhance.Enhance.onActivityStart(this);
		InjectionUtils.END_INJECTION();
	}

	@Override
	@Inject(insertion = InsertionLocation.AFTER_SUPER, method = InjectionMethod.INSERT_OR_APPEND)
	protected void onStop() {
		super.onStop();
		InjectionUtils.START_INJECTION();
		com.fgl.enhance.Enhance.onActivityStop(this);
		InjectionUtils.END_INJECTION();
	}

	@Override
	@Inject(insertion = InsertionLocation.START_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	protected void onPause() {
		InjectionUtils.START_INJECTION();
		com.fgl.enhance.Enhance.onActivityPause(this);
		InjectionUtils.END_INJECTION();
		super.onPause();
	}

	@Override
	@Inject(insertion = InsertionLocation.END_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	protected void onResume() {
		// onResume calls its hook after super, matching END_OF_METHOD, so Enhance sees a resumed
		// activity.
		super.onResume();
		InjectionUtils.START_INJECTION();
		com.fgl.enhance.Enhance.onActivityResume(this);
		InjectionUtils.END_INJECTION();
	}

	@Override
	@Inject(insertion = InsertionLocation.START_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	protected void onDestroy() {
		InjectionUtils.START_INJECTION();
		com.fgl.enhance.Enhance.onActivityDestroy(this);
		InjectionUtils.END_INJECTION();
		super.onDestroy();
	}

	@Override
	@Inject(insertion = InsertionLocation.START_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	public void onBackPressed() {
		InjectionUtils.START_INJECTION();
		com.fgl.enhance.Enhance.onActivityBackPressed(this);
		InjectionUtils.END_INJECTION();
		super.onBackPressed();
	}

	@Override
	@Inject(insertion = InsertionLocation.START_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		InjectionUtils.START_INJECTION();
		com.fgl.enhance.Enhance.onActivityResult(this, requestCode, resultCode, data);
		InjectionUtils.END_INJECTION();
		super.onActivityResult(requestCode, resultCode, data);
	}
    
	@Override
	@Inject(insertion=InsertionLocation.START_OF_METHOD, method=InjectionMethod.INSERT_OR_APPEND)	
	public void sendBroadcast(Intent intent) {
		InjectionUtils.START_INJECTION();
		// Only the exact action "com.fgl.INVOKE" is diverted to Enhance; a null or different
		// action falls through to the system broadcast.
		if ("com.fgl.INVOKE".equals(intent.getAction())) {
			com.fgl.enhance.Enhance.emulateBroadcastReceive(this, intent);
		} else {
			InjectionUtils.END_INJECTION();
			super.sendBroadcast(intent);		
		}
	}
	
	@Override
	@Inject(insertion=InsertionLocation.START_OF_METHOD, method=InjectionMethod.INSERT_OR_APPEND)
	public void startActivity(Intent intent) {
		InjectionUtils.START_INJECTION();
		// When Enhance reports it handled the intent, the real launch through super is skipped.
		if (com.fgl.enhance.Enhance.interceptIntent(this, intent))	{
			// Do Nothing
		} else {
			InjectionUtils.END_INJECTION();
			super.startActivity(intent);
		}
	}
}
