/*
 * Stand-in for the WeChat SDK's factory (a sign-in service, not rebuilt): the API it makes keeps
 * and logs the app id it is registered with, and talks to no WeChat app.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String appId) {
                registeredAppId = appId;
                Log.i("WXAPI", "registerApp: " + registeredAppId);
                // Always true here; WeChat's registerApp returns false when it cannot register,
                // for example when WeChat is not installed.
                return true;
            }
        };
    }
}
