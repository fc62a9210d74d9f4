// Stand-in for Google Analytics.
// send logs the hit, with the tracker's fields, under the tag "Analytics".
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
