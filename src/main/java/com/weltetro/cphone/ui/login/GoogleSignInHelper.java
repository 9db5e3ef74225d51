/*
 * Wraps Google Sign-In in a lazily created singleton that the login screen drives in a fixed
 * order. init builds a client that asks for an ID token for the server client id resource and for
 * the email, and signIn launches the account picker under request code 1010. The host activity
 * then forwards its results to onActivityResult, which turns the result intent into an account and
 * passes it to a CallBack. init must run before signIn or signOut, since both use the client it
 * stores.
 */
package com.weltetro.cphone.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.utils.Log;
import com.common.widgets.toast.MyToast;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.weltetro.cphone.R;
import com.weltetro.cphone.modle.login.google.GoogleLoginResult;

public class GoogleSignInHelper {
    GoogleLoginResult googleLoginResult = new GoogleLoginResult();
    public static final int SELF_REQUEST_CODE = 1010;
    public static final int LOGIN_SUCCESS = 1;
    public static final int LOGIN_OUT_SUCCESS = 2;

    private GoogleSignInClient mGoogleSignInClient = null;

    private static GoogleSignInHelper signInHelper;

    private GoogleSignInHelper() {
    }

    /**
     * Creates the instance on the first call; the second null check, inside the class lock, keeps
     * two threads that both saw null from each building one.
     */
    public static GoogleSignInHelper getInstance() {
        if (signInHelper == null) {
            synchronized (GoogleSignInHelper.class) {
                if (signInHelper == null) {
                    signInHelper = new GoogleSignInHelper();
                }
            }
        }
        return signInHelper;
    }

    /**
     * Replaces the stored client on every call, so it follows the latest activity passed in;
     * LoginActivity calls this from onCreate before the Google button can be used.
     */
    public void init(Activity activity) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.server_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
    }


    public void signIn(Activity activity) {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, SELF_REQUEST_CODE);
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data, CallBack callBack) {
        // Results with any other request code are ignored, so a host can forward all of its
        // results here without filtering.
        if (requestCode == SELF_REQUEST_CODE) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(context, task, callBack);
        }
    }

    private void handleSignInResult(Context context, Task<GoogleSignInAccount> completedTask, CallBack callBack) {
        try {
            // getResult rethrows a failed or cancelled sign-in as ApiException, sending it to the
            // catch block, which logs the status code and shows a login error toast; the callback
            // runs only when a listener was given and an account came back.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (callBack != null) {
                if (account != null) {
                    callBack.onGoogleLoginSuccess(account);
                }
            }
        } catch (ApiException e) {
            Log.loge("google login error:" + e.getStatusCode());
            MyToast.getInstance().showToast(context, context.getString(R.string.login_error));
        }
    }


    public void signOut() {
        // Sign-out finishes asynchronously; the listener runs once the client reports completion,
        // whether or not it succeeded.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        googleLoginResult = new GoogleLoginResult(LOGIN_OUT_SUCCESS, null);
                    }
                });
    }

    interface CallBack {
        void onGoogleLoginSuccess(GoogleSignInAccount account);
    }

}
