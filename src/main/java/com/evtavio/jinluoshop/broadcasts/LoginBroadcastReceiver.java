/*
 * Turns a login-result broadcast into a call on a supplied OnLoginListener: an OK result calls
 * Login, and every other value calls Cancel.
 */
package com.evtavio.jinluoshop.broadcasts;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LoginBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_LOGIN = "com.evtavio.jinluoshop.login";
    public static final String INTENT_LOGIN_RESULT = "result";
    public static final String INTENT_LOGIN_TOKEN = "token";
    private OnLoginListener onLoginListener;

    /**
     * The listener is called on every broadcast received, so it must be non-null.
     */
    public LoginBroadcastReceiver(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, which equals Activity.RESULT_CANCELED, so a broadcast
        // without a result ends in Cancel.
        int result = intent.getIntExtra(INTENT_LOGIN_RESULT, 0);
        if (result == Activity.RESULT_OK) {
            onLoginListener.Login();
        } else {
            onLoginListener.Cancel();
        }
    }

    public interface OnLoginListener {
        void Login();

        void Cancel();
    }
}
