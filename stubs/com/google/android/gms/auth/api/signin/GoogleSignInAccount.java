// Stand-in for a Play services account: the one local player, with the scopes granted to it.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.io.Serializable;

public class GoogleSignInAccount implements Serializable {
    final Scope[] grantedScopes;

    GoogleSignInAccount(Scope[] grantedScopes) {
        this.grantedScopes = grantedScopes;
    }
}
