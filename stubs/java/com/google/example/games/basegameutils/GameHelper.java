// Stand-in for GameHelper, Play Games sample code (not a package).
// onStart signs in with the device's Google account, or else opens the account picker, while fewer
// than the maximum attempts have failed.
package com.google.example.games.basegameutils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper
{
	public static final int CLIENT_GAMES = 1;
	static final int RC_RESOLVE = 9001;
	
	public interface GameHelperListener
	{
		void onSignInFailed();
		
		void onSignInSucceeded();
	}
	
	final GoogleApiClient _apiClient = new GoogleApiClient();
	GameHelperListener _listener;
	int _maxAutoSignInAttempts = 3;
	int _failedSignInAttempts;
	boolean _expectingResolution;
	
	/**
	 * This stub ignores both arguments, while the sample's GameHelper keeps the activity and
	 * builds its client for the requested APIs.
	 */
	public GameHelper(Activity activity, int clientsToUse)
	{
	}
	
	public void setup(GameHelperListener listener)
	{
		_listener = listener;
	}
	
	public void setMaxAutoSignInAttempts(int max)
	{
		_maxAutoSignInAttempts = max;
	}
	
	public GoogleApiClient getApiClient()
	{
		return _apiClient;
	}
	
	public void onStart(Activity activity)
	{
		if(_expectingResolution || _failedSignInAttempts >= _maxAutoSignInAttempts){
			return;
		}
		Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
		if(accounts.length > 0){
			_apiClient.connect(accounts[0].name);
			_listener.onSignInSucceeded();
		}else{
			_expectingResolution = true;
			activity.startActivityForResult(AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null), RC_RESOLVE);
		}
	}
	
	public void onActivityResult(int requestCode, int responseCode, Intent intent)
	{
		if(requestCode != RC_RESOLVE){
			return;
		}
		_expectingResolution = false;
		if(responseCode == Activity.RESULT_OK){
			_apiClient.connect(intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
			_listener.onSignInSucceeded();
		}else{
			++_failedSignInAttempts;
			_listener.onSignInFailed();
		}
	}
	
	public void onStop()
	{
		_apiClient.disconnect();
	}
}
