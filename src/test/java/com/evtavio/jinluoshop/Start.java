/*
 * Runs the whole push flow once as a single Robolectric test and prints each stage instead of
 * asserting. A client id is sent for member 7, then the message given in the payload system
 * property is stored and shown, then its notification is tapped. The stored row is printed before
 * and after the tap.
 */
package com.evtavio.jinluoshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.activeandroid.query.Select;
import com.evtavio.jinluoshop.app.Preferences;
import com.evtavio.jinluoshop.database.tMessage;
import com.evtavio.jinluoshop.jservices.GTPushIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import shop.server.ShopServer;

/**
 * The start (see README): Robolectric plays Android and this class plays the push service: a
 * client id, then the push message given as -Dpayload, then a tap on its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // Fails at once with this message when -Dpayload is missing.
        String payload = Objects.requireNonNull(System.getProperty("payload"), "give the push payload as -Dpayload='{...}'");
        ShopServer shopServer = new ShopServer();
        shopServer.useAsProxy();
        Application app = RuntimeEnvironment.getApplication();
        // Shows which Application class Robolectric created for this run.
        System.out.println("Application: " + app.getClass().getName());
        Host.writePreference(Preferences.KEY_MEMBER_INFO, "{\"UID\":\"7\"}"); // as the login screen does
        GTPushIntentService service = Robolectric.buildService(GTPushIntentService.class).create().get();

        service.onReceiveClientId(service, "client-1");
        // The wait's result is not checked, so a timeout only shows up as get(0) throwing two
        // lines below.
        Host.runMainThreadUntil(() -> !ShadowLog.getLogsForTag("SaveClientIdAndToken").isEmpty());
        System.out.println("Shop server kept (client id=user id): " + shopServer.userIdByClientId);
        System.out.println("App logged the answer: " + ShadowLog.getLogsForTag("SaveClientIdAndToken").get(0).msg);
        shopServer.stop();

        // Uses the same task id that printRow looks up, so the printed row is this message's.
        service.onReceiveMessageData(service, new GTTransmitMessage("task-1", payload.getBytes(StandardCharsets.UTF_8)));
        printRow("Stored message");
        // A fresh application starts with no notifications, so the first one is the one just
        // posted.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        System.out.println("Notification: title=" + notification.extras.get(Notification.EXTRA_TITLE)
                + " text=" + notification.extras.get(Notification.EXTRA_TEXT));

        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // A null result means the tap opened no screen; it prints as "nothing" instead of failing.
        Intent opened = shadowOf(app).getNextStartedActivity();
        System.out.println("Tap opened: " + (opened == null ? "nothing"
                : opened.getComponent().getClassName() + " " + opened.getExtras()));
        // Printed again so the status change from 0 to 1 made by the tap is visible.
        printRow("Message after tap");
    }

    private static void printRow(String label) {
        // executeSingle gives null when the message was not stored, and the field reads below
        // would then throw.
        tMessage m = new Select().from(tMessage.class).where("NotificationId = ?", "task-1").executeSingle();
        System.out.println(label + ": title=" + m.title + " content=" + m.content + " extraData=" + m.extraData
                + " notificationId=" + m.notificationId + " userId=" + m.userId + " status=" + m.status
                + " createdAt=" + m.createdAt);
    }
}
