/*
 * Builds AppActivity through a full start and checks that an ad banner is the first child of its
 * main layout.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
	@Test
	public void startSetsUpTheBridges()
	{
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertTrue(activity.getMainLayout().getChildAt(0) instanceof AdView);
	}
}
