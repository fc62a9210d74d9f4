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
	
	public JSONObject getJSONObject()
	{
		return _body;
	}
}
