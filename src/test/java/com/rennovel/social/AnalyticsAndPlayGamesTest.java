/*
 * Drives the Analytics and Play Games bridges through a full AppActivity start and reads their
 * effects from the stubs' logs and from the screens the activity starts. Sign-in goes through the
 * account picker that GameHelper opens on start when no Google account exists yet. The helper
 * below adds an account only after that, then answers the picker with the given result.
 */
package com.rennovel.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndPlayGamesTest
{
	ActivityController<AppActivity> _app = Robolectric.buildActivity(AppActivity.class);
	
	/** Answers the account picker that sign-in opens at the start. */
	ShadowActivity startAndPickAccount(int resultCode)
	{
		ShadowActivity activity = shadowOf(_app.setup().get());
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("player@example.com", "com.google"));
		// The answer reaches the bridges through AppActivity's onActivityResult and carries the
		// picked account's name for the connection.
		activity.receiveResult(activity.getNextStartedActivityForResult().intent, resultCode, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));
		return activity;
	}
	
	@Test
	public void screenNameRidesOnLaterHits()
	{
		_app.setup();
		GoogleAnalyticsBridge.sendScreenNameJNI("Menu");
		GoogleAnalyticsBridge.sendEventJNI("game", "start", "level1", 3);
		
		// Fields print in key order because the Tracker stub merges them into a TreeMap. The
		// screen name set first stays on the tracker, so it also appears in the later event hit.
		assertEquals("{&cd=Menu, &t=screenview, &tid=UA-00000000-0}", ShadowLog.getLogsForTag("Analytics").get(0).msg);
		assertEquals("{&cd=Menu, &ea=start, &ec=game, &el=level1, &ev=3, &t=event, &tid=UA-00000000-0}", ShadowLog.getLogsForTag("Analytics").get(1).msg);
	}
	
	@Test
	public void signedInPlayerReachesBoardsAndAchievements()
	{
		ShadowActivity activity = startAndPickAccount(Activity.RESULT_OK);
		assertTrue(GooglePlayServiceBridge.isGPGSupported());
		
		GooglePlayServiceBridge.openLeaderboard(0);
		GooglePlayServiceBridge.openLeaderboardUI();
		ShadowActivity.IntentForResult board = activity.getNextStartedActivityForResult();
		// Selecting index 0 and then opening the UI starts the leaderboard screen with request
		// code 2 and that entry's id.
		assertEquals("2 YOUR_LEADERBOARD_ID", board.requestCode + " " + board.intent.getStringExtra("leaderboardId"));
		GooglePlayServiceBridge.submitScoreToLeaderboard(120);
		GooglePlayServiceBridge.showAchievements();
		assertEquals(5, activity.getNextStartedActivityForResult().requestCode);
		GooglePlayServiceBridge.openAchievement(0);
		GooglePlayServiceBridge.updateAchievement(100);
		
		assertEquals("player@example.com submitScore YOUR_LEADERBOARD_ID 120", ShadowLog.getLogsForTag("PlayGames").get(0).msg);
		assertEquals("player@example.com unlock YOUR_ACHIEVEMENT_ID", ShadowLog.getLogsForTag("PlayGames").get(1).msg);
	}
	
	@Test
	public void failedSignInIsNotRetriedAndCallsDoNothing()
	{
		startAndPickAccount(Activity.RESULT_CANCELED);
		// The restart runs onStart again with an account now present, so the still unsupported
		// state shows that no new sign-in was tried after the one canceled pick.
		_app.pause().stop().start();
		assertFalse(GooglePlayServiceBridge.isGPGSupported());
		
		GooglePlayServiceBridge.openLeaderboardUI();
		GooglePlayServiceBridge.submitScoreToLeaderboard(120);
		GooglePlayServiceBridge.showAchievements();
		GooglePlayServiceBridge.updateAchievement(100);
		assertNull(shadowOf(_app.get()).getNextStartedActivityForResult());
		assertTrue(ShadowLog.getLogsForTag("PlayGames").isEmpty());
	}
}
