// Stand-in for the Facebook SDK.
// The request dialog is started for a result, with the request's "to" and "message" as extras.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

public class GameRequestDialog
{
	public static final int REQUEST_CODE = 64213;
	
	public static class Result
	{
	}
	
	final Activity _activity;
	
	public GameRequestDialog(Activity activity)
	{
		_activity = activity;
	}
	
	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback)
	{
		callbackManager.registerCallback(REQUEST_CODE, callback, data -> new Result());
	}
	
	public void show(GameRequestContent content)
	{
		Intent intent = new Intent("com.facebook.GAME_REQUEST").putExtra("to", content.getTo()).putExtra("message", content.getMessage());
		_activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
