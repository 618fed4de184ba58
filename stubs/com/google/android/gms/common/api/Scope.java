// Stand-in for the Play services scope: a permission named by its uri.
package com.google.android.gms.common.api;

import java.io.Serializable;

public class Scope implements Serializable {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && ((Scope) other).scopeUri.equals(scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }
}
