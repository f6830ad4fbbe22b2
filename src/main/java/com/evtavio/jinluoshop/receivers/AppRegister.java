/*
 * On each received broadcast, creates a WeChat API object without a preset app id and then
 * registers the app id with WeChat.
 */
package com.evtavio.jinluoshop.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

        //Register to WeChat
        msgApi.registerApp("YOUR_WX_APP_ID");

    }
}
