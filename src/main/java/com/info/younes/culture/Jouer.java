/*
 * Runs one timed multiple-choice quiz round for a chosen category. onCreate reads the category key
 * and the music and sound flags from the launching intent, sets up ads, sounds and text sizes,
 * then calls loadQuestion. loadQuestion draws a question id from DBase, avoiding ids already
 * asked, spreads its four options over R1 to R4 and restarts the 30-second CountDownTimer. An
 * answer click or the timer running out leads to answeredRight, which adds the seconds left to
 * Score, or to loseLife, which removes one of three lives; both load the next question until lives
 * reach zero. When lives run out, the results go to Finesh, after an interstitial when one is
 * loaded and the activity is in the foreground.
 */
package com.info.younes.culture;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Implements RewardedVideoAdListener so that a watched rewarded video can grant a help and the
 * countdown can resume from where it was cancelled.
 */
public class Jouer extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Running total of the seconds-left values from each correct answer; it is sent to Finesh as a
     * string.
     */
    int Score;
    /**
     * Points from the latest correct answer, equal to the countdown's displayed seconds when that
     * answer was confirmed.
     */
    int roundPoints;
    /**
     * Category index from 0 to 6, set by loadQuestion from value; it holds 1 only until the first
     * question loads.
     */
    int Catig;
    /**
     * Number of correct answers in this round, passed to Finesh.
     */
    int Gane;
    /**
     * Lives left, starting at 3; the round ends when this reaches 0.
     */
    int Vies;
    /**
     * Working copy of the help count stored under "jokerc" in sharedPref; the help click rereads
     * the stored value, so the preference is what counts across sessions.
     */
    int Aide=1;
    /**
     * Ids of questions already asked, kept from index 1 to 700; index 0 is never written.
     */
    int[] askedIds;
    /**
     * Number of questions loaded so far, which is also the last filled index of askedIds.
     */
    int askedCount;
    TextView seconds;
    TextView Atext;
    TextView RT;
    TextView RTC;
    TextView TVies;
    TextView Inf;
    SharedPreferences sharedPref;
    /**
     * Remaining time at the latest tick, used to restart the countdown after a rewarded video
     * instead of giving a fresh 30 seconds.
     */
    long remainingMillis;
    private FirebaseAnalytics analytics;
    /**
     * Layout class from onCreate: 1 xlarge, 2 large, 3 normal or unknown, 4 small; it picks text
     * sizes and the help icon.
     */
    int screenSizeClass = 0;


    /**
     * Stays null until lives run out; the interstitial callbacks and onResume use it to open
     * Finesh.
     */
    Intent resultsIntent;

    TableLayout pv;
    TableRow tb4;
    TableRow tb5;
    TableRow tb22;
    TableRow tb3;
    TableRow tb2;
    Button R1;
    Button R2;
    Button R3;
    Button R4;
    ImageButton BAide;
    ImageView wga;
    TextView question;
    MediaPlayer mediaPlayer;
    MediaPlayer clickSound;
    MediaPlayer winSound;
    MediaPlayer lossSound;
    Random random;
    String Question="qq";
    String value;
    /**
     * "1" means music on and any other value means off; it is passed on to Finesh and LCategorie.
     */
    String muzique="1";
    /**
     * "1" means click, win and loss sounds play; any other value mutes them.
     */
    String sound="1";
    /**
     * Set to 1 by onBackPressed so that a timer finishing afterwards just finishes the activity
     * instead of costing a life.
     */
    int backPressed=0;
    MenuItem sp;
    MenuItem mzk;
    Menu menu;
    /**
     * 1 between onPause and onResume; loseLife uses it to decide whether to show the interstitial.
     */
    int pause=0;
    /**
     * Becomes 1 once the interstitial is clicked; onAdClosed then does nothing, and onResume opens
     * Finesh when the user comes back.
     */
    int clicked=0;
    CountDownTimer Ctimer;
    Handler handler;
    /**
     * Question database; loadQuestion reads one row from it per question and closes it afterwards.
     */
    DBase db;
    Cursor cursor;
    ArrayList<HashMap<String, String>> list;
    private InterstitialAd mInterstitialAd;
    public AdView mAdView;
    AlertDialog alertDialog;
    AlertDialog alertDialog2;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Tells loadQuestion whether to build a new 30-second timer or restart the existing one; each
     * answer click, the help video and the timer's onFinish clear it.
     */
    boolean isCounterRunning= false;



    /**
     * Order matters here: views must be found and askedIds zeroed before loadQuestion runs,
     * because it fills the buttons, scans askedIds and starts the first countdown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.jouer);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppLovinSdk.initializeSdk(this);
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build();
        MoPub.initializeSdk(this, sdkConfiguration, null);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mAdView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //admob


        sharedPref =getSharedPreferences("culteapp",Context.MODE_PRIVATE);
        // Defaults are reset before the extras are read; when extras are present, value, muzique
        // and sound are all taken from them.
        backPressed=0;
        sound="1";
        muzique="1";
        Bundle b=getIntent().getExtras();
        if(b!=null){
            value=b.getString("key");
            muzique=b.getString("Muzique");
            sound=b.getString("Sound");
        }

        clickSound=MediaPlayer.create(this, R.raw.cb);
        winSound=MediaPlayer.create(this, R.raw.wins);
        lossSound=MediaPlayer.create(this, R.raw.loss);
        ActionBar actionBar = getSupportActionBar();
        // The action bar title follows the category key; "Islm" and "AF" get an empty title, and
        // an unknown key leaves the default title.
        if(value.equals("Islamique"))
        {
            actionBar.setTitle("اسلاميات");

        }
        if(value.equals("Informatique"))
        {
            actionBar.setTitle("علوم الحاسوب");

        }
        if(value.equals("Sport"))
        {
            actionBar.setTitle("رياضة");

        }
        if(value.equals("ST"))
        {
            actionBar.setTitle("علوم وتكنولوجيا");

        }
        if(value.equals("SVG"))
        {
            actionBar.setTitle("علوم البيئة والكون");

        }
        if(value.equals("Islm"))
        {
            actionBar.setTitle("");

        }
        if(value.equals("AF"))
        {
            actionBar.setTitle("");

        }
        if(value.equals("Hist"))
        {
            actionBar.setTitle("تاريخ وجغرافيا");

        }
        if(value.equals("Tout"))
        {
            actionBar.setTitle("منوعات");

        }
        // Logs one analytics event named after the category key, so counts can be compared per
        // category.
        analytics= FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putInt("bmyc",1);
        analytics.logEvent(value,bundle);
        db = new DBase(this);
        R1=findViewById(R.id.R1);
        R2=findViewById(R.id.R2);
        R3=findViewById(R.id.R3);
        R4=findViewById(R.id.R4);
        BAide=findViewById(R.id.BAid);
        wga=findViewById(R.id.IC);
        question=findViewById(R.id.Qest);
        RT=findViewById(R.id.TScore);
        TVies=findViewById(R.id.Vies);
        RTC=findViewById(R.id.SM);
        seconds=findViewById(R.id.THorloge);
        Atext=findViewById(R.id.Ht);
        Inf=findViewById(R.id.Vqt);
        tb4=findViewById(R.id.tableRow4);
        tb5=findViewById(R.id.tableRow5);
        tb3=findViewById(R.id.tableRow3);
        tb22=findViewById(R.id.tableRow22);
        tb2=findViewById(R.id.tableRow2);
        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params0.weight = 0.1f;
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params5.weight = 0.1f;
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params3.weight = 0.35f;





        // map the screen size to a layout class (1 = largest, 4 = smallest)
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            screenSizeClass = 1;
        }else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE ) {
            screenSizeClass = 2;
        }else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
            screenSizeClass = 3;
        }else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
            screenSizeClass = 4;
        }else{
            // A screen size outside the four known buckets is treated as normal.
            screenSizeClass = 3;
        }
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // These callbacks only do work once loseLife has shown the interstitial at the end of the
        // round.
        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Only a round that has ended and is still waiting here moves on to Finesh.
                if(resultsIntent!=null&&!isFinishing()){
                    startActivity(resultsIntent);
                    finish();
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // If the ad was clicked, the user has left for the ad, so navigation waits for
                // onResume instead.
                if(clicked==0){
                    startActivity(resultsIntent);
                    finish();
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
                clicked=1;
            }
        });
        //rewarded ads
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();

        mediaPlayer=MediaPlayer.create(this, R.raw.sm);

        // Background music loops for the whole round while the music flag is "1".
        if(muzique.equals("1")){
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        }
        else {
            mediaPlayer.pause();
        }

        BAide.setClickable(true);

        handler = new Handler();
        random = new Random();

        // Round state starts fresh: no score, no correct answers, three lives and no asked
        // questions.
        remainingMillis = 0;

        Score=0;
        roundPoints=0;
        Catig=1;
        Vies=3;
        Gane=0;
        Aide=1;
        askedCount=0;

        // Only one of these four blocks runs, since screenSizeClass holds a single value; larger
        // screens get larger text.
        if(screenSizeIs(1)){
            seconds.setTextSize(34);
            Atext.setTextSize(34);
            RT.setTextSize(34);
            Inf.setTextSize(34);
            TVies.setTextSize(34);
            RTC.setTextSize(34);
            question.setTextSize(30);
            R1.setTextSize(20);
            R2.setTextSize(20);
            R3.setTextSize(20);
            R4.setTextSize(20);
            seconds.setBackgroundResource(R.drawable.clokc);
            wga.setImageResource(R.drawable.cor);
            BAide.setImageResource(R.drawable.aide);
        }
        if(screenSizeIs(2)){
            seconds.setTextSize(28);
            Atext.setTextSize(28);
            RT.setTextSize(28);
            Inf.setTextSize(28);
            TVies.setTextSize(28);
            RTC.setTextSize(28);
            question.setTextSize(28);
            R1.setTextSize(18);
            R2.setTextSize(18);
            R3.setTextSize(18);
            R4.setTextSize(18);
            seconds.setBackgroundResource(R.drawable.clokc);
            wga.setImageResource(R.drawable.cor);
            BAide.setImageResource(R.drawable.aide);
        }
        if(screenSizeIs(3)){
            seconds.setTextSize(20);
            Atext.setTextSize(20);
            RT.setTextSize(22);
            Inf.setTextSize(22);
            TVies.setTextSize(20);
            RTC.setTextSize(16);
            question.setTextSize(22);
            R1.setTextSize(12);
            R2.setTextSize(12);
            R3.setTextSize(12);
            R4.setTextSize(12);
            seconds.setBackgroundResource(R.drawable.clokc);
            wga.setImageResource(R.drawable.cor);
            BAide.setImageResource(R.drawable.aide);
        }
        if(screenSizeIs(4)){
            seconds.setTextSize(18);  //time
            Atext.setTextSize(18);
            RT.setTextSize(18);
            Inf.setTextSize(18);
            TVies.setTextSize(18);
            RTC.setTextSize(16);
            question.setTextSize(18);
            R1.setTextSize(12);
            R2.setTextSize(12);
            R3.setTextSize(12);
            R4.setTextSize(12);
            seconds.setBackgroundResource(R.drawable.clokc);
            wga.setImageResource(R.drawable.cor);
            BAide.setImageResource(R.drawable.aide);
        }
        // Initial display before the first tick: 30 seconds, score 0, three lives.
        seconds.setText("30");
        RT.setText("0");
        TVies.setText("X 3");
        // Defaults to 1, so a first run without a stored value gives one free help.
        Aide=sharedPref.getInt("jokerc",1);
        RTC.setText("x " + Integer.toString(Aide));

        pv =  findViewById(R.id.iv);
        // 701 slots so that index 700, the last one scanned by loadQuestion, exists.
        askedIds = new int[701];
        for (int j = 0; j <=700; j++) {
            askedIds[j] = 0;
        }

        loadQuestion();
        // Shown when the user accepts a video but none is loaded.
        alertDialog2 = new AlertDialog.Builder(Jouer.this).create();
        alertDialog2.setTitle("لا يوجد فيديو");
        alertDialog2.setMessage("تحقق من اتصالك بالإنترنت");
        alertDialog2.setButton(AlertDialog.BUTTON_NEGATIVE, "نعم",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog = new AlertDialog.Builder(Jouer.this).create();
        alertDialog.setTitle("مساعدة");
        alertDialog.setMessage("شاهد الفيديو وحصل على مساعدة");
        // The negative button is the accept choice here: it cancels the countdown and shows the
        // video, and the timer is restarted only in onRewardedVideoAdClosed.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "موافق",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mRewardedVideoAd.isLoaded()) {
                            Ctimer.cancel();
                            mRewardedVideoAd.show();
                            isCounterRunning = false;
                        } else {
                            alertDialog2.show();

                        }
                    }
                });
        // The positive button declines and leaves the countdown running.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "لا",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Spends one stored help if any is left; with none left, it offers a rewarded video
        // instead.
        BAide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sound.equals("1"))
                {   clickSound.start(); }
                // The stored count is reread so a help earned or spent elsewhere is seen here.
                Aide=sharedPref.getInt("jokerc",1);
                if(Aide>0) {
                    Aide = Aide - 1;
                    RTC.setText("X " + Integer.toString(Aide));
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("jokerc", Aide);
                    // commit writes the new count synchronously, before applyHelp changes the
                    // buttons.
                    editor.commit();
                    applyHelp();
                }
                else
                    alertDialog.show();
            }
        });
        // The countdown is cancelled first so its onFinish cannot also cost a life, and all four
        // buttons are disabled so no second answer can be given during the 2.5-second reveal.
        R1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ctimer.cancel();
                isCounterRunning = false;
                R1.setClickable(false);
                R2.setClickable(false);
                R3.setClickable(false);
                R4.setClickable(false);
                R1.setBackgroundResource(R.drawable.wya);
                // After 500 ms the chosen button gets wga if its text is the correct answer.
                // Otherwise it gets wba, and showCorrectAnswer marks the correct button. 2000 ms
                // later the button is reset to wra and answeredRight or loseLife runs.
                handler.postDelayed(new Runnable(){

                    @Override
                    public void run() {
                        if(R1.getText().equals(n[5])){
                            R1.setBackgroundResource(R.drawable.wga);
                            if(sound.equals("1"))
                            { winSound.start(); }
                            handler.postDelayed(new Runnable(){

                                @Override
                                public void run() {
                                    R1.setBackgroundResource(R.drawable.wra);
                                    answeredRight();
                                }

                            }, 2000);

                        }
                        else {
                            R1.setBackgroundResource(R.drawable.wba);
                            if(sound.equals("1"))
                            { lossSound.start(); }
                            showCorrectAnswer();


                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    R1.setBackgroundResource(R.drawable.wra);
                                    loseLife();

                                }
                            }, 2000);
                        }

                    }
                }, 500);

            }
    
        });//R1
    
        // Same flow as R1: yellow at once, green or red after 500 ms, then the next step 2000 ms
        // later.
        R2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ctimer.cancel();
                isCounterRunning = false;
                R1.setClickable(false);
                R2.setClickable(false);
                R3.setClickable(false);
                R4.setClickable(false);
                R2.setBackgroundResource(R.drawable.wya);
                handler.postDelayed(new Runnable(){

                    @Override
                    public void run() {
                        if(R2.getText().equals(n[5])){
                            if(sound.equals("1"))
                            { winSound.start(); }
                            R2.setBackgroundResource(R.drawable.wga);
                            handler.postDelayed(new Runnable(){

                                @Override
                                public void run() {
                                    R2.setBackgroundResource(R.drawable.wra);
                                    answeredRight();
                                }

                            }, 2000);

                        }
                        else {
                            R2.setBackgroundResource(R.drawable.wba);
                            if(sound.equals("1"))
                            { lossSound.start(); }
                            showCorrectAnswer();


                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    R2.setBackgroundResource(R.drawable.wra);
                                    loseLife();
                                }
                            }, 2000);

                        }

                    }
                }, 500);

            }
    
        });//R2
    
        // Same flow as R1; setting the background before disabling the buttons has the same
        // effect, since all of it runs in one click.
        R3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ctimer.cancel();
                isCounterRunning = false;

                R3.setBackgroundResource(R.drawable.wya);
                R1.setClickable(false);
                R2.setClickable(false);
                R3.setClickable(false);
                R4.setClickable(false);
                handler.postDelayed(new Runnable(){

                    @Override
                    public void run() {
                        if(R3.getText().equals(n[5])){
                            R3.setBackgroundResource(R.drawable.wga);
                            if(sound.equals("1"))
                            { winSound.start(); }
                            handler.postDelayed(new Runnable(){

                                @Override
                                public void run() {
                                    R3.setBackgroundResource(R.drawable.wra);
                                    answeredRight();
                                }

                            }, 2000);

                        }
                        else {
                            R3.setBackgroundResource(R.drawable.wba);
                            if(sound.equals("1"))
                            { lossSound.start(); }
                            showCorrectAnswer();


                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    R3.setBackgroundResource(R.drawable.wra);
                                    loseLife();
                                }
                            }, 2000);

                        }

                    }
                }, 500);

            }
    
        }); //R3
    
        // Same flow as R1 for the fourth option.
        R4.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                Ctimer.cancel();
                isCounterRunning = false;
                R1.setClickable(false);
                R2.setClickable(false);
                R3.setClickable(false);
                R4.setClickable(false);
                R4.setBackgroundResource(R.drawable.wya);
                handler.postDelayed(new Runnable(){

                    @Override
                    public void run() {
                        if(R4.getText().equals(n[5])){
                            R4.setBackgroundResource(R.drawable.wga);
                            if(sound.equals("1"))
                            { winSound.start(); }
                            handler.postDelayed(new Runnable(){

                                @Override
                                public void run() {
                                    R4.setBackgroundResource(R.drawable.wra);
                                    answeredRight();
                                }

                            }, 2000);

                        }
                        else {
                            R4.setBackgroundResource(R.drawable.wba);
                            if(sound.equals("1"))
                            { lossSound.start(); }
                            showCorrectAnswer();


                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    R4.setBackgroundResource(R.drawable.wra);
                                    loseLife();
                                }
                            }, 2000);

                        }

                    }
                }, 500);

            }
    
    
        });// R4

    }//-----------------------------------------------onCreate---------------------------------------------------//

    /**
     * Compares against the layout class chosen in onCreate; sizes 1 to 4 are the only values used.
     */
    private boolean screenSizeIs(int size) {
        return screenSizeClass == size;
    }

    /**
     * Icons reflect the flags received from the intent; when music is off it is paused again here,
     * in case it was started.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        this.menu = menu; // store the menu reference
        if (muzique.equals("1")){
            menu.findItem(R.id.mzk).setIcon(R.drawable.mm);
        }
        else {
            menu.findItem(R.id.mzk).setIcon(R.drawable.mod4);
            mediaPlayer.pause();
        }
        if (sound.equals("1")){
            menu.findItem(R.id.snd).setIcon(R.drawable.vs);
        }
        else {
            menu.findItem(R.id.snd).setIcon(R.drawable.va);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.mzk) {
            // The click sound follows the current sound flag, so the click plays before the music
            // is toggled.
            if(sound.equals("1"))
            {
                clickSound.start();

            }
            // Turning music off only pauses it, keeping its position.
            if (muzique.equals("1"))
            {
                item.setIcon(R.drawable.mod4);
                muzique="0";
                mediaPlayer.pause();
                mediaPlayer.setLooping(true);


            }
            else {
                item.setIcon(R.drawable.mm);
                muzique="1";
                // Turning music back on releases the player and creates a new one, so the track
                // starts from the beginning.
                mediaPlayer.release();
                mediaPlayer=MediaPlayer.create(this, R.raw.sm);
                mediaPlayer.start();
                mediaPlayer.setLooping(true);

            }
            return true;
        }
        else if (item.getItemId() == R.id.snd) {
            if(sound.equals("1"))
            {
                clickSound.start();
            }

            // The click above used the old flag: switching sound off still plays a click, and
            // switching it on plays none.
            if (sound.equals("1"))
            {
                item.setIcon(R.drawable.va);
                sound="0";

            }
            else {
                item.setIcon(R.drawable.vs);
                sound="1";

            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Current question: n[0] is the question text, n[1] to n[4] are the options, and n[5] is the
     * correct answer text that the buttons are compared against.
     */
    String[] n;

    /**
     * Awards the displayed seconds as points; for example, answering with 18 on the clock raises a
     * score of 40 to 58 and Gane by one, then loads the next question.
     */
    void answeredRight(){

        // Reads the countdown text rather than remainingMillis, so points match exactly what the
        // player saw.
        roundPoints=Integer.parseInt(seconds.getText().toString());
        Score= Score + roundPoints ;
        Gane=Gane+1;
        RT.setText(Integer.toString(Score));
        loadQuestion();
    }

    /**
     * Removes one life; for example, going from 1 to 0 ends the round, while 3 to 2 just loads the
     * next question.
     */
    void loseLife(){
        Vies=Vies-1;
        TVies.setText("X "+Integer.toString(Vies));
        if(Vies<=0){
            Vies=0;
            // The banner is destroyed because the activity is about to finish either way.
            mAdView.destroy();

            // resultsIntent is assigned only here. The ad listener callbacks and onResume navigate
            // with it.
            resultsIntent = new Intent(this,Finesh.class);
            resultsIntent.putExtra("Score",Integer.toString(Score));
            // Puttin the variables in the intent to send to another activity
            resultsIntent.putExtra("Catig",Integer.toString(Catig));
            resultsIntent.putExtra("Gane",Integer.toString(Gane));
            resultsIntent.putExtra("Muzique",muzique);
            resultsIntent.putExtra("Sound",sound);


            // Music is paused before the interstitial or Finesh takes over.
            mediaPlayer.pause();
            // The interstitial is shown only when loaded and the activity is in the foreground;
            // otherwise Finesh opens at once.
            if (mInterstitialAd.isLoaded()&&pause==0) {
                mInterstitialAd.show();
            }
            else {
                startActivity(resultsIntent);
                finish();
            }

        }
        else {
            loadQuestion();
        }
    }

    /**
     * Checks all four buttons, so any button whose text equals n[5] turns green and goes back to
     * the normal look after 2000 ms, the same delay as the clicked button.
     */
    void showCorrectAnswer() {
        if (R1.getText().equals(n[5])) {
            R1.setBackgroundResource(R.drawable.wga);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    R1.setBackgroundResource(R.drawable.wra);

                }
            }, 2000);

        }
        if (R2.getText().equals(n[5])) {
            R2.setBackgroundResource(R.drawable.wga);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    R2.setBackgroundResource(R.drawable.wra);
                }

            }, 2000);

        }
        if (R3.getText().equals(n[5])) {
            R3.setBackgroundResource(R.drawable.wga);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    R3.setBackgroundResource(R.drawable.wra);
                }

            }, 2000);

        }
        if (R4.getText().equals(n[5])) {
            R4.setBackgroundResource(R.drawable.wga);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    R4.setBackgroundResource(R.drawable.wra);
                }

            }, 2000);

        }
    }
    //loadQuestion
    Cursor cursor1;
    /**
     * Resets the buttons, restarts the countdown, picks a question of the current category and
     * shows it. It is called once from onCreate and after every answered or timed-out question.
     */
    void loadQuestion(){
        // Restores the normal help icon and makes the help usable again, undoing applyHelp from
        // the previous question.
        if(screenSizeIs(1)){
            BAide.setImageResource(R.drawable.aide);
        }
        if(screenSizeIs(2)){
            BAide.setImageResource(R.drawable.aide);
        }
        if(screenSizeIs(3)){
            BAide.setImageResource(R.drawable.aide);
        }
        if(screenSizeIs(4)){
            BAide.setImageResource(R.drawable.aide);
        }
        BAide.setClickable(true);
        // setBackgroundResource also undoes the transparent color that applyHelp puts on blanked
        // buttons.
        R1.setBackgroundResource(R.drawable.wra);
        R2.setBackgroundResource(R.drawable.wra);
        R3.setBackgroundResource(R.drawable.wra);
        R4.setBackgroundResource(R.drawable.wra);
        R1.setClickable(true);
        R2.setClickable(true);
        R3.setClickable(true);
        R4.setClickable(true);
            //timer
            //cheak if the timer is alredy running
            if (!isCounterRunning) {
            isCounterRunning = true;
            //start the timer
            startTimer(30000);
        } else {
                //re start the timer
                Ctimer.cancel();
                Ctimer.start();
            }
        //check the selected category and pick its first id and number of questions
        int min=1;
        int count=100;
        int randomId=0;
        int no=1;

        // For example, "Sport" gives Catig 2 and ids 194 to 283; any key not listed, such as
        // "Tout", "Islm" or "AF", gives Catig 6 and ids 1 to 573.
        if(value.equals("Islamique"))
        {Catig=0;min=1;count=100;}
        else if(value.equals("Informatique"))
        {Catig=1;min=101;count=93;}
        else if(value.equals("Sport"))
        {Catig=2;min=194;count=90;}
        else if(value.equals("ST"))
        {Catig=3;min=284;count=100;}
        else if(value.equals("SVG"))
        {Catig=4;min=384;count=100;}
        else if(value.equals("Hist"))
        {Catig=5;min=484;count=90;}
        else
        {Catig=6;min=1;count=573;}

        int i=0;
        // This tries at most 91 draws (i runs 0..90) to find an id not yet in askedIds. If every
        // draw hits an id already asked, the last draw is used anyway, so questions repeat once a
        // category is nearly used up.
        while((no==1)&&(i<=90))
        {
            // nextInt(count) returns 0 to count-1, so the id falls in min to min+count-1; for
            // "Informatique", 0 to 92 plus 101 gives 101 to 193.
            randomId=random.nextInt(count) + min;
            no=0;
            // Scans every stored slot; an unused slot holds 0, which never matches because ids
            // start at 1.
            for(int j = 1; j<= 700; j++){
                if(askedIds[j]==randomId){
                    no=1;
                }}
            i++;
        }

        // Fetches the row for the chosen id.
        cursor = db.getQuestion(randomId);
        // All six entries start empty before the row values are copied in.
        n = new String[6];
        for (int k = 0; k < 6; k++){
            n[k] = "";
        }
        // Moves to the first row; the columns O2 to O7 fill n[0] to n[5].
        cursor.moveToFirst();
        n[0] = cursor.getString(cursor.getColumnIndex("O2"));
        n[1] = cursor.getString(cursor.getColumnIndex("O3"));
        n[2] = cursor.getString(cursor.getColumnIndex("O4"));
        n[3] = cursor.getString(cursor.getColumnIndex("O5"));
        n[4] = cursor.getString(cursor.getColumnIndex("O6"));
        n[5] = cursor.getString(cursor.getColumnIndex("O7"));
        // askedCount is incremented before it is used as an index. Ids are therefore stored at
        // askedIds[1] onward, and slot 0 stays 0, matching the 1..700 scan above.
        askedCount=askedCount+1;
        // Records the id from the row itself, so a later draw of the same id is seen by the scan
        // above.
        askedIds[askedCount]=cursor.getInt(cursor.getColumnIndex("id"));

        //set the Question text
        question.setText(n[0]);



        // Picks a start index from 1 to 4 and hands out the options in order, wrapping after 4;
        // for example, a start of 3 gives R1=n[3], R2=n[4], R3=n[1], R4=n[2].
        int RN =1;
        RN=random.nextInt(4) + 1;
        if(RN>4){RN=1;}
        R1.setText(n[RN]);
        RN++;
        if(RN>4){RN=1;}
        R2.setText(n[RN]);
        RN++;
        if(RN>4){RN=1;}
        R3.setText(n[RN]);
        RN++;
        if(RN>4){RN=1;}
        R4.setText(n[RN]);
        // The database is closed after each question and reused by the next loadQuestion call.
        db.close();
    }//loadQuestion



    /**
     * Removes two wrong options: each blanked button gets a transparent background, empty text and
     * no clicks. The help button is also shown as used and disabled until the next question.
     */
    void applyHelp(){
        if(screenSizeIs(1)){
            BAide.setImageResource(R.drawable.naide);
        }
        if(screenSizeIs(2)){
            BAide.setImageResource(R.drawable.naide);
        }
        if(screenSizeIs(3)){
            BAide.setImageResource(R.drawable.naide);
        }
        if(screenSizeIs(4)){
            BAide.setImageResource(R.drawable.naide);
        }
        BAide.setClickable(false);

        // The first button tried is R1, R2 or R3.
        int Random=random.nextInt(3) + 1;
        int applayed=0;

        // Stops after two buttons are blanked; a blanked button's text is empty, so it no longer
        // matches n[5]. For example, starting at 2 with R3 correct: R2 is blanked, R3 skipped, R4
        // blanked, and the loop ends.
        while(applayed<=1){
            if (Random==1){
                if(!R1.getText().equals(n[5])){
                    R1.setBackgroundColor(Color.TRANSPARENT);
                    R1.setText("");
                    R1.setClickable(false);
                    applayed=applayed+1;
                }


            }
            if (Random==2){
                if(!R2.getText().equals(n[5])){
                    R2.setBackgroundColor(Color.TRANSPARENT);
                    R2.setText("");
                    R2.setClickable(false);
                    applayed=applayed+1;
                }

            }
            if (Random==3) {
                if(!R3.getText().equals(n[5])){
                    R3.setBackgroundColor(Color.TRANSPARENT);
                    R3.setText("");
                    R3.setClickable(false);
                    applayed=applayed+1;
                }
            }
            if (Random==4){
                if(!R4.getText().equals(n[5])){
                    R4.setBackgroundColor(Color.TRANSPARENT);
                    R4.setText("");
                    R4.setClickable(false);
                    applayed=applayed+1;
                }
            }
            // After 4 the index goes to 1 and then straight to 2, so later passes visit R2, R3 and
            // R4; R1 is tried only when it is the first pick.
            if(Random>=4){
                Random=1;
            }
            Random=Random+1;
        }

    }


    /**
     * Starts a countdown of the given length with ticks every second; it is called with 30000 for
     * a new question and with remainingMillis after a rewarded video.
     */
    void startTimer(long time)
    {
        float pivotX = 0.5f;
        float pivotY = 0.5f;

        // A single full turn about the center, lasting one second, used to draw attention to the
        // help button.
        final RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());


        Ctimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the display, so 9800 ms shows 9.
                remainingMillis = millisUntilFinished; // Update the remaining time
                seconds.setText(millisUntilFinished / 1000 + "");
                // Spins the help button once when the displayed time reaches 10 seconds.
                if((millisUntilFinished / 1000) == 10) {
                    BAide.startAnimation(rotate);
                }
            }

            @Override
            public void onFinish() {
                isCounterRunning = false;
                if (backPressed==0){
                    showCorrectAnswer();
                    loseLife();
                }
                else {
                    finish();
                }

            }
        }.start();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Resumes the countdown cancelled by the help dialog, using the time left at its last tick,
     * and marks it running so loadQuestion knows a timer exists.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        startTimer(remainingMillis); // Resume counting down from the remaining time
        isCounterRunning = true;
        if (muzique.equals("1")){
        mediaPlayer.start();}
        loadRewardedVideoAd();
    }

    /**
     * A completed video grants one help without touching the stored count under "jokerc".
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Aide = 0;
        applyHelp();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Each load replaces the previous request for the single rewarded video instance.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }

    /**
     * Returns to LCategorie with the current music and sound flags; backPressed makes any timer
     * that still fires finish the activity instead of costing a life.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mAdView.destroy();
        mediaPlayer.pause();
        backPressed=1;
        Intent h = new Intent(this, LCategorie.class);
        h.putExtra("Muzique",muzique);
        h.putExtra("Sound",sound);
        startActivity(h);
        finish();

    }

    /**
     * Clears the background flag and restarts music when it is on. If the user left through a
     * clicked interstitial, the round has ended, so Finesh opens now.
     */
    @Override
    public void onResume() {

        mRewardedVideoAd.resume(this);
        if (muzique.equals("1")){
        mediaPlayer.start();}
        pause=0;
        if(clicked==1){
            startActivity(resultsIntent);
            finish();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        mediaPlayer.pause();
        // loseLife reads this flag to skip the interstitial while the activity is in the
        // background.
        pause=1;
        super.onPause();
    }

    /**
     * The rewarded video instance is destroyed together with the activity; music is paused as
     * well.
     */
    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        mediaPlayer.pause();super.onDestroy();
    }
}
