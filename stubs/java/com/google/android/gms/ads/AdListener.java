// Stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

/** Told of an ad's events; each does nothing unless overridden. */
public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
	
	public void onAdFailedToLoad(int errorCode)
	{
	}
	
	public void onAdClosed()
	{
	}
}
