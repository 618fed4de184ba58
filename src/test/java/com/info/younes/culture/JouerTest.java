/*
 * Plays rounds of Jouer under Robolectric with the main looper's clock moved by hand, so the
 * question timer, the pause after each answer and posted ad callbacks run only inside idle.
 * Helpers read the four answer buttons, pick the right one or a wrong one by comparing with n[5],
 * parse the question id from its text and count buttons emptied by help. The tests cover each
 * category's id block, scoring by seconds shown, three lives, the joker and the rewarded video,
 * the menu toggles, play without a network, and Back.
 */
package com.info.younes.culture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** A round: questions, answers, lives, help, the menu and Back. */
@RunWith(RobolectricTestRunner.class)
public class JouerTest {

    @Before
    public void sounds() {
        // Media sources get a one-hour duration and no preparation delay, so the round's music and
        // sounds have info to play from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    private static Jouer round(String key) {
        // Both flags on, so the round starts with music and sound playing.
        Intent intent = new Intent().putExtra("key", key).putExtra("Muzique", "1").putExtra("Sound", "1");
        return Robolectric.buildActivity(Jouer.class, intent).setup().get();
    }

    private static void idle(long millis) {
        // Time on the paused main looper moves only here; tasks due within the given span run in
        // time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<Button> answers(Jouer round) {
        return Arrays.asList(round.R1, round.R2, round.R3, round.R4);
    }

    private static Button answer(Jouer round, boolean right) {
        for (Button button : answers(round)) {
            // n[5] holds the right answer's text, so with right false the first button whose text
            // differs is returned.
            if (button.getText().toString().equals(round.n[5]) == right) {
                return button;
            }
        }
        // Reached only if no button matches, e.g. when two buttons carry the right text and right
        // is false.
        throw new AssertionError("no such answer");
    }

    private static int questionId(Jouer round) {
        // The question text must hold the id as its only digits: "Q 215?" gives 215, but "Q 2 of
        // 215" would give 2215.
        return Integer.parseInt(round.question.getText().toString().replaceAll("\\D", ""));
    }

    private static int cleared(Jouer round) {
        int cleared = 0;
        for (Button button : answers(round)) {
            // Help leaves a button both empty and not clickable; a button with only one of the two
            // is not counted.
            if (button.getText().length() == 0 && !button.isClickable()) {
                cleared++;
            }
        }
        return cleared;
    }

    @Test
    public void roundShowsAQuestionOfItsBlockWithTheRowsOptions() {
        Jouer round = round("Sport");
        int id = questionId(round);
        // Sport questions are rows 194 to 283 of the bank.
        assertTrue(id >= 194 && id <= 283);
        List<String> shown = new ArrayList<>();
        for (Button button : answers(round)) {
            shown.add(button.getText().toString());
        }
        // Each row's options end in that row's id, so this shows the buttons came from the
        // question's own row; comparing sets ignores their shuffled order.
        assertEquals(new HashSet<>(Arrays.asList("الجواب أ " + id, "الجواب ب " + id, "الجواب ج " + id,
                "الجواب د " + id)), new HashSet<>(shown));
        // The right answer must be one of the four shown, or no click could score.
        assertTrue(shown.contains(round.n[5]));
    }

    @Test
    public void eachCategoryDrawsFromItsOwnBlock() {
        String[] keys = {"Islamique", "Informatique", "Sport", "ST", "SVG", "Hist", "Tout"};
        // Inclusive id ranges in key order; Tout spans the whole bank, rows 1 to 573.
        int[][] blocks = {{1, 100}, {101, 193}, {194, 283}, {284, 383}, {384, 483}, {484, 573}, {1, 573}};
        for (int c = 0; c < keys.length; c++) {
            Jouer round = round(keys[c]);
            // Sixty draws per category make a stray id likely to show if the ranges were off.
            for (int q = 0; q < 60; q++) {
                int id = questionId(round);
                assertTrue(keys[c] + " drew " + id, id >= blocks[c][0] && id <= blocks[c][1]);
                // Catig is the key's index, the same order as LCategorie's rows.
                assertEquals(c, round.Catig);
                // Draws the next question directly, without answering or waiting for the timer.
                round.loadQuestion();
            }
        }
    }

    @Test
    public void rightAnswerAddsTheSecondsShown() {
        Jouer round = round("Hist");
        // Three seconds of clock pass, so the counter has dropped below its start and a right
        // answer cannot earn a full 30.
        idle(3000);
        int shown = Integer.parseInt(round.seconds.getText().toString());
        assertTrue(shown < 30);
        answer(round, true).performClick();
        // Waits out the pause after an answer; every click in these tests is followed by 2600 ms.
        idle(2600);
        // RT then shows the seconds that were on the counter at the click: 27 shown would add 27.
        assertEquals(Integer.toString(shown), round.RT.getText().toString());
        // Gane counts right answers: one so far.
        assertEquals(1, round.Gane);
    }

    @Test
    public void missesAndTimeoutsCostLivesAndTheThirdEndsTheRound() {
        Jouer round = round("ST");
        answer(round, true).performClick();
        idle(2600);
        answer(round, false).performClick();
        idle(2600);
        // One right and one wrong answer leave two lives.
        assertEquals("X 2", round.TVies.getText().toString());
        // Thirty-one seconds with no answer let the timer run out, which costs a life like a wrong
        // answer.
        idle(31000);
        assertEquals("X 1", round.TVies.getText().toString());
        // The third lost life ends the round and starts Finesh.
        answer(round, false).performClick();
        idle(2600);
        Intent results = shadowOf(round).getNextStartedActivity();
        assertEquals(Finesh.class.getName(), results.getComponent().getClassName());
        assertEquals(Integer.toString(round.Score), results.getStringExtra("Score"));
        // ST is key index 3, so the results get category "3" and one right answer.
        assertEquals("3", results.getStringExtra("Catig"));
        assertEquals("1", results.getStringExtra("Gane"));
        assertTrue(round.isFinishing());
    }

    @Test
    public void helpClearsTwoWrongAnswersAndSpendsTheJoker() {
        Jouer round = round("SVG");
        round.BAide.performClick();
        assertEquals(2, cleared(round));
        // The fallback 1 would make this fail if the joker count had never been written as 0.
        assertEquals(0, round.sharedPref.getInt("jokerc", 1));
    }

    @Test
    public void withoutJokerTheVideosRewardClearsTwo() {
        // Spends the joker before the round starts; commit writes at once so the round reads 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("culteapp", Context.MODE_PRIVATE)
                .edit().putInt("jokerc", 0).commit();
        Jouer round = round("SVG");
        round.BAide.performClick();
        // Without a joker help clears nothing at first and offers a rewarded video in a dialog
        // instead.
        assertEquals(0, cleared(round));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button takes the video; RewardedVideoAd's show reports opened, reward and
        // closed within the call, and idle(0) runs anything posted after.
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(2, cleared(round));
        assertEquals(0, round.sharedPref.getInt("jokerc", 1));
    }

    @Test
    public void menuItemsSwitchMusicAndSound() {
        Jouer round = round("Tout");
        // RoboMenu lets the test create and select items without a real action bar.
        RoboMenu menu = new RoboMenu(round);
        round.onCreateOptionsMenu(menu);
        round.onOptionsItemSelected(menu.findItem(R.id.mzk));
        round.onOptionsItemSelected(menu.findItem(R.id.snd));
        assertEquals("0", round.muzique);
        assertEquals("0", round.sound);
        // Icon checks: mod4 shows music off, va shows sound off, and mm shows music on again.
        assertEquals(R.drawable.mod4, shadowOf(menu.findItem(R.id.mzk).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.va, shadowOf(menu.findItem(R.id.snd).getIcon()).getCreatedFromResId());
        round.onOptionsItemSelected(menu.findItem(R.id.mzk));
        assertEquals("1", round.muzique);
        // Switching music back on must restart the player.
        assertTrue(round.mediaPlayer.isPlaying());
        assertEquals(R.drawable.mm, shadowOf(menu.findItem(R.id.mzk).getIcon()).getCreatedFromResId());
    }

    @Test
    public void offlineTheRoundGoesOnAndMusicSwitchedOffStaysOff() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, InterstitialAd's loadAd posts a load failure that idle(0) then
        // delivers.
        shadowOf(network).setActiveNetworkInfo(null);
        Intent intent = new Intent().putExtra("key", "Hist").putExtra("Muzique", "0").putExtra("Sound", "1");
        // Pausing and resuming must not restart music that arrived switched off.
        Jouer round = Robolectric.buildActivity(Jouer.class, intent).setup().pause().resume().get();
        idle(0);
        // A failed ad load must not end the round.
        assertFalse(round.isFinishing());
        assertFalse(round.mediaPlayer.isPlaying());
    }

    @Test
    public void backReturnsToTheCategories() {
        Jouer round = round("Islamique");
        round.onBackPressed();
        Intent started = shadowOf(round).getNextStartedActivity();
        assertEquals(LCategorie.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("Muzique"));
        // Back returns to the list without a key but with the flags.
        assertFalse(started.hasExtra("key"));
    }
}
