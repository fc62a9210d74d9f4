// Stand-in for Google Play Games.
// Scores and unlocks are logged under the tag "PlayGames" with the account.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games
{
	public static final LeaderboardsClient Leaderboards = new LeaderboardsClient();
	public static final AchievementsClient Achievements = new AchievementsClient();
	
	public static class LeaderboardsClient
	{
		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId)
		{
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
		}
		
		public void submitScore(GoogleApiClient client, String leaderboardId, long score)
		{
			// Only logs; the library submits the score to Play Games.
			Log.i("PlayGames", client.getAccountName() + " submitScore " + leaderboardId + " " + score);
		}
	}
	
	public static class AchievementsClient
	{
		public Intent getAchievementsIntent(GoogleApiClient client)
		{
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
		}
		
		public void unlock(GoogleApiClient client, String achievementId)
		{
			// Only logs; the library unlocks the achievement.
			Log.i("PlayGames", client.getAccountName() + " unlock " + achievementId);
		}
	}
}
