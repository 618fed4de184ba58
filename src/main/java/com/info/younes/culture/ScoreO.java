/*
 * Shows a list of seven quiz categories and, when a row is tapped, signs the player into Google
 * Play Games and opens that category's leaderboard. It tries a silent sign-in first and falls back
 * to the interactive sign-in screen. Settings and game results arrive as string extras on the
 * starting intent. act decides whether sign-in starts as soon as the screen is created and which
 * screen back navigation opens. Catigb carries the chosen category from the click listener,
 * through the sign-in callbacks, to showCategoryLeaderboard, so it must be set before
 * signInSilently runs. Music and click sounds play only when their flags equal "1", and the
 * looping music follows onResume, onPause and onDestroy.
 */
package com.info.younes.culture;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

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

public class ScoreO extends AppCompatActivity {
    MediaPlayer ourSong,clickSound;
    String muzique = "1",sound="1" ;
    private static final int RC_LEADERBOARD_UI = 9004;
    private static final int RC_SIGN_IN = 9001;
    int signInState=0;
    /**
     * act "2" starts the sign-in and leaderboard flow from onCreate and makes back navigation open
     * Finesh with the result extras; act "1" makes back navigation open HomeActivity.
     */
    String act="1";
    String note="0";
    String vreponse="0";
    /**
     * Catig is the category received from the caller and handed back on back navigation; Catigb is
     * the category whose leaderboard opens, starting as Catig and replaced by each row tap.
     */
    String Catig ="",Catigb= "";
    ListView list;
    String[] itemname;

    CustomListAdapterC adapter;
    CustomListAdapterCSmall adapterSmall;
    CustomListAdapterCLarge adapterLarge;
    CustomListAdapterCXLarge adapterXLarge;
    /**
     * Each adapter receives both itemname and imgid, so the two arrays need the same length and
     * the same category order.
     */
    Integer[] imgid ={
            R.drawable.mosque,R.drawable.ccg,R.drawable.scg,
            R.drawable.scs,R.drawable.hcg,R.drawable.hgcg,R.drawable.alcs
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scoreo);
        itemname =new String[]{
                "اسلاميات",
                "علوم الحاسوب",
                "رياضة",
                "علوم وتكنولوجيا",
                "علوم البيئة والكون",
                "تاريخ وجغرافيا",
                "منوعات"
        };
        getSupportActionBar().setTitle("المتصدرين");

        // These defaults survive only when the intent has no extras at all; when a bundle exists,
        // each getString below replaces its field, with null for a key that is absent.
        muzique = "1";
        sound = "1";
        signInState=0;
        act="1";
        note="0";
        vreponse="0";
        Catig ="";
        Catigb= "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            muzique = extras.getString("Muzique");
            sound = extras.getString("Sound");
            act = extras.getString("actv");
            note = extras.getString("Score");
            vreponse = extras.getString("Gane");
            Catig=extras.getString("Catig");
        }
        // With act "2" this copy lets the automatic sign-in open the caller's category, for
        // example Catig "3" opens tab3, before any row is tapped.
        Catigb=Catig;
        ourSong = MediaPlayer.create(this, R.raw.sm);
        clickSound = MediaPlayer.create(this, R.raw.cb);

        if(muzique.equals("1")){
            ourSong.start();
            ourSong.setLooping(true); // Set looping
        }
        list=findViewById(R.id.listC);

        // The mask keeps only the screen size bits; undefined sizes use the normal adapter.
        int layoutSize = getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Each size class gets its own adapter over the same data, for example a device reporting
        // SCREENLAYOUT_SIZE_LARGE uses CustomListAdapterCLarge.
        switch (layoutSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                adapterLarge=new CustomListAdapterCLarge(this, itemname, imgid);
                list.setAdapter(adapterLarge);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                adapter=new CustomListAdapterC(this, itemname, imgid);
                list.setAdapter(adapter);
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                adapterSmall=new CustomListAdapterCSmall(this, itemname, imgid);
                list.setAdapter(adapterSmall);
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                adapterXLarge=new CustomListAdapterCXLarge(this, itemname, imgid);
                list.setAdapter(adapterXLarge);
                break;
            default:
                adapter=new CustomListAdapterC(this, itemname, imgid);
                list.setAdapter(adapter);
                break;

        }
        // Runs only after the list is set up, and uses the Catigb copied from Catig.
        if(act.equals("2")){signInSilently();}
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(sound.equals("1"))clickSound.start();
                // Row position becomes "0".."6", which showCategoryLeaderboard maps to tab0..tab6.
                // The order of itemname, imgid and these leaderboard strings must stay aligned.
                if(position==0){Catigb="0";}
if(position==1){Catigb="1";}
if(position==2){Catigb="2";}
if(position==3){Catigb="3";}
if(position==4){Catigb="4";}
if(position==5){Catigb="5";}
if(position==6){Catigb="6";}
                // Every tap goes through the full sign-in check, so the leaderboard opens only
                // once an account with games scopes is confirmed.
                onCategorySelected();
            }
        });
    }
    private void submitScore(){
        Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .submitScore(getString(R.string.tab1), 1337L);

    }
    /**
     * If the last signed-in account already has the games scopes, the leaderboard opens at once.
     * Otherwise a silent sign-in is attempted. If that fails, control passes to startSignInIntent,
     * whose outcome comes back through onActivityResult with RC_SIGN_IN.
     */
    private void signInSilently() {
        GoogleSignInOptions signInOption = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this),
                signInOption.getScopeArray())) {
            GoogleSignInClient signInClient = GoogleSignIn.getClient(this, signInOption);
            signInClient.silentSignIn().addOnCompleteListener(this,
                    new OnCompleteListener<GoogleSignInAccount>() {
                        @Override
                        public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                            if (task.isSuccessful()) {
                                // Sign in succeeded, proceed with account
                                Toast.makeText(ScoreO.this, "Connected",
                                        Toast.LENGTH_LONG).show();
                                Log.i("signInSilently2==", act);
                                // Catigb was set before the sign-in started, so the leaderboard
                                // matches the tapped row.
                                showCategoryLeaderboard();
                            } else {
                                // Player will need to sign-in explicitly using via UI
                                Log.i("signInSilently3==", act);
                                startSignInIntent();
                            }
                        }
                    });
        } else {
            // Already signed in.
            showCategoryLeaderboard();
            Log.i("signInSilently==", act);
        }
    }
    /**
     * Opens the interactive sign-in screen; showCategoryLeaderboard is reached later from
     * onActivityResult only if the result reports success.
     */
    private void startSignInIntent() {
        signInState=1;
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent intent = signInClient.getSignInIntent();
        startActivityForResult(intent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.i("onActivityResult==",act);
        // Only sign-in results are handled here; a return from the leaderboard screen under
        // RC_LEADERBOARD_UI passes through without action.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            Log.i("requestCode==",act);
            if (result.isSuccess()) {
                signInState=1;
                Log.i("signedInAccount==",act);
                showCategoryLeaderboard();

            } else {
                String message = result.getStatus().getStatusMessage();
                Log.i("messagg==",act);
                // An empty or missing status text is replaced by a generic string resource, so the
                // dialog never shows a blank message.
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                new AlertDialog.Builder(this).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }
        }
    }
    /**
     * The leaderboard intent is fetched asynchronously, and only a success listener is attached,
     * so if the request fails nothing is shown.
     */
    public void showLeaderboard(String leaderboardId) {
        Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .getLeaderboardIntent(leaderboardId)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
    }
    private void signOut() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        signInClient.signOut().addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // at this point, the user is signed out.
                    }
                });
    }
    /**
     * At most one branch matches, because each value maps to one leaderboard id. Any value outside
     * "0" to "6", such as an empty Catigb when act "2" arrived without a Catig extra, opens
     * nothing.
     */
    public void showCategoryLeaderboard(){
        Log.i("showCategoryLeaderboard==",act);

        if(Catigb.equals("0")){showLeaderboard(getString(R.string.tab0));}

        if(Catigb.equals("1")){showLeaderboard(getString(R.string.tab1));}

        if(Catigb.equals("2")){showLeaderboard(getString(R.string.tab2));}

        if(Catigb.equals("3")){showLeaderboard(getString(R.string.tab3));}

        if(Catigb.equals("4")){showLeaderboard(getString(R.string.tab4));}

        if(Catigb.equals("5")){showLeaderboard(getString(R.string.tab5));}

        if(Catigb.equals("6")){showLeaderboard(getString(R.string.tab6));}

    }
    public void onCategorySelected(){

        signInSilently();
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }
    @Override
    public void onBackPressed(){
        // super.onBackPressed finishes this activity first; the steps after it still run in the
        // same call.
        super.onBackPressed();
        ourSong.pause();
        if(sound.equals("1") ) {clickSound.start();}
        // act "1" and act "2" are exclusive, and any other act value starts no new screen.
        if (act.equals("1")) {
            Intent mIntent = new Intent(this, HomeActivity.class);
            mIntent.putExtra("Muzique", muzique);
            mIntent.putExtra("Sound", sound);
            startActivity(mIntent);
        }
        if (act.equals("2")) {
            Intent mIntent = new Intent(this, Finesh.class);
            mIntent.putExtra("Muzique", muzique);
            mIntent.putExtra("Sound", sound);
            mIntent.putExtra("Score", note);
            mIntent.putExtra("Gane", vreponse);
            // The original Catig is returned rather than Catigb, so Finesh receives the category
            // it sent even if another row was tapped here.
            mIntent.putExtra("Catig", Catig);
            startActivity(mIntent);

        }

    }

    @Override
    public void onResume() {
        // Resumes the looping music only when it is enabled, since onPause pauses it
        // unconditionally.
        if(muzique.equals("1")){
            ourSong.start();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        ourSong.pause();
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Both players are released here, so neither may be started after this point.
        ourSong.release();
        clickSound.release();
        super.onDestroy();
    }
}
