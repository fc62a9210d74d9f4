/*
 * Wraps Google Play Games sign-in, leaderboards and achievements in static methods called from
 * native code. setup creates a GameHelper with this class as listener and fills the ID tables. The
 * sign-in callbacks set gpgAvailable, and it gates the leaderboard, score and achievement calls,
 * so those do nothing until sign-in succeeds. Leaderboard and achievement actions use an index,
 * first chosen by openLeaderboard or openAchievement, into leaderboardIDs or achievementIDs.
 */
package com.rennovel.social;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import org.cocos2dx.cpp.AppActivity;

public class GooglePlayServiceBridge implements GameHelper.GameHelperListener {


	static GooglePlayServiceBridge _instance;
	static GameHelper _gameHelper;
	static AppActivity currentContext;
	static boolean gpgAvailable;
	/**
	 * Indexes into leaderboardIDs and achievementIDs; as static ints both start at 0, the first
	 * entry.
	 */
	static int currentID;
	static int currentAchievementID;

	static String[] leaderboardIDs;

	static String[] achievementIDs;

	public static void setup(AppActivity activity) {

		_instance = new GooglePlayServiceBridge();
		currentContext = activity;
		_gameHelper = new GameHelper(activity, GameHelper.CLIENT_GAMES);
		_gameHelper.setup(_instance);

		_gameHelper.setMaxAutoSignInAttempts(1);

		leaderboardIDs = new String[]{"YOUR_LEADERBOARD_ID"};

		achievementIDs = new String[]{
				"YOUR_ACHIEVEMENT_ID"
		};
	}

	/**
	 * onStart, onStop and onActivityResult must be forwarded from the activity.
	 */
	public static void onStart(Activity activity)
	{
		_gameHelper.onStart(activity);
	}
	public static void onStop()
	{
		_gameHelper.onStop();
	}
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		_gameHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSignInSucceeded() {
		gpgAvailable = true;
	}

	@Override
	public void onSignInFailed() {
		gpgAvailable = false;
	}

	/**
	 * Only selects the board; openLeaderboardUI and submitScoreToLeaderboard read the index later.
	 */
	public static void openLeaderboard(int leaderboardID) {

		currentID = leaderboardID;
	}

	public static void openLeaderboardUI() {

		if (gpgAvailable) {
			currentContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// Request code 2; the result returns to the activity's onActivityResult.
					currentContext.startActivityForResult(
							Games.Leaderboards.getLeaderboardIntent(_gameHelper.getApiClient(),
									leaderboardIDs[currentID]),2);
				}
			});
		}

	}
	public static boolean isGPGSupported() {
		return gpgAvailable;
	}
	public static void submitScoreToLeaderboard(final int score) {
		if (gpgAvailable) {

			currentContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Games.Leaderboards.submitScore(_gameHelper.getApiClient(),
							leaderboardIDs[currentID],
							score);

				}
			});
		}

	}

	public static void showAchievements() {
		if (gpgAvailable) {

			currentContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Request code 5, which distinguishes the achievements screen from the
					// leaderboard screen's 2.
					currentContext.startActivityForResult(Games.Achievements.getAchievementsIntent(_gameHelper.getApiClient()),5);

				}
			});
		}
	}
	public static void openAchievement(int achievementID){

		currentAchievementID = achievementID;
	}
	public static void updateAchievement(int percentage) {

		if(gpgAvailable){
			// Unlocks the achievement chosen by openAchievement, called on the current thread
			// rather than posted to the UI thread.
			Games.Achievements.unlock(_gameHelper.getApiClient(),
					achievementIDs[currentAchievementID]);

		}


	}
}
