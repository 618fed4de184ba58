/*
 * Checks under Robolectric that the home menu and the category list start the expected screen and
 * pass on the music and sound flags. settings gives Muzique "0" and Sound "1". The "0" differs
 * from the activities' default of "1", so assertSettings proves the flags came from the incoming
 * intent.
 */
package com.info.younes.culture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home menu and the category list. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static Intent settings() {
        return new Intent().putExtra("Muzique", "0").putExtra("Sound", "1");
    }

    private static void assertSettings(Intent started) {
        assertEquals("0", started.getStringExtra("Muzique"));
        assertEquals("1", started.getStringExtra("Sound"));
    }

    @Test
    public void homePlayOpensCategoriesAndScoresOpensLeaderboards() {
        // A fresh home screen for each click, because open finishes the one that was clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, settings()).setup().get();
        home.findViewById(R.id.play).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LCategorie.class.getName(), started.getComponent().getClassName());
        assertSettings(started);

        home = Robolectric.buildActivity(HomeActivity.class, settings()).setup().get();
        home.findViewById(R.id.scores).performClick();
        started = shadowOf(home).getNextStartedActivity();
        assertEquals(ScoreO.class.getName(), started.getComponent().getClassName());
        // actv "1" marks the leaderboards as opened from home.
        assertEquals("1", started.getStringExtra("actv"));
        assertSettings(started);
    }

    @Test
    public void categoryTapStartsItsRound() {
        LCategorie categories = Robolectric.buildActivity(LCategorie.class, settings()).setup().get();
        // Clicks the fourth row, which maps to key ST, through the list's item listener.
        shadowOf((ListView) categories.findViewById(R.id.listC)).performItemClick(3);
        Intent started = shadowOf(categories).getNextStartedActivity();
        assertEquals(Jouer.class.getName(), started.getComponent().getClassName());
        assertEquals("ST", started.getStringExtra("key"));
        assertSettings(started);
    }
}
