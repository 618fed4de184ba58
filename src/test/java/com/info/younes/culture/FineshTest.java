/*
 * Checks the results screen Finesh under Robolectric. A score above the stored best must become
 * the category's record and be posted to that category's leaderboard, and each of the three
 * buttons must start the right screen with the right extras. results builds Finesh from the extras
 * Jouer sends. record reads a row of records.db through the activity's own DBaseb, and message
 * reads the text shown in Rcore.
 */
package com.info.younes.culture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The results screen: the record per category, the leaderboard post and its three buttons. */
@RunWith(RobolectricTestRunner.class)
public class FineshTest {

    @Before
    public void sounds() {
        // Gives every media source a one-hour duration and no preparation delay, so MediaPlayer
        // calls made by the screens under test find info for their sources.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    private static Finesh results(String score, String catig) {
        // Sound "0" differs from the default "1", so the replay check proves the flag is forwarded
        // rather than reset.
        Intent intent = new Intent().putExtra("Score", score).putExtra("Catig", catig).putExtra("Gane", "4")
                .putExtra("Muzique", "1").putExtra("Sound", "0");
        // setup runs create, start and resume, so the record check and the board post have already
        // run when this returns.
        return Robolectric.buildActivity(Finesh.class, intent).setup().get();
    }

    private static String record(Finesh results, int row) {
        Cursor cursor = results.database.getRecord(row);
        cursor.moveToFirst();
        return cursor.getString(0);
    }

    private static String message(Finesh results) {
        return ((TextView) results.findViewById(R.id.Rcore)).getText().toString();
    }

    @Test
    public void higherScoreIsTheCategorysNewRecordAndIsPosted() {
        Finesh results = results("120", "3");
        // Category 3 is stored in row 4; rows 3 and 5 keeping "0" show only that row changed.
        assertEquals("تهانينا  رقم قياسي جديد", message(results));
        assertEquals("120", record(results, 4));
        assertEquals("0", record(results, 3));
        assertEquals("0", record(results, 5));
        // tab3 names category 3's board; its best-score extra proves 120 was submitted.
        Intent board = Games.getLeaderboardsClient(results, null)
                .getLeaderboardIntent(results.getString(R.string.tab3)).getResult();
        assertEquals(120L, board.getLongExtra(Games.EXTRA_BEST_SCORE, 0));

        // The database outlives the first activity, so the same 120 is now not above the record:
        // no message and the row stays "120".
        results = results("120", "3");
        assertEquals("", message(results));
        assertEquals("120", record(results, 4));
    }

    @Test
    public void buttonsReplayGoHomeOrShowTheScores() {
        Finesh results = results("7", "6");
        results.replayButton.performClick();
        Intent started = shadowOf(results).getNextStartedActivity();
        assertEquals(Jouer.class.getName(), started.getComponent().getClassName());
        // Category 6 is the last key, Tout, so replay starts a round of that category with the
        // incoming flags.
        assertEquals("Tout", started.getStringExtra("key"));
        assertEquals("0", started.getStringExtra("Sound"));

        // A new activity for each button, because each click leaves the screen it was made on.
        results = results("7", "6");
        results.menuButton.performClick();
        started = shadowOf(results).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());

        results = results("7", "6");
        results.scoresButton.performClick();
        started = shadowOf(results).getNextStartedActivity();
        assertEquals(ScoreO.class.getName(), started.getComponent().getClassName());
        // actv "2" marks ScoreO as opened from the results; Score, Gane and Catig travel with it
        // so its Back can rebuild this screen.
        assertEquals("2", started.getStringExtra("actv"));
        assertEquals("7", started.getStringExtra("Score"));
        assertEquals("4", started.getStringExtra("Gane"));
        assertEquals("6", started.getStringExtra("Catig"));
    }
}
