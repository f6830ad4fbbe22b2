/*
 * Opens the screen a tapped push notification points to. It reads the push message from the
 * broadcast, marks its stored record as read, then picks a web page for a url field or a product
 * page for a productid field; with neither field, nothing opens.
 */
package com.evtavio.jinluoshop.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.activeandroid.query.Select;
import com.evtavio.jinluoshop.database.tMessage;
import com.evtavio.jinluoshop.jservices.GTPushIntentService;
import com.evtavio.jinluoshop.ui.activities.products.ProductDetailActivity;
import com.evtavio.jinluoshop.ui.activities.web.WebViewActivity;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Handles clicks on push notifications
 */
public class NotificationClickedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra is the message GTPushIntentService put in the notification's broadcast Intent.
        GTTransmitMessage message = (GTTransmitMessage) intent.getSerializableExtra("message");
        try {
            Intent newIntent = getIntentForClickedNotification(context, message);
            if (newIntent == null) {
                return;
            }
            // A receiver has no activity task of its own, so starting an activity from it needs a
            // new task.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(newIntent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the notification message delivery mode Intent
     * @param context
     * @param message
     * @return
     */
    private Intent getIntentForClickedNotification(Context context, GTTransmitMessage message) throws UnsupportedEncodingException {
        JSONObject msgObj = GTPushIntentService.getMessageObject(message);

        Intent intent = null;

        //Getting push identification
        tMessage t_message = new Select().from(tMessage.class).where("notificationId = ?", message.getTaskId()).executeSingle();
        // Reading status update
        t_message.status = 1; // Read
        // Saving marks the stored record with this task id as read before any screen opens.
        t_message.save();

        // Jump URL WebViewActivity
        String url = msgObj.optString("url");
        // optString returns an empty string for a missing key, so an absent url skips this branch.
        if (!url.isEmpty()) {
            String lowerUrl = url.toLowerCase(Locale.CHINA);
            if (!lowerUrl.startsWith("http://") && !lowerUrl.startsWith("https://")) {
                url = "http://" + url;
            }
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("webUrl", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Jump ProductID ProductDetailActivity
        String pId = msgObj.optString("productid");
        // This field is checked after url, so when both are present the product page replaces the
        // web page.
        if (!pId.isEmpty()) {
            intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra(ProductDetailActivity.INTENT_PARAM_ID, pId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }
}
