/*
 * Lists seven categories with their icons and, on a tap, starts Jouer with the tapped row's key
 * plus the music and sound flags. keys, itemname and imgid are parallel arrays indexed by list
 * position, so their order must stay in step. Jouer takes that position as the category code,
 * which Finesh and ScoreO then use to pick a record row and a leaderboard. Back reopens the home
 * menu.
 */
package com.info.younes.culture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The seven categories, in ScoreO's order. A tap starts a round of that category.
 */
public class LCategorie extends AppCompatActivity {
    String muzique = "1";
    String sound = "1";
    // The keys that Jouer reads, row by row.
    String[] keys = {"Islamique", "Informatique", "Sport", "ST", "SVG", "Hist", "Tout"};
    /**
     * Names shown to the player, one per key above and in the same order.
     */
    String[] itemname = {
            "اسلاميات",
            "علوم الحاسوب",
            "رياضة",
            "علوم وتكنولوجيا",
            "علوم البيئة والكون",
            "تاريخ وجغرافيا",
            "منوعات"
    };
    Integer[] imgid = {
            R.drawable.mosque, R.drawable.ccg, R.drawable.scg,
            R.drawable.scs, R.drawable.hcg, R.drawable.hgcg, R.drawable.alcs
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the scoreo layout, whose list view listC this screen fills with categories.
        setContentView(R.layout.scoreo);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            muzique = extras.getString("Muzique");
            sound = extras.getString("Sound");
        }
        ListView list = findViewById(R.id.listC);
        // Always the normal-size adapter here, so 20 sp text and 64 dp icons.
        list.setAdapter(new CustomListAdapterC(this, itemname, imgid));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 3 sends key "ST", as MenuTest checks; the tapped screen then finishes.
                open(new Intent(LCategorie.this, Jouer.class).putExtra("key", keys[position]));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default Back finishes this screen; home is then started by hand because HomeActivity
        // finished itself when it opened this list.
        super.onBackPressed();
        open(new Intent(this, HomeActivity.class));
    }

    private void open(Intent intent) {
        intent.putExtra("Muzique", muzique);
        intent.putExtra("Sound", sound);
        startActivity(intent);
        finish();
    }
}
