/*
 * Shows the home menu and, on a tap, starts the category list or the leaderboards screen, then
 * closes itself. The music and sound flags arrive as extras and default to "1" when the intent has
 * none. open passes them on unchanged, so every later screen sees the same settings.
 */
package com.info.younes.culture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home menu: play opens the category list, scores opens the leaderboards. The music and sound
 * settings ("1" is on) are handed on to the next screen.
 */
public class HomeActivity extends AppCompatActivity {
    String muzique = "1";
    String sound = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but one key is missing, getString gives null and that null is what
            // gets passed on.
            muzique = extras.getString("Muzique");
            sound = extras.getString("Sound");
        }
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Intent(HomeActivity.this, LCategorie.class));
            }
        });
        findViewById(R.id.scores).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // actv "1" tells ScoreO it was opened from home; ScoreOTest shows that its Back
                // then starts this menu again.
                open(new Intent(HomeActivity.this, ScoreO.class).putExtra("actv", "1"));
            }
        });
    }

    private void open(Intent intent) {
        intent.putExtra("Muzique", muzique);
        intent.putExtra("Sound", sound);
        startActivity(intent);
        // Home leaves the back stack here, so later screens must start it explicitly, as
        // LCategorie's Back does.
        finish();
    }
}
