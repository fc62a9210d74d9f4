// Stand-in for GameHelper, Play Games sample code (not a package).
// onStart signs in automatically while fewer than the maximum attempts have failed, with the
// device's Google account.
package com.google.example.games.basegameutils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper
{
	public static final int CLIENT_GAMES = 1;
	
	public interface GameHelperListener
	{
		void onSignInFailed();
		
		void onSignInSucceeded();
	}
	
	final GoogleApiClient _apiClient = new GoogleApiClient();
	GameHelperListener _listener;
	int _maxAutoSignInAttempts = 3;
	int _failedSignInAttempts;
	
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
		if(_failedSignInAttempts >= _maxAutoSignInAttempts){
			return;
		}
		Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
		if(accounts.length > 0){
			_apiClient.connect(accounts[0].name);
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
