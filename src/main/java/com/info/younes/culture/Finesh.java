/*
 * Shows the result screen after a quiz round and records the outcome. Score, category code, result
 * text and the music and sound settings arrive as intent extras. onCreate titles the action bar by
 * category, sizes icons and text by screen size, and stores the score in DBaseb when it beats that
 * category's saved best. It then signs in to Google Play Games without prompting and submits the
 * score to the category's leaderboard. Three buttons open Jouer, HomeActivity or ScoreO,
 * forwarding the settings, and each finishes this activity.
 */
package com.info.younes.culture;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

public class Finesh extends AppCompatActivity {

    /**
     * Replay clicks log the event "rpt" through this instance, reusing the bundle built in
     * onCreate.
     */
    private FirebaseAnalytics analytics;
    /**
     * Request code for the interactive sign-in; onActivityResult reads a sign-in result only when
     * this code comes back.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Reset to 0 in onCreate. It becomes 1 when the interactive sign-in starts and again when it
     * succeeds.
     */
    int signInState = 0;
    private static final int RC_LEADERBOARD_UI = 9004;
    /**
     * DBaseb row key for the category: Catig parsed plus one, so "3" becomes 4.
     */
    int conv = 0;
    /**
     * "1" means on. sound gates the click sound, and both values are forwarded to whichever screen
     * opens next. Defaults are replaced by the extras when present.
     */
    String muzique = "1";
    String sound = "1";
    /**
     * Forwarded to ScoreO under the key "actv"; this screen always sends "2".
     */
    String act = "2";
    TextView Rec;
    /**
     * Which button was pressed last: 1 replay, 2 menu, 3 scores.
     */
    int clic;
    DBaseb database;
    Cursor cursor;
    TextView scoreText;
    ImageButton replayButton;
    ImageButton menuButton;

    TextView TGane;
    TextView vqText;
    TextView TScoreT;
    ImageButton scoresButton;
    TableLayout imageTable;
    /**
     * Score must parse as an int here and as a long in submitScore. Catig is a code from "0" to
     * "6" that selects the title, the replay key and the leaderboard.
     */
    String Score;
    String Catig;
    String Gane;
    Intent playIntent;
    Intent menuIntent;
    public AdView mAdView;

    private InterstitialAd mInterstitialAd;

    /**
     * Created in onCreate and released in onDestroy.
     */
    MediaPlayer clickSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.finesh);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        clickSound = MediaPlayer.create(this, R.raw.cb);

        AppLovinSdk.initializeSdk(this);

        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build();
        MoPub.initializeSdk(this, sdkConfiguration, null);


        clic = 0;


        muzique = "1";
        sound = "1";
        act = "2";
        // Opened here and closed right after the record check further down.
        database = new DBaseb(this);

        Rec = findViewById(R.id.Rcore);
        scoreText = findViewById(R.id.TScore);
        TGane = findViewById(R.id.Vq);
        vqText = findViewById(R.id.Vqt);
        TScoreT = findViewById(R.id.TScoreT);
        replayButton = findViewById(R.id.Rr);
        menuButton = findViewById(R.id.Rm);
        scoresButton = findViewById(R.id.haf);

        Score = "";
        Catig = "";
        Gane = "";
        signInState = 0;

        analytics = FirebaseAnalytics.getInstance(this);

        final Bundle bundle = new Bundle();

        // One bundle is shared by every replay click event.
        bundle.putInt("brpt", 1);

        // Without extras, Score, Catig and Gane keep their empty defaults, and the sound settings
        // keep "1".
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            Score = extra.getString("Score");
            Catig = extra.getString("Catig");
            Gane = extra.getString("Gane");
            muzique = extra.getString("Muzique");
            sound = extra.getString("Sound");
        }

        ActionBar ab = getSupportActionBar();

        // Each category code gets its own title. A code outside 0 to 6 leaves the action bar title
        // unchanged.
        if (Catig.equals("0")) {
            ab.setTitle("اسلاميات");
        }
        if (Catig.equals("1")) {
            ab.setTitle("علوم الحاسوب");
        }
        if (Catig.equals("2")) {
            ab.setTitle("رياضة");
        }
        if (Catig.equals("3")) {
            ab.setTitle("علوم وتكنولوجيا");
        }
        if (Catig.equals("4")) {
            ab.setTitle("علوم البيئة والكون");
        }
        if (Catig.equals("5")) {
            ab.setTitle("تاريخ وجغرافيا");
        }
        if (Catig.equals("6")) {
            ab.setTitle("منوعات");
        }

        // The mask isolates the screen size bucket. NORMAL and any unrecognised value share the
        // default branch. LARGE and XLARGE use the same 128 icons but differ in text size, 30
        // versus 40.
        switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                // on a small screen device ...
                replayButton.setImageResource(R.drawable.ref48);
                menuButton.setImageResource(R.drawable.menu48);
                scoresButton.setImageResource(R.drawable.so48);
                Rec.setTextSize(14);
                TGane.setTextSize(18);
                scoreText.setTextSize(18);
                vqText.setTextSize(18);
                TScoreT.setTextSize(18);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            default:
                // on a normal or unknown screen size ...
                replayButton.setImageResource(R.drawable.ref64);
                menuButton.setImageResource(R.drawable.menu64);
                scoresButton.setImageResource(R.drawable.so64);
                Rec.setTextSize(15);
                TGane.setTextSize(20);
                scoreText.setTextSize(20);
                vqText.setTextSize(20);
                TScoreT.setTextSize(20);
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                // on a large screen device ...
                replayButton.setImageResource(R.drawable.ref128);
                menuButton.setImageResource(R.drawable.menu128);
                scoresButton.setImageResource(R.drawable.so128);
                Rec.setTextSize(23);
                TGane.setTextSize(30);
                scoreText.setTextSize(30);
                vqText.setTextSize(30);
                TScoreT.setTextSize(30);

                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                // on a x-large screen device ...
                replayButton.setImageResource(R.drawable.ref128);
                menuButton.setImageResource(R.drawable.menu128);
                scoresButton.setImageResource(R.drawable.so128);
                Rec.setTextSize(23);
                TGane.setTextSize(40);
                scoreText.setTextSize(40);
                vqText.setTextSize(40);
                TScoreT.setTextSize(40);
                break;
        }

        Animation s;
        // The scale animation is attached to the record label rather than started directly, so it
        // plays when the view is drawn.
        s = AnimationUtils.loadAnimation(this, R.anim.scale);
        Rec.setAnimation(s);

        // One full turn about the button's centre over 1000 ms at constant speed, played once.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());

        replayButton.startAnimation(rotate);

        imageTable = findViewById(R.id.iv);

        TGane.setText(Gane);

        conv = 0;

        // Maps the category code to its database row, for example "0" to row 1.
        conv = Integer.parseInt(Catig);

        conv = conv + 1;

        cursor = database.getRecord(conv);
        cursor.moveToFirst();

        // The stored best sits in column S1 as text. Only a strictly higher score counts as a
        // record, so with a best of 12, a score of 12 changes nothing and 13 is saved.
        int recordScore = Integer.parseInt(cursor.getString(cursor.getColumnIndex("S1")));
        int newScore = Integer.parseInt(Score);

        if (recordScore < newScore) {
            database.updateRecord(conv, Score);
            // The congratulation text appears only on a new record. Otherwise the label keeps its
            // layout text.
            Rec.setText("تهانينا  رقم قياسي جديد");
        }
        // The cursor is closed before its database so it is not left open on a closed connection.
        cursor.close();
        database.close();

        // Leaderboard submission runs for every finished round, whether or not a local record was
        // set.
        signInSilently();

        scoreText.setText(Score);

        replayButton.setOnClickListener(new OnClickListener() {


            public void onClick(View view) {
                if (sound.equals("1")) {
                    clickSound.start();
                }
                analytics.logEvent("rpt", bundle);

                // Category key passed to Jouer as "key". An unknown code sends an empty string.
                String c = "";

                if (Catig.equals("0")) {
                    c = "Islamique";
                }
                if (Catig.equals("1")) {
                    c = "Informatique";
                }
                if (Catig.equals("2")) {
                    c = "Sport";
                }
                if (Catig.equals("3")) {
                    c = "ST";
                }
                if (Catig.equals("4")) {
                    c = "SVG";
                }
                if (Catig.equals("5")) {
                    c = "Hist";
                }
                if (Catig.equals("6")) {
                    c = "Tout";
                }

                playIntent = new Intent(Finesh.this, Jouer.class);
                playIntent.putExtra("key", c);
                playIntent.putExtra("Muzique", muzique);
                playIntent.putExtra("Sound", sound);
                // Each navigation button finishes this activity after starting the next one, so
                // the result screen is not left in the back stack.
                clic = 1;
                startActivity(playIntent);
                finish();

            }
        });

        menuButton.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                if (sound.equals("1")) {
                    clickSound.start();
                }
                menuIntent = new Intent(Finesh.this, HomeActivity.class);
                menuIntent.putExtra("Muzique", muzique);
                menuIntent.putExtra("Sound", sound);
                clic = 2;
                startActivity(menuIntent);
                finish();

            }
        });
        scoresButton.setOnClickListener(new OnClickListener() {


            public void onClick(View view) {
                if (sound.equals("1")) {
                    clickSound.start();
                }
                clic = 3;
                // ScoreO receives the full result and the settings, so it has everything needed to
                // redisplay this round.
                Finesh.this
                        .startActivity(new Intent(Finesh.this,
                                ScoreO.class).putExtra("Muzique", muzique)
                                .putExtra("Sound", sound)
                                .putExtra("actv", act)
                                .putExtra("Score", Score)
                                .putExtra("Gane", Gane)
                                .putExtra("Catig", Catig));
                finish();
            }
        });

    }

    /**
     * Submits score to the leaderboard for the last signed-in account. score must parse as a long.
     */
    private void submitScore(String leaderboardId, String score) {
        // Called only from submitCategoryScore, which itself runs after signInSilently has
        // confirmed or obtained a games sign-in.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

        Games.getLeaderboardsClient(this, account)
                .submitScore(leaderboardId, Long.parseLong(score));

    }




    /**
     * If the last account already holds the games scopes, the score is submitted at once.
     * Otherwise a silent sign-in is tried and the score is submitted only if it succeeds. A failed
     * silent sign-in shows nothing to the user.
     */
    private void signInSilently() {


        GoogleSignInOptions signInOption = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;

        GoogleSignInAccount mGoogleSignIn = GoogleSignIn.getLastSignedInAccount(this);

        if (!GoogleSignIn.hasPermissions(mGoogleSignIn, signInOption.getScopeArray())) {

            GoogleSignInClient signInClient = GoogleSignIn.getClient(this, signInOption);

            signInClient.silentSignIn().addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(@NonNull Task<GoogleSignInAccount> task) {

                    // The listener is bound to this activity, so it is delivered while the
                    // activity is active.
                    if (task.isSuccessful()) {
                        submitCategoryScore();
                    }
                }
            });

        } else {

            submitCategoryScore();
        }
    }

    /**
     * Starts the interactive sign-in screen; its result returns to onActivityResult under
     * RC_SIGN_IN.
     */
    private void startSignInIntent() {
        signInState = 1;
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent intent = signInClient.getSignInIntent();
        startActivityForResult(intent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);

            if (result.isSuccess()) {
                signInState = 1;
            } else {
                // On failure, the status message is shown in a dialog, with a string resource as
                // fallback when the message is null or empty.
                String message = result.getStatus().getStatusMessage();
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                new AlertDialog.Builder(this).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }

        }
    }

    /**
     * Opens the leaderboard screen. It starts only if the leaderboard intent is obtained.
     */
    public void showLeaderboard(String leaderboardId) {
        // Uses the last signed-in account and fetches the leaderboard intent asynchronously.
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(this);

        Games.getLeaderboardsClient(this, signedInAccount)
                .getLeaderboardIntent(leaderboardId)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        // Results returning under RC_LEADERBOARD_UI get no handling beyond the
                        // superclass call in onActivityResult.
                        startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });


    }

    /**
     * Chooses the leaderboard id from string resources tab0 to tab6 by category code and submits
     * Score. A code outside 0 to 6 submits nothing.
     */
    public void submitCategoryScore() {

        if (Catig.equals("0")) {
            submitScore(getString(R.string.tab0), Score);
        }
        if (Catig.equals("1")) {
            submitScore(getString(R.string.tab1), Score);
        }
        if (Catig.equals("2")) {
            submitScore(getString(R.string.tab2), Score);
        }
        if (Catig.equals("3")) {
            submitScore(getString(R.string.tab3), Score);
        }
        if (Catig.equals("4")) {
            submitScore(getString(R.string.tab4), Score);
        }
        if (Catig.equals("5")) {
            submitScore(getString(R.string.tab5), Score);
        }
        if (Catig.equals("6")) {
            submitScore(getString(R.string.tab6), Score);
        }



    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // The player is released before the superclass teardown, and it cannot be played after
        // this point.
        clickSound.release();
        super.onDestroy();

    }
}
