/*
 * Registers the push client id against a user id on the shop server. The call is a single POST
 * through HttpUtil whose listener only logs, so callers get no outcome back and nothing retries on
 * failure.
 */
package com.evtavio.jinluoshop.jservices;

import android.content.Context;
import android.util.Log;

import com.evtavio.jinluoshop.utils.HttpUtil;

import java.util.HashMap;

public class PushBindRequest {

    /**
     * Saves the association between the push client id and the user id
     * @param uid
     * @param clientid
     */
    public static void saveClientIdAndToken(final Context context, String uid, String clientid) {
        // Nothing is sent when either id is null.
        if (uid != null && clientid != null) {
            HttpUtil.HttpEventListener httpEventListener = new HttpUtil.HttpEventListener() {
                @Override
                public void OnTimeOut(int RequestCode) {

                }

                // Errors are only logged with their message, and a timeout is ignored entirely.
                @Override
                public void OnError(int RequestCode, int ErrorCode, final String ErrorMsg) {
                    Log.e("SaveClientIdAndToken", "OnError: " + ErrorMsg);
                }

                @Override
                public void OnSuccess(int RequestCode, String content) {
                    Log.e("SaveClientIdAndToken", "OnSuccess: " + content);
                }
            };
            HttpUtil httpUtil = new HttpUtil(context, httpEventListener);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("SendClientId", clientid);
            params.put("UserId", uid);
            String url = "http://shop.example"
                    + "/AppShop/AppShopHandler.ashx?action=SaveClientIdAndToken";
            httpUtil.post(url, 100, params);
        }
    }
}
