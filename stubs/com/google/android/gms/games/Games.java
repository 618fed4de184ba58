// Stand-in for the Play Games leaderboards server: it keeps in memory the best score submitted to
// each leaderboard id, and the leaderboard screen's intent carries the id and that best score.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class Games {
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
    public static final String EXTRA_BEST_SCORE = "bestScore";

    private static final Map<String, Long> bestScores = new HashMap<>();

    /**
     * The account is ignored here, while Play Games ties the client to that player.
     */
    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient();
    }

    public static class LeaderboardsClient {

        public void submitScore(String leaderboardId, long score) {
            bestScores.merge(leaderboardId, score, Math::max);
        }

        public Task<Intent> getLeaderboardIntent(String leaderboardId) {
            return new Task<>(new Intent()
                    .putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
                    .putExtra(EXTRA_BEST_SCORE, bestScores.getOrDefault(leaderboardId, 0L)));
        }
    }
}
