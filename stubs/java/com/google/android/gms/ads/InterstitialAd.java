// Stand-in for Google Mobile Ads.
// loadAd reports on the main thread, failed when the ad unit id is empty; a shown ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
	String     _adUnitId;
	AdListener _listener;
	boolean    _loaded;
	
	public InterstitialAd(Context context)
	{
	}
	
	public void setAdUnitId(String adUnitId)
	{
		_adUnitId = adUnitId;
	}
	
	public void setAdListener(AdListener listener)
	{
		_listener = listener;
	}
	
	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			_loaded = !_adUnitId.isEmpty();
			if(_loaded){
				_listener.onAdLoaded();
			}else{
				_listener.onAdFailedToLoad(1); // invalid request
			}
		});
	}
	
	public void show()
	{
		if(_loaded){
			_loaded = false;
			_listener.onAdClosed();
		}
	}
}
