/*
 * Pairs a state code with the Google account it concerns. The no-argument constructor leaves the
 * state at 0 and the account null, and with no setters neither value can change afterwards.
 */
package com.weltetro.cphone.modle.login.google;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Outcome of the last Google sign-in or sign-out.
 */
public class GoogleLoginResult {

    private int state;
    private GoogleSignInAccount account;

    public GoogleLoginResult() {
    }

    public GoogleLoginResult(int state, GoogleSignInAccount account) {
        this.state = state;
        this.account = account;
    }

    public int getState() {
        return state;
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }
}
