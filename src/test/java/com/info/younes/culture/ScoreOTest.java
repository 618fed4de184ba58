/*
 * Checks the leaderboards screen ScoreO under Robolectric for both ways in: from home with actv
 * "1", and from the results with actv "2" plus score, Gane and category. openedBoard takes the
 * next activity started for a result, checks its request code 9004 and returns the board id from
 * the Games extra. Tests compare that id with the category's tabN string. Further tests cover Back
 * by actv, music staying off after pause and resume, and the message for a cancelled result.
 */
package com.info.younes.culture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The leaderboards screen, opened from home (actv "1") or from the results (actv "2"). */
@RunWith(RobolectricTestRunner.class)
public class ScoreOTest {

    @Before
    public void sounds() {
        // Media sources get a one-hour duration and no preparation delay, so the screen's music
        // has info to play from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    private static ScoreO scores(String actv) {
        Intent intent = new Intent().putExtra("actv", actv).putExtra("Muzique", "1").putExtra("Sound", "1");
        if (actv.equals("2")) {
            // Score 9, Gane 2 and category 5 come along only from the results, as Finesh sends
            // them.
            intent.putExtra("Score", "9").putExtra("Gane", "2").putExtra("Catig", "5");
        }
        return Robolectric.buildActivity(ScoreO.class, intent).setup().get();
    }

    private static String openedBoard(Activity activity) {
        // Taking the next started activity also removes it, so each call sees a new board.
        ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9004, board.requestCode);
        return board.intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID);
    }

    @Test
    public void tappedRowOpensThatCategorysBoard() {
        ScoreO scores = scores("1");
        // Row 4 opens board tab4: the row index is the category code.
        shadowOf((ListView) scores.findViewById(R.id.listC)).performItemClick(4);
        assertEquals(scores.getString(R.string.tab4), openedBoard(scores));
    }

    @Test
    public void fromTheResultsTheIncomingCategorysBoardOpensAtOnce() {
        ScoreO scores = scores("2");
        // From the results, category 5's board tab5 opens during setup, with no tap.
        assertEquals(scores.getString(R.string.tab5), openedBoard(scores));
    }

    @Test
    public void backGoesHomeOrToTheResultsByActv() {
        ScoreO scores = scores("1");
        scores.onBackPressed();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(scores).getNextStartedActivity().getComponent().getClassName());

        scores = scores("2");
        // Opening a board first shows that the incoming results extras survive until Back.
        shadowOf((ListView) scores.findViewById(R.id.listC)).performItemClick(0);
        scores.onBackPressed();
        Intent started = shadowOf(scores).getNextStartedActivity();
        assertEquals(Finesh.class.getName(), started.getComponent().getClassName());
        // Finesh is rebuilt from the same Score, Gane and Catig it sent.
        assertEquals("5", started.getStringExtra("Catig"));
        assertEquals("9", started.getStringExtra("Score"));
        assertEquals("2", started.getStringExtra("Gane"));
    }

    @Test
    public void musicSwitchedOffStaysOff() {
        Intent intent = new Intent().putExtra("actv", "1").putExtra("Muzique", "0").putExtra("Sound", "1");
        // Pause then resume must not restart music that arrived switched off.
        ScoreO scores = Robolectric.buildActivity(ScoreO.class, intent).setup().pause().resume().get();
        assertFalse(scores.ourSong.isPlaying());
    }

    @Test
    public void cancelledSignInShowsTheGenericError() {
        ScoreO scores = scores("1");
        // Request code 9001 with a cancelled result and no data must show the signin_other_error
        // text in a dialog.
        scores.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        assertEquals(scores.getString(R.string.signin_other_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
