/*
 * Checks, under Robolectric, the ad bridge of a fully set-up activity: the banner's placement, ad
 * unit and visibility toggle, and the interstitial's load states. Tests reach the bridge through
 * its static instance and drive it only through the static JNI entry points.
 */
package com.rennovel.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.rennovel.jellyspeed.R;
import com.rennovel.social.AdmobBridge.FullAdsState;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobBridgeTest
{
	AppActivity _activity;
	AdmobBridge _bridge;
	
	@Before
	public void setUp()
	{
		// setup() takes the activity through its lifecycle up to resume before the bridge instance
		// is read.
		_activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		_bridge = AdmobBridge.instance;
	}
	
	@Test
	public void bannerSitsAtTopCentreAndHides()
	{
		assertSame(_activity.getMainLayout(), _bridge._banner.getParent());
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams)_bridge._banner.getLayoutParams()).gravity);
		assertEquals(_activity.getString(R.string.ADMOB_BANNER), _bridge._banner.getAdUnitId());
		AdmobBridge.showBannerJNI(false);
		assertEquals(View.INVISIBLE, _bridge._banner.getVisibility());
		AdmobBridge.showBannerJNI(true);
		assertEquals(View.VISIBLE, _bridge._banner.getVisibility());
	}
	
	@Test
	public void interstitialReloadsAfterShowAndAfterAFailedLoad()
	{
		assertEquals(FullAdsState.LOADED, _bridge._fullAdsState);
		// A blank ad unit id makes the next load fail, so the state ends at NONE.
		_bridge._interstitialAd.setAdUnitId("");
		AdmobBridge.showFullAdsJNI();
		assertEquals(FullAdsState.LOADING, _bridge._fullAdsState);
		// Idling the main looper runs the queued load callbacks; until then the state stays
		// LOADING.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(FullAdsState.NONE, _bridge._fullAdsState);
		_bridge._interstitialAd.setAdUnitId(_activity.getString(R.string.ADMOB_FULL));
		AdmobBridge.showFullAdsJNI();
		assertEquals(FullAdsState.LOADING, _bridge._fullAdsState);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(FullAdsState.LOADED, _bridge._fullAdsState);
	}
}
