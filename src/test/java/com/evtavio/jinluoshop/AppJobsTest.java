/*
 * Checks small app jobs under Robolectric: the WeChat refresh broadcast, login-result broadcasts,
 * how a stored push message picks its type and target, member page URLs built from the stored
 * access token, and the value logic in BalanceVo, GroupProductList and ActivityModel. Where a test
 * sends a broadcast, it idles the main looper so that receivers run before the assertions.
 */
package com.evtavio.jinluoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Parcel;

import com.evtavio.jinluoshop.app.Preferences;
import com.evtavio.jinluoshop.broadcasts.LoginBroadcastReceiver;
import com.evtavio.jinluoshop.database.tMessage;
import com.evtavio.jinluoshop.entities.ActivityModel;
import com.evtavio.jinluoshop.entities.AppConfig;
import com.evtavio.jinluoshop.entities.BalanceVo;
import com.evtavio.jinluoshop.entities.GroupProductList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Robolectric gives each test a fresh application, so settings and registered receivers do not
     * carry over between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void weChatRefreshRegistersTheAppId() {
        // No receiver is registered in this test, so the broadcast must reach a receiver declared
        // in the manifest; the assertion reads the first WXAPI log line and needs it to match
        // exactly.
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Broadcasts are delivered on the main looper; without idling, the log would still be
        // empty at the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("registerApp: YOUR_WX_APP_ID", ShadowLog.getLogsForTag("WXAPI").get(0).msg);
    }

    @Test
    public void loginResultCallsLoginOnlyWhenOk() {
        final List<String> calls = new ArrayList<String>();
        // Registered at run time with a filter on ACTION_LOGIN, so both broadcasts below reach
        // this listener.
        app.registerReceiver(new LoginBroadcastReceiver(new LoginBroadcastReceiver.OnLoginListener() {
            @Override
            public void Login() {
                calls.add("Login");
            }

            @Override
            public void Cancel() {
                calls.add("Cancel");
            }
        }), new IntentFilter(LoginBroadcastReceiver.ACTION_LOGIN));
        // RESULT_OK (-1) must lead to Login and RESULT_CANCELED (0) to Cancel; the expected list
        // order also checks that delivery follows send order.
        app.sendBroadcast(new Intent(LoginBroadcastReceiver.ACTION_LOGIN)
                .putExtra(LoginBroadcastReceiver.INTENT_LOGIN_RESULT, Activity.RESULT_OK));
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(LoginBroadcastReceiver.ACTION_LOGIN)
                .putExtra(LoginBroadcastReceiver.INTENT_LOGIN_RESULT, Activity.RESULT_CANCELED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Login, Cancel]", calls.toString());
    }

    /**
     * Builds an unsaved message that holds only the raw payload, which is all these checks supply.
     */
    private static tMessage message(String payload) {
        tMessage message = new tMessage();
        message.extraData = payload;
        return message;
    }

    @Test
    public void messageTypeAndTarget() {
        // The "type" string "3" gives type 3; with that type, the target is the productid.
        assertEquals(3, message("{\"type\":\"3\",\"productid\":\"42\"}").getType());
        assertEquals("42", message("{\"type\":\"3\",\"productid\":\"42\"}").getTypeContent());
        assertEquals("http://shop.example/sale", message("{\"url\":\"shop.example/sale\",\"productid\":\"42\"}").getTypeContent());
        assertEquals("https://shop.example/sale", message("{\"url\":\"https://shop.example/sale\"}").getTypeContent());
        // An empty JSON object falls back to type 1 with an empty target.
        assertEquals(1, message("{}").getType());
        assertEquals("", message("{}").getTypeContent());
    }

    @Test
    public void memberPagesCarryTheAccessToken() {
        // Writes the token as a login would; both URLs must end with SessionId set to it, after
        // any other query parameter such as orderId.
        Host.writePreference(Preferences.KEY_ACCESS_TOKEN, "token-1");
        assertEquals("https://www.mall.example/AppShop/MemberOrders.aspx?SessionId=token-1", AppConfig.getUserOrder());
        assertEquals("https://www.mall.example/AppShop/MemberOrderDetails.aspx?orderId=9&SessionId=token-1",
                AppConfig.getProductOrderDetail("9"));
    }

    @Test
    public void balanceAndGroupPicturesAndPromotionParcel() {
        BalanceVo balance = new BalanceVo();
        balance.Balance = "100.5";
        balance.RequestBalance = "20.25";
        // Usable balance is Balance minus RequestBalance: 100.5 - 20.25 = 80.25, expected as that
        // exact string.
        assertEquals("80.25", balance.UsableBalance());

        GroupProductList product = new GroupProductList();
        product.ActivityImage = "/images/thumbs180/180_a.jpg";
        // The normal picture swaps both thumbs180 for thumbs410 and 180_ for 410_; the small
        // picture is the stored path unchanged.
        assertEquals("/images/thumbs410/410_a.jpg", product.getNormalPicture());
        assertEquals("/images/thumbs180/180_a.jpg", product.getSmallPicture());

        ActivityModel promotion = new ActivityModel();
        promotion.StoreId = "s1";
        promotion.PromoteType = 2;
        promotion.ActivityName = "Half price";
        promotion.isFullAmountSentGift = true;
        // A Parcel round trip like the one Android makes between screens: write, rewind to
        // position 0, then read through CREATOR; without setDataPosition(0) the read would start
        // at the end of the data.
        Parcel parcel = Parcel.obtain();
        promotion.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ActivityModel passed = ActivityModel.CREATOR.createFromParcel(parcel);
        assertEquals("s1", passed.StoreId);
        assertEquals(2, passed.PromoteType);
        assertEquals("Half price", passed.ActivityName);
        // isFullAmountReduce was never set, so it must arrive false, which shows the two flags are
        // not swapped in transit.
        assertTrue(passed.isFullAmountSentGift && !passed.isFullAmountReduce);
    }
}
