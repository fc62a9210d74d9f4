// Stand-in for Google Play Games: the connection, with the signed-in account's name.
package com.google.android.gms.common.api;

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
