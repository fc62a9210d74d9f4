// Stand-in for the Facebook SDK.
// The login screen is started for a result; RESULT_OK carries the token in the "access_token" extra.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager
{
	public static final int REQUEST_CODE = 64206;
	
	static final LoginManager instance = new LoginManager();
	
	public static LoginManager getInstance()
	{
		return instance;
	}
	
	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback)
	{
		callbackManager.registerCallback(REQUEST_CODE, callback, data -> new LoginResult(new AccessToken(data.getStringExtra("access_token"))));
	}
	
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions)
	{
		Intent intent = new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions));
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
