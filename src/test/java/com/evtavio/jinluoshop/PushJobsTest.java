/*
 * Drives the push-message service end to end under Robolectric. An arriving message is stored as
 * an unread tMessage row and shown as a notification. Tapping it marks the row read and opens a
 * product screen, a web page or nothing. A client id reaches the shop server only while a member
 * is logged in, and HttpUtil reports a server error. Each test runs a ShopServer set up with
 * useAsProxy to answer the app's HTTP requests, and stops it afterwards.
 */
package com.evtavio.jinluoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.evtavio.jinluoshop.app.Preferences;
import com.evtavio.jinluoshop.database.tMessage;
import com.evtavio.jinluoshop.jservices.GTPushIntentService;
import com.evtavio.jinluoshop.receivers.NotificationClickedReceiver;
import com.evtavio.jinluoshop.ui.activities.products.ProductDetailActivity;
import com.evtavio.jinluoshop.ui.activities.web.WebViewActivity;
import com.evtavio.jinluoshop.utils.HttpUtil;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPendingIntent;

import shop.server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private ShopServer shopServer;
    private GTPushIntentService service;

    @Before
    public void setUp() throws Exception {
        shopServer = new ShopServer();
        shopServer.useAsProxy();
        // create() runs the service's onCreate, as Android does before delivering messages.
        service = Robolectric.buildService(GTPushIntentService.class).create().get();
    }

    @After
    public void tearDown() {
        shopServer.stop();
    }

    /**
     * Returns only the notification this push added, by removing those shown before it; get(0)
     * throws if the push posted none.
     */
    private Notification push(String taskId, String payload) {
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = shadowOf(nm).getAllNotifications();
        // The payload is sent as UTF-8 bytes, and the task id is what later identifies the stored
        // row.
        service.onReceiveMessageData(service, new GTTransmitMessage(taskId, payload.getBytes(StandardCharsets.UTF_8)));
        List<Notification> notifications = shadowOf(nm).getAllNotifications();
        notifications.removeAll(before);
        return notifications.get(0);
    }

    /** Taps the notification and returns the screen it starts, or null. */
    private static Intent tap(Notification notification) throws Exception {
        // send() fires the broadcast to NotificationClickedReceiver; idling runs it, and any
        // activity it starts is queued on the application for getNextStartedActivity.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static tMessage row(String taskId) {
        // Reads back the stored row for a task id, or null when there is none.
        return new Select().from(tMessage.class).where("NotificationId = ?", taskId).executeSingle();
    }

    @Test
    public void pushMessageIsStoredUnreadAndNotified() {
        // Logged in as member 7 through the stored member JSON, from which Preferences reads UID.
        Host.writePreference(Preferences.KEY_MEMBER_INFO, "{\"UID\":\"7\"}");
        String payload = "{\"PushTitle\":\"Sale\",\"PushContent\":\"Half price\",\"url\":\"shop.example/sale\"}";
        Notification notification = push("task-1", payload);

        tMessage message = row("task-1");
        assertEquals("Sale", message.title);
        assertEquals("Half price", message.content);
        assertEquals(payload, message.extraData);
        // The UID text "7" is stored as the number 7.
        assertEquals(7, message.userId);
        // Status 0 means unread; a tap sets it to 1, as the next test shows.
        assertEquals(0, message.status);
        assertNotNull(message.createdAt);
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
        ShadowPendingIntent tapIntent = shadowOf(notification.contentIntent);
        // The tap sends a broadcast to NotificationClickedReceiver instead of starting a screen
        // directly; the receiver then decides what to open.
        assertTrue(tapIntent.isBroadcast());
        assertEquals(NotificationClickedReceiver.class.getName(), tapIntent.getSavedIntent().getComponent().getClassName());

        // Logged out, the message is kept under user id 0.
        Host.writePreference(Preferences.KEY_MEMBER_INFO, null);
        push("task-2", "{\"PushTitle\":\"News\"}");
        assertEquals(0, row("task-2").userId);
    }

    @Test
    public void tapMarksReadAndOpensTheWebPage() throws Exception {
        Notification first = push("task-1", "{\"url\":\"shop.example/sale\"}");
        // A second message checks that a tap changes only the row of its own task.
        push("task-2", "{\"url\":\"https://shop.example/new\"}");

        Intent opened = tap(first);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://shop.example/sale", opened.getStringExtra("webUrl"));
        assertEquals(1, row("task-1").status);
        assertEquals(0, row("task-2").status);
        // The tap updates the existing row in place, so no unread row remains for task-1.
        assertNull("no second row", new Select().from(tMessage.class).where("Status = ? AND NotificationId = ?", 0, "task-1").executeSingle());

        // setup() runs create, start and resume, so the WebView has already been asked to load its
        // URL.
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        // The activity's content view holds only the WebView, so it is the first child of
        // android.R.id.content.
        WebView page = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://shop.example/sale", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void tapOpensTheProductBeforeTheUrlAndNothingWithoutEither() throws Exception {
        // With both productid and url present, the product screen wins and gets the id as its
        // extra.
        Intent opened = tap(push("task-1", "{\"url\":\"shop.example/sale\",\"productid\":\"42\"}"));
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        ProductDetailActivity screen = Robolectric.buildActivity(ProductDetailActivity.class, opened).setup().get();
        TextView product = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("42", product.getText().toString());

        // With neither productid nor url, the tap opens no screen but still marks the row read.
        assertNull(tap(push("task-2", "{\"PushTitle\":\"Hello\"}")));
        assertEquals(1, row("task-2").status);

        // A payload that is not JSON is still stored and shown, and its tap opens nothing.
        assertNull(tap(push("task-3", "Half price today")));
        tMessage stored = row("task-3");
        assertEquals("Half price today", stored.extraData);
        assertEquals(1, stored.status);
        // A payload that does not parse falls back to type 1 with an empty target, the same as an
        // empty JSON object.
        assertEquals(1, stored.getType());
        assertEquals("", stored.getTypeContent());
    }

    @Test
    public void clientIdIsBoundToTheLoggedInMemberOnly() throws Exception {
        // Nobody is logged in yet, so this client id must never reach the server.
        service.onReceiveClientId(service, "client-out");

        Host.writePreference(Preferences.KEY_MEMBER_INFO, "{\"UID\":\"7\"}");
        service.onReceiveClientId(service, "client-in");
        // The upload runs on a background thread and its result is logged under
        // SaveClientIdAndToken on the main thread; this waits up to ten seconds for that log line.
        assertTrue(Host.runMainThreadUntil(() -> !ShadowLog.getLogsForTag("SaveClientIdAndToken").isEmpty()));

        // The server keeps the client id mapped to the UID string "7".
        assertEquals("7", shopServer.userIdByClientId.get("client-in"));
        assertFalse(shopServer.userIdByClientId.containsKey("client-out"));
        String logged = ShadowLog.getLogsForTag("SaveClientIdAndToken").get(0).msg;
        // The first log line must come from OnSuccess and mention the client id that was sent.
        assertTrue(logged, logged.startsWith("OnSuccess: ") && logged.contains("client-in"));
    }

    @Test
    public void serverErrorReachesOnError() throws Exception {
        final List<String> results = new ArrayList<String>();
        HttpUtil.HttpEventListener listener = new HttpUtil.HttpEventListener() {
            @Override
            public void OnTimeOut(int RequestCode) {
                results.add("timeout");
            }

            @Override
            public void OnError(int RequestCode, int ErrorCode, String ErrorMsg) {
                results.add(RequestCode + " " + ErrorCode);
            }

            @Override
            public void OnSuccess(int RequestCode, String content) {
                results.add("success");
            }
        };
        // An unknown action on the handler URL; the shop server answers 400, which is not 200, so
        // OnError receives it.
        new HttpUtil(service, listener).post("http://shop.example/AppShop/AppShopHandler.ashx?action=Unknown", 5,
                new HashMap<String, String>());
        // post returns at once, so the main looper is pumped until the listener has run.
        assertTrue(Host.runMainThreadUntil(() -> !results.isEmpty()));
        // Request code 5 comes back unchanged, with HTTP status 400 as the error code.
        assertEquals("5 400", results.get(0));
    }
}
