package com.evtavio.jinluoshop.jservices;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtavio.jinluoshop.R;
import com.evtavio.jinluoshop.app.Preferences;
import com.evtavio.jinluoshop.database.tMessage;
import com.evtavio.jinluoshop.entities.UserInfoVo;
import com.evtavio.jinluoshop.receivers.NotificationClickedReceiver;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.UnsupportedEncodingException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives Getui push messages
 */
public class GTPushIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    /**
     * Failures are only logged, and the message is then neither stored nor shown.
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        try {
            showNotification(context, msg);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId: clientid = " + clientid);

        // Binding needs a logged-in member; without one the client id is only logged.
        UserInfoVo userInfo = Preferences.getMemberinfo();
        if (userInfo != null) {
            // Save the client id / user id association on the server
            PushBindRequest.saveClientIdAndToken(this, userInfo.UID, clientid);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.i("GTIntentService", "onReceiveOnlineState: " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.i("GTIntentService", "onReceiveCommandResult: " + cmdMessage);
    }


    /**
     * Shows a notification; clicking it is handled by NotificationClickedReceiver
     *
     * @param context
     * @param message
     * @throws UnsupportedEncodingException
     */
	private void showNotification(Context context, GTTransmitMessage message) throws UnsupportedEncodingException {
        // The message is saved before the notification exists, so the click receiver can always
        // look up the row by task id.
        dealWithMessageData(context, message);

        // The click is delivered as a broadcast, which picks the Intent to start
        Intent intent = new Intent(context, NotificationClickedReceiver.class);
        // The whole message travels in the intent, and the receiver reads it back under this same
        // "message" key.
        intent.putExtra("message", message);
        // A request code of each task's own keeps one PendingIntent per message, so tapping an
        // older notification still delivers its own message.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, message.getTaskId().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification manager
        NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(getMessageTitle(message))
                .setContentText(getMessageAlert(message))
                .setSmallIcon(R.drawable.ic_launcher);

        builder.setContentIntent(pendingIntent);
        Notification notification=builder.build();
        // Assigning with = replaces any flags set by build(); auto cancel removes the notification
        // on tap.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND;
        // The id is the task's own, so messages arriving in the same second each keep their
        // notification.
        nm.notify(message.getTaskId().hashCode(), notification);
    }

    /**
     * Push Message reception
     * @param message
     */
    private void dealWithMessageData (Context context, GTTransmitMessage message) throws UnsupportedEncodingException {
        // Title and content come from the JSON payload, while extraData keeps the raw payload
        // text.
        tMessage t_message = new tMessage();
        t_message.title = getMessageTitle(message);
        t_message.content = getMessageAlert(message);
        t_message.extraData = getMessage(message);
        // The task id is the key that NotificationClickedReceiver uses to mark this row as read.
        t_message.notificationId = message.getTaskId();

        UserInfoVo user = Preferences.getMemberinfo();
        if (user != null) {
            // UID must be a decimal integer string, or parseInt throws NumberFormatException out
            // of this method.
            t_message.userId = Integer.parseInt(user.UID);
        }else {
            // Messages received while logged out are stored under user id 0.
            t_message.userId = 0;
        }
        t_message.status = 0; // Not read
        t_message.createdAt = new Date();

        t_message.save();
    }

    /**
     * Parse the message, returns JSONObject
     * @param message
     * @return
     */
    public static JSONObject getMessageObject (GTTransmitMessage message) throws UnsupportedEncodingException {
        // Returns an empty object when the payload text is not a JSON object, after printing the
        // stack trace, so the message is still stored and shown.
        JSONObject msgObj = new JSONObject();
        try {
            msgObj = new JSONObject(getMessage(message));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgObj;
    }

    /**
     * Get the push payload as text
     * @param message
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String getMessage(GTTransmitMessage message) throws UnsupportedEncodingException {
        // Decodes the full payload as UTF-8 on every call, and each call logs the text and task id
        // again.
        String msg = new String(message.getPayload(), "UTF-8");
        Log.i("GTIntentService", "onReceiveMessageData: " + msg);
        Log.i("GTIntentService", "taskId: " + message.getTaskId());
        return msg;
    }

    /**
     * Get the title of the message push
     * @param message
     * @return
     */
    private String getMessageTitle(GTTransmitMessage message) throws UnsupportedEncodingException {
        // A missing "PushTitle" key gives an empty string, not null.
        return getMessageObject(message).optString("PushTitle");
    }


    /**
     * Get a short content of the message push
     * @param message
     * @return
     */
    private String getMessageAlert(GTTransmitMessage message) throws UnsupportedEncodingException {
        // A missing "PushContent" key gives an empty string, not null.
        return getMessageObject(message).optString("PushContent");
    }
}
