// Stand-in for Google Analytics: hits' fields under the Measurement Protocol's names.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders
{
	public static class ScreenViewBuilder
	{
		public Map<String, String> build()
		{
			return Map.of("&t", "screenview");
		}
	}
	
	public static class EventBuilder
	{
		final HashMap<String, String> _fields = new HashMap<>(Map.of("&t", "event"));
		
		public EventBuilder setCategory(String category)
		{
			_fields.put("&ec", category);
			return this;
		}
		
		public EventBuilder setAction(String action)
		{
			_fields.put("&ea", action);
			return this;
		}
		
		public EventBuilder setLabel(String label)
		{
			_fields.put("&el", label);
			return this;
		}
		
		public EventBuilder setValue(long value)
		{
			_fields.put("&ev", Long.toString(value));
			return this;
		}
		
		public Map<String, String> build()
		{
			// Returns the builder's own map, so later setters alter built hits; the library
			// copies.
			return _fields;
		}
	}
}
