// Stand-in for the Facebook SDK.
// executeAsync GETs the path from the server that "facebook.graph.url" names; the callback gets the
// parsed body, null on failure.
package com.facebook;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class GraphRequest
{
	public interface Callback
	{
		void onCompleted(GraphResponse response);
	}
	
	final AccessToken _accessToken;
	final String      _graphPath;
	final Bundle      _parameters;
	final Callback    _callback;
	
	/**
	 * The httpMethod argument is ignored here and every request is a GET, while the SDK's
	 * GraphRequest sends with the method it is given.
	 */
	public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback)
	{
		_accessToken = accessToken;
		_graphPath = graphPath;
		_parameters = parameters;
		_callback = callback;
	}
	
	public void executeAsync()
	{
		new Thread(() -> {
			JSONObject body = execute();
			new Handler(Looper.getMainLooper()).post(() -> _callback.onCompleted(new GraphResponse(body)));
		}).start();
	}
	
	JSONObject execute()
	{
		try {
			Uri.Builder uri = Uri.parse(System.getProperty("facebook.graph.url") + "/" + _graphPath).buildUpon();
			for(String key : _parameters.keySet()){
				uri.appendQueryParameter(key, String.valueOf(_parameters.get(key)));
			}
			if(_accessToken != null){
				uri.appendQueryParameter("access_token", _accessToken.getToken());
			}
			try(InputStream in = new URL(uri.build().toString()).openStream()){
				return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
		}catch(Exception e){
			return null;
		}
	}
}
