// Stand-in for the Facebook SDK.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult
{
	final AccessToken _accessToken;
	
	public LoginResult(AccessToken accessToken)
	{
		_accessToken = accessToken;
	}
	
	public AccessToken getAccessToken()
	{
		return _accessToken;
	}
}
