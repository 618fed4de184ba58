// Stand-in for a Play services account: the local player and the scopes granted to it.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.io.Serializable;

public class GoogleSignInAccount implements Serializable {
    static final String LOCAL_PLAYER = "player";

    final String id;
    final Scope[] grantedScopes;

    GoogleSignInAccount(String id, Scope[] grantedScopes) {
        this.id = id;
        this.grantedScopes = grantedScopes;
    }
}
