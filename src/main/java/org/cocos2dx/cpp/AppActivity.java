/*
 * Starts the app on top of the engine's activity. Once that activity is created, it sets up the
 * ads, Facebook, Analytics and Play Games bridges. It then forwards start, stop, resume, pause,
 * destroy and activity results to the bridges that need them. Only the ads and Facebook bridges
 * are kept as instances; Play Games is reached through static calls.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.rennovel.social.AdmobBridge;
import com.rennovel.social.FacebookBridge;
import com.rennovel.social.GoogleAnalyticsBridge;
import com.rennovel.social.GooglePlayServiceBridge;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The app's start: sets up the bridges that the native game calls and forwards the lifecycle to them. */
public class AppActivity extends Cocos2dxActivity
{
	/**
	 * Both are assigned in onCreate, and the lifecycle methods below call them without a null
	 * check, so those methods rely on onCreate having run first.
	 */
	AdmobBridge    _admobBridge;
	FacebookBridge _facebookBridge;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		_admobBridge = AdmobBridge.setup(this);
		_facebookBridge = FacebookBridge.setup(this);
		GoogleAnalyticsBridge.setUp(this);
		GooglePlayServiceBridge.setup(this);
	}
	
	public FrameLayout getMainLayout()
	{
		return mFrameLayout;
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		GooglePlayServiceBridge.onStart(this);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		GooglePlayServiceBridge.onStop();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		_admobBridge.onResume();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		_admobBridge.onPause();
	}
	
	@Override
	protected void onDestroy()
	{
		_admobBridge.onDestroy();
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to both bridges, whatever its request code.
		_facebookBridge.onActivityResult(requestCode, resultCode, data);
		GooglePlayServiceBridge.onActivityResult(requestCode, resultCode, data);
	}
}
