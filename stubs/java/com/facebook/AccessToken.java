// Stand-in for the Facebook SDK.
package com.facebook;

public class AccessToken
{
	final String _token;
	
	public AccessToken(String token)
	{
		_token = token;
	}
	
	public String getToken()
	{
		return _token;
	}
}
