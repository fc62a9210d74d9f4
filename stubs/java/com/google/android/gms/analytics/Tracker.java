// Stand-in for Google Analytics.
// send merges the tracker's fields (tracking id, screen name) with the hit's and hands the hit to the
// collection stand-in: android.util.Log under the tag "Analytics".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker
{
	final TreeMap<String, String> _fields = new TreeMap<>();
	
	Tracker(String trackingId)
	{
		_fields.put("&tid", trackingId);
	}
	
	public void setScreenName(String screenName)
	{
		_fields.put("&cd", screenName);
	}
	
	public void send(Map<String, String> hit)
	{
		TreeMap<String, String> merged = new TreeMap<>(_fields);
		merged.putAll(hit);
		Log.i("Analytics", merged.toString());
	}
}
