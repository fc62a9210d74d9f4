// Stand-in for the Facebook SDK.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse
{
	final JSONObject _body;
	
	GraphResponse(JSONObject body)
	{
		_body = body;
	}
	
	/** The parsed body, or null when the request failed. */
	public JSONObject getJSONObject()
	{
		return _body;
	}
}
