// Stand-in for Google Play Games.
package com.google.android.gms.common.api;

/** The signed-in connection to Play Games: the account's name, null while disconnected. */
public class GoogleApiClient
{
	String _accountName;
	
	public void connect(String accountName)
	{
		_accountName = accountName;
	}
	
	public void disconnect()
	{
		_accountName = null;
	}
	
	public String getAccountName()
	{
		return _accountName;
	}
}
