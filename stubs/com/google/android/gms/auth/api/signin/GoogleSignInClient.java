// Stand-in for the Play services sign-in client, for one local player: a silent sign-in always
// succeeds with that player, and signing out forgets it.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    /** The extra of the sign-in intent that carries the player. */
    public static final String EXTRA_ACCOUNT = "account";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * Play services fails this when the player has never signed in; here no earlier sign-in is
     * needed.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignIn.lastSignedInAccount = new GoogleSignInAccount(options.getScopeArray());
        return new Task<>(GoogleSignIn.lastSignedInAccount);
    }

    public Intent getSignInIntent() {
        return new Intent().putExtra(EXTRA_ACCOUNT,
                new GoogleSignInAccount(options.getScopeArray()));
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastSignedInAccount = null;
        return new Task<>(null);
    }
}
