/*
 * Drives the Me tab through Phone to check the voucher list with its usage-rules screen, and the
 * friends study-hours ranking with its search, friend request and phone invitation. Every test
 * starts from MeTest.meTab, taps views by id name and index, and lets the phone settle. It then
 * checks screen text, the current activity class, or the newest row BackendServer holds in a named
 * collection. The helpers keep no state of their own.
 */
package com.talretix.onehourparents;

import com.google.gson.JsonObject;
import com.talretix.onehourparents.activity.DaiJinQuanShuoMingActivity;
import com.talretix.onehourparents.activity.FriendHoursRankActivity;
import com.talretix.onehourparents.activity.YaoQingYanZhengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VoucherFriendTest {

    /**
     * Opens the voucher list from the Me tab and settles, so the list reply has arrived before
     * callers read the screen.
     */
    private static void vouchers() throws Exception {
        MeTest.meTab();
        Phone.tap("ll_daijinquan", 0);
        Phone.settle(1000);
    }

    /**
     * Searches the ranking by phone number. The first result is then the tv_me_head view at index
     * 0, which callers tap to open it.
     */
    private static void rankingSearch(String key) throws Exception {
        Phone.type("et_me_search", key);
        Phone.tap("tv_me_search", 0);
        Phone.settle(1000);
    }

    /**
     * Takes the newest row of a collection as its last element. An empty collection makes
     * rows.get(-1) throw.
     */
    private static JsonObject last(String collection) {
        List<JsonObject> rows = BackendServer.rows(collection);
        return rows.get(rows.size() - 1);
    }

    @Test
    public void vouchersListedAndRulesOpen() throws Exception {
        vouchers();
        assertTrue(Phone.screenText().contains("20元代金券  有效期至"));
        assertTrue(!Phone.screenText().contains("10元代金券"));
        Phone.tap("tv_me_head", 0);
        Phone.settle(1000);
        assertEquals(DaiJinQuanShuoMingActivity.class, Phone.current().getClass());
    }

    @Test
    public void usageRulesAreLoadedForThisApp() throws Exception {
        vouchers();
        Phone.tap("tv_me_head", 0);
        Phone.settle(1000);
        assertTrue(Phone.screenText().contains("代金券可在购买课程时抵扣现金"));
    }

    @Test
    public void rankingListedAndFriendRequestAndInvitationSent() throws Exception {
        MeTest.meTab();
        Phone.tap("ll_child_ketang_study", 0);
        Phone.settle(1000);
        String screen = Phone.screenText();
        assertTrue(screen.contains("1. 王丽  2.8小时"));
        assertTrue(screen.contains("2. 陈芳  0.0小时"));

        rankingSearch("13800000002");
        Phone.tap("tv_me_head", 0);
        Phone.settle(300);
        assertEquals(YaoQingYanZhengActivity.class, Phone.current().getClass());
        Phone.tap("tv_action", 0);
        Phone.settle(500);
        // The confirmation text shows after the short settle. The longer settle that follows lets
        // the row label switch to its sent state.
        assertTrue(Phone.screenText().contains("好友请求已发送"));
        Phone.settle(2500);
        assertEquals("刘强  已发送", ((android.widget.TextView) Phone.find("tv_me_head", 0)).getText().toString());
        // The stored request names the searched account's user id, not its phone number.
        assertEquals("10002", last("friendRequests").get("beiShenQingRenYongHuId").getAsString());

        // A number with no account takes the invitation branch of the same button. That invitation
        // is stored under invitations with the phone number itself.
        rankingSearch("13912345678");
        Phone.tap("tv_me_head", 0);
        Phone.settle(300);
        Phone.tap("tv_action", 0);
        Phone.settle(3000);
        assertEquals("13912345678  已发送", ((android.widget.TextView) Phone.find("tv_me_head", 0)).getText().toString());
        assertEquals("13912345678", last("invitations").get("shouJiHaoMa").getAsString());
    }

    /** Also issue 28 find 30: the screen is left before the reply comes, and the app goes on. */
    @Test
    public void friendRequestSendsTheTypedMessage() throws Exception {
        MeTest.meTab();
        Phone.tap("ll_child_ketang_study", 0);
        Phone.settle(1000);
        rankingSearch("13800000002");
        Phone.tap("tv_me_head", 0);
        Phone.settle(300);
        Phone.type("et_verify_content", "你好，我是小宝的妈妈");
        Phone.find("tv_action", 0).performClick(); // then two backs before the reply: the progress dialog, the screen
        Phone.back();
        Phone.back();
        Phone.follow();
        Phone.settle(3000);
        // The stored request carries the typed text even though the screen was closed before the
        // reply came back.
        assertEquals("你好，我是小宝的妈妈", last("friendRequests").get("neiRong").getAsString());
        // Two backs from the verification screen land on the ranking screen again.
        assertEquals(FriendHoursRankActivity.class, Phone.current().getClass());
    }
}
