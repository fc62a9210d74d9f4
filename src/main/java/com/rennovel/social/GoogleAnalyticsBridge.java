/*
 * Sends Google Analytics event and screen-view hits from native code through static JNI methods.
 * setUp must run first, because it creates the shared instance and its tracker. Each send is
 * posted to the activity's UI thread.
 */
package com.rennovel.social;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsBridge {
	
	static GoogleAnalyticsBridge instance;
	Tracker _tracker;
	Activity _activity;
	
	public static void setUp(Activity activity)
	{
		// Each call replaces the instance, and the JNI methods use the latest one.
		instance = new GoogleAnalyticsBridge();
		
		instance._activity = activity;
		
		instance._tracker = GoogleAnalytics.getInstance(activity).newTracker("UA-00000000-0");
		
	}
	
	public static void sendEventJNI(final String category,
	                                final String action,
	                                final String label,
									final long value)
	{
		instance._activity.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				// Label and value are sent exactly as passed in, with no checks.
				instance._tracker.send(new HitBuilders.EventBuilder()
						                       .setCategory(category)
						                       .setAction(action)
						                       .setLabel(label)
						                       .setValue(value)
						                       .build());
			}
		});
	}
	
	public static void sendScreenNameJNI(final String screenName) {
		instance._activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The screen name stays set on the tracker, so hits sent later carry it as well.
				instance._tracker.setScreenName(screenName);
				instance._tracker.send(new HitBuilders.ScreenViewBuilder().build());
			}
		});
	}
}
