/*
 * Reads settings from one private SharedPreferences file through the Context that init is given
 * once at start-up. Every getter opens the file again, so it sees values that other code has
 * committed. A missing key falls back to a fixed default: null for the member and the latitude, an
 * empty access token, and HomeStatusModel.STATUS_NOTHING for the home status.
 */
package com.evtavio.jinluoshop.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtavio.jinluoshop.entities.HomeStatusModel;
import com.evtavio.jinluoshop.entities.UserInfoVo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app's stored settings; the login, home and location screens write them.
 */
public class Preferences {
    public static final String PREFERENCES_NAME = "jinluoshop";
    /** The logged-in member as a JSON object with its UID; absent when logged out */
    public static final String KEY_MEMBER_INFO = "MemberInfo";
    public static final String KEY_HOME_STATUS = "HomeStatus";
    public static final String KEY_LOCATION_LAT = "LocationLat";
    public static final String KEY_ACCESS_TOKEN = "AccessToken";

    /**
     * Set by HiApplication.onCreate through init and null before that, so every getter needs init
     * to have run first.
     */
    private static Context context;

    static void init(Context appContext) {
        context = appContext;
    }

    private static SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The logged-in member, or null when nobody is logged in
     */
    public static UserInfoVo getMemberinfo() {
        String json = preferences().getString(KEY_MEMBER_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            // Only UID is read; stored JSON without a UID key throws JSONException here, which
            // also gives null.
            UserInfoVo userInfo = new UserInfoVo();
            userInfo.UID = new JSONObject(json).getString("UID");
            return userInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getHomeStatus() {
        return preferences().getString(KEY_HOME_STATUS, HomeStatusModel.STATUS_NOTHING);
    }

    public static String getLocationLat() {
        return preferences().getString(KEY_LOCATION_LAT, null);
    }

    public static String getAccessToken() {
        // An empty string rather than null when no token is stored.
        return preferences().getString(KEY_ACCESS_TOKEN, "");
    }
}
