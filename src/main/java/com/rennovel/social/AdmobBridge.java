/*
 * Shows a banner and full-screen interstitial ads for the cocos2d-x activity and gives native code
 * static JNI entry points to control them. setup must run first, because it stores the single
 * instance that the static methods dereference. init adds the banner to the activity's main layout
 * and starts the first interstitial load. The interstitial state goes from NONE to LOADING to
 * LOADED, and back to NONE when a load fails or the ad is closed; a close starts the next load.
 */
package com.rennovel.social;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.rennovel.jellyspeed.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.cpp.AppActivity;

public class AdmobBridge
{
	/**
	 * Replaced on every setup call; showFullAdsJNI and showBannerJNI use whichever instance was
	 * stored last.
	 */
	static AdmobBridge instance;
	AppActivity _activity;
	
	AdView      _banner;
	
	
	public static final AdmobBridge setup(AppActivity activity)
	{
		instance = new AdmobBridge();
		instance._activity = activity;
		instance.init();
		
		return instance;
	}
	
	void init()
	{
		_banner = new AdView(_activity);
		_banner.setAdSize(AdSize.SMART_BANNER);
		_banner.setVisibility(View.VISIBLE);
		_banner.setBackgroundColor(Color.TRANSPARENT);
		_banner.setAdUnitId(_activity.getResources().getString(R.string.ADMOB_BANNER));
		// Wraps the banner's size and pins it to the top centre of the activity's main layout.
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		// The banner request is tagged for child-directed treatment, like every interstitial
		// request sent by loadFullAds.
		_banner.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
		
		_activity.getMainLayout().addView(_banner, param);
		
		_interstitialAd = new InterstitialAd(_activity);
		_interstitialAd.setAdUnitId(_activity.getResources().getString(R.string.ADMOB_FULL));
		// The listener is attached before the first load so that onAdLoaded can move the state to
		// LOADED.
		_interstitialAd.setAdListener(_adListener);
		loadFullAds();
	}
	
	/*
	 * full ads
	 */
	InterstitialAd _interstitialAd;
	enum FullAdsState
	{
		NONE,
		LOADING,
		LOADED
	}
	
	/**
	 * Guards loading and showing so that at most one interstitial request is outstanding at a
	 * time.
	 */
	FullAdsState _fullAdsState = FullAdsState.NONE;
	AdListener   _adListener   = new AdListener() {
		@Override
		public void onAdLoaded() {
			_fullAdsState = FullAdsState.LOADED;
		}
		
		@Override
		public void onAdFailedToLoad(int errorCode) {
			_fullAdsState = FullAdsState.NONE;
		}
		
		/**
		 * Reloads the interstitial once it has been closed.
		 */
		@Override
		public void onAdClosed() {
			_fullAdsState = FullAdsState.NONE;
			loadFullAds();
		}
	};
	
	public void loadFullAds()
	{
		// Only NONE starts a request, so calls made while LOADING or LOADED do nothing; two
		// showFullAds calls before a load finishes still send one request.
		if(_fullAdsState == FullAdsState.NONE){
			_fullAdsState = FullAdsState.LOADING;
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
				}
			});
		}
	}
	
	public void showFullAds()
	{
		// The state stays LOADED after show until onAdClosed resets it; while LOADING the call
		// does nothing, and from NONE it only starts a load for a later call to show.
		if(_fullAdsState == FullAdsState.LOADED){
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					_interstitialAd.show();
				}
			});
		}else if(_fullAdsState == FullAdsState.NONE){
			loadFullAds();
		}
	}
	
	public void showBanner(final boolean visible)
	{
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// INVISIBLE hides the banner but keeps its space in the layout.
				AdmobBridge.this._banner.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
			}
		});
	}
	
	public void onResume()
	{
		_banner.resume();
	}
	
	public void onPause()
	{
		_banner.pause();
	}
	
	public void onDestroy()
	{
		_banner.destroy();
	}
	
	public static void showFullAdsJNI()
	{
		instance.showFullAds();
	}
	
	public static void showBannerJNI(boolean visible)
	{
		instance.showBanner(visible);
	}
	
}
