/*
 * Links native game code to the Facebook SDK for login, friend listing and game-request invites,
 * and reports results through JavaCpp callbacks identified by long handles. setup creates one
 * shared instance and registers the login callback with a CallbackManager. onActivityResult has to
 * pass activity results to that manager, or login and invite dialogs never complete. getFriendsJNI
 * logs in first when needed and queues the friend fetch until login succeeds. The paging "next"
 * value from the last friends response is kept for getNextPageJNI.
 */
package com.rennovel.social;

import android.content.Intent;
import android.os.Bundle;

import com.rennovel.integration.JavaCpp;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookBridge
{
	enum LoginState{
		NONE,
		LOGINED,
		LOGINING
	}
	
	/**
	 * Created only once; later setup calls return the existing instance and ignore their activity
	 * argument.
	 */
	static FacebookBridge _instance;
	LoginState _loginState = LoginState.NONE;
	AppActivity _activity;
	CallbackManager _callbackManager;
	/**
	 * A login handle of 0 means no native callback is waiting; onSuccess, onError and onCancel
	 * check this before calling back.
	 */
	long _loginCallback;
	long _inviteCallback;
	long _shareCallback;
	long _likeCallback;
	long _getfriendCallback;
	/**
	 * Set from the last friends response and reset by refreshFriendJNI; empty when that response
	 * had no paging object.
	 */
	String last_next_friends_page = "";
	
	/**
	 * Runs in insertion order after a successful login and is discarded without running on error
	 * or cancel.
	 */
	ArrayList<Runnable> _loginResultTriggers = new ArrayList<>();
	
	AccessToken         _accessToken;
	
	public static final FacebookBridge setup(AppActivity activity)
	{
		if(_instance == null){
			_instance = new FacebookBridge();
			_instance._activity = activity;
			_instance._callbackManager = CallbackManager.Factory.create();
			LoginManager.getInstance().registerCallback(_instance._callbackManager, _instance._loginFacebookCallback);
		}
		
		return _instance;
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		_callbackManager.onActivityResult(requestCode, resultCode, data);
	}
	
	static public String getNextPageJNI()
	{
		return _instance.last_next_friends_page;
	}
	
	public void getFriends()
	{
		// Builds and sends the request on the UI thread; the response is handled asynchronously by
		// the wrapper.
		_instance._activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GraphRequest.Callback wrapper = new GraphRequest.Callback() {
					@Override
					public void onCompleted(GraphResponse response) {
						JSONObject result = response.getJSONObject();
						
						JSONArray data = result != null ? result.optJSONArray("data") : null;
						ArrayList<String> args = new ArrayList<>();
						if(data != null){
							for(int i =0; i < data.length(); ++i){
								try {
									JSONObject o = data.getJSONObject(i);
									// Arrays.asList reads all three fields before addAll runs, so
									// a friend missing any field adds nothing and the list stays
									// in id, name, picture URL triplets; two complete friends give
									// six strings.
									args.addAll(Arrays.asList(o.getString("id"), o.getString("name"),
											o.getJSONObject("picture").getJSONObject("data").getString("url")));
								}catch(JSONException e){
									e.printStackTrace();
								}
							}
						}
						
						// find out "next" in paging and save to last_next_friends_page
						// if "next" does not exist set empty string to last_next_friends_page
						JSONObject paging = result != null ? result.optJSONObject("paging") : null;
						if(paging != null)
						{
							// optString returns an empty string when "next" is absent, so the last
							// page also leaves this empty.
							last_next_friends_page = paging.optString("next");
						}else
						{
							last_next_friends_page = "";
						}
						// Called even when the response carries no JSON, in which case native code
						// receives an empty array.
						JavaCpp.voidVectorCallback(_getfriendCallback, args.toArray(new String[args.size()]));
					}
				};
				Bundle bun = new Bundle();
				// Asks for at most 25 friends in one response.
				bun.putInt("limit", 25);
				new GraphRequest(_accessToken, "me/invitable_friends", bun, null, wrapper).executeAsync();
			}
		});
	}
	
	public static void loginFacebookJNI(long _callback)
	{
		// Only starts from NONE; while LOGINING or LOGINED the call is ignored and its handle is
		// never stored or called.
		if (_instance._loginState == LoginState.NONE){
			_instance._loginState = LoginState.LOGINING;
			_instance._loginCallback = _callback;
			_instance._activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The result comes back through _loginFacebookCallback once onActivityResult
					// passes it to the callback manager.
					LoginManager.getInstance().logInWithReadPermissions(_instance._activity, Arrays.asList("public_profile", "user_friends"));
				}
			});
		}
	}
	
	public static void refreshFriendJNI(){
		_instance.last_next_friends_page = "";
	}
	
	public static void inviteFriendsJNI(long _callback, final String to, final int count)
	{
		// Every dialog callback reads this shared field when it fires, so it reports to the handle
		// that was stored last.
		_instance._inviteCallback = _callback;
		_instance._activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameRequestContent content = new GameRequestContent.Builder()
						.setTo(to)
						.setMessage("Cool game!").build();
				GameRequestDialog requestDialog = new GameRequestDialog(_instance._activity);

				requestDialog.registerCallback(
						_instance._callbackManager,
						new FacebookCallback<GameRequestDialog.Result>() {
							@Override
							public void onSuccess(GameRequestDialog.Result result) {
								// Success reports true, while cancel and error both report false.
								JavaCpp.booleanCallback(_instance._inviteCallback, true);
							}

							@Override
							public void onCancel() {
								JavaCpp.booleanCallback(_instance._inviteCallback, false);
							}

							@Override
							public void onError(FacebookException error) {
								JavaCpp.booleanCallback(_instance._inviteCallback, false);
							}
						});
				requestDialog.show(content);
			}
		});
	}
	
	public static void getFriendsJNI(long _callback)
	{
		_instance._getfriendCallback = _callback;

		// When not logged in, the fetch is queued and login starts with handle 0. If a login is
		// already running, loginFacebookJNI does nothing and the queued fetch runs when that login
		// succeeds.
		if(_instance._loginState == LoginState.LOGINED ){
			_instance.getFriends();
		}else{
			// fetch friends once the login has succeeded
			_instance._loginResultTriggers.add(new Runnable() {
				@Override
				public void run() {
					_instance.getFriends();
				}
			});
			loginFacebookJNI(0);
		}
	}
	
	FacebookCallback<LoginResult> _loginFacebookCallback = new FacebookCallback<LoginResult>()
	{
		@Override
		public void onSuccess(LoginResult result)
		{
			_loginState   = LoginState.LOGINED;
			// The stored token is the one getFriends sends with each Graph request.
			_accessToken = result.getAccessToken();
			if(_loginCallback != 0){
				// Success, error and cancel all pass empty key and value arrays, so native code
				// cannot tell the outcomes apart from these arguments.
				JavaCpp.voidMapCallback(_loginCallback, new String[0], new String[0]);
			}
			_loginCallback = 0;
			for(Runnable r : _loginResultTriggers){
				r.run();
			}
			_loginResultTriggers.clear();
		}
		
		@Override
		public void onError(FacebookException error)
		{
			// Returning to NONE lets a later loginFacebookJNI call try again.
			_loginState = LoginState.NONE;
			if(_loginCallback != 0){
				JavaCpp.voidMapCallback(_loginCallback, new String[0], new String[0]);
			}
			_loginCallback = 0;
			_loginResultTriggers.clear();
		}
		
		@Override
		public void onCancel()
		{
			_loginState = LoginState.NONE;
			if(_loginCallback != 0){
				JavaCpp.voidMapCallback(_loginCallback, new String[0], new String[0]);
			}
			_loginCallback = 0;
			_loginResultTriggers.clear();
		}
	};
	
}
