// Stand-in for the Play services sign-in API: reads the result that the sign-in screen hands back.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public final class Auth {
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static class SignInApi {
        /** Succeeds for an intent that carries a player; a cancelled sign-in hands back null. */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return new GoogleSignInResult(data == null ? null
                    : (GoogleSignInAccount) data.getSerializableExtra(GoogleSignInClient.EXTRA_ACCOUNT));
        }
    }
}
