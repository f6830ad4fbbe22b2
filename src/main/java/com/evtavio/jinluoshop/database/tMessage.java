/*
 * Maps a message row in the ActiveAndroid "Messages" table and reads routing data from its JSON
 * extraData column. getType gives a numeric kind with 1 as the fallback. getTypeContent gives
 * either a URL or a product id from the same JSON.
 */
package com.evtavio.jinluoshop.database;

import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@Table(name = "Messages")
public class tMessage extends Model {
    public boolean isMQ = false;
    @Column(name = "NotificationId")
    public String notificationId;
    @Column(name = "UserId")
    public int userId;
    @Column(name = "Status")
    public int status;
    @Column(name = "Title")
    public String title;
    @Column(name = "MessageType")
    public int messageType;
    @Column(name = "Content")
    public String content;
    @Column(name = "ExtraData")
    public String extraData;
    @Column(name = "CreatedAt")
    public Date createdAt;

    /**
     * Parses extraData as a JSON object and reads "type". For example, {"type":"3"} gives 3. A
     * missing or empty type, or text that is not a JSON object, gives 1.
     */
    public int getType(){
        try {
            JSONTokener jsonTokener = new JSONTokener(extraData);
            JSONObject object = new JSONObject(jsonTokener);
            String type = object.optString("type");
            Log.v("type_msg", type);
            if (!type.isEmpty()){
                return Integer.parseInt(type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 1;
    }

    public String getTypeContent(){
        try {
            JSONTokener jsonTokener = new JSONTokener(extraData);
            JSONObject object = new JSONObject(jsonTokener);
            String target = object.optString("url");
            if (!target.isEmpty()){
                String lowerUrl = target.toLowerCase(Locale.CHINA);
                if (!lowerUrl.startsWith("http://") && !lowerUrl.startsWith("https://"))
                    target = "http://" + target;
                return target;
            }
            target = object.optString("productid");
            if (!target.isEmpty()){
                return target;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
