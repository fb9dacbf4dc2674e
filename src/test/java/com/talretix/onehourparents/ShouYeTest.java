/*
 * Tests the home tab's title bar and its sub-tab pager on top of a Session start or login. The
 * helpers read the RadioGroup inside SyncHorizontalScrollView: tabs lists the texts of visible
 * buttons in order, and checkedTab reads the checked one. opens taps a view, checks the screen and
 * goes back. The tests cover the city label, the unread badge, the offline toast, a visitor's
 * login prompts, and the tab set each seed account gets.
 */
package com.talretix.onehourparents;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talretix.onehourparents.activity.NotificationActivity;
import com.talretix.onehourparents.activity.SearchMainActivity;
import com.talretix.onehourparents.activity.XuanZeCityActivity;
import com.talretix.onehourparents.view.SyncHorizontalScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's title bar and its sub-tab pager. */
@RunWith(RobolectricTestRunner.class)
public class ShouYeTest {

    /**
     * Looks the strip up again on every call, so it always reads the current activity's view; tabs
     * calls it several times per loop pass.
     */
    static RadioGroup tabStrip() {
        return ((SyncHorizontalScrollView) Phone.find("sync_tablayout", 0)).getRg_nav_content();
    }

    static List<String> tabs() {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < tabStrip().getChildCount(); i++) {
            // isShown skips hidden buttons, so tabs reports only the tabs visible to this user, in
            // child order.
            if (tabStrip().getChildAt(i).isShown()) {
                l.add(((TextView) tabStrip().getChildAt(i)).getText().toString());
            }
        }
        return l;
    }

    static String checkedTab() {
        // If no button is checked, the id is -1, findViewById returns null and this throws.
        return ((RadioButton) tabStrip().findViewById(tabStrip().getCheckedRadioButtonId())).getText().toString();
    }

    static TextView text(String idName) {
        return (TextView) Phone.find(idName, 0);
    }

    private static void opens(String idName, Class<?> screen) throws Exception {
        Phone.tap(idName, 0);
        Phone.settle(1000);
        assertEquals(screen, Phone.current().getClass());
        // Returning to the home tab lets the next opens call tap from the same screen.
        Phone.back();
        Phone.settle(1000);
    }

    @Test
    public void titleBarShowsCityAndBadgeAndOpensItsScreens() throws Exception {
        Session.login(Session.TOOL_PHONE);
        // Session.start stores the city as "北京市"; the label shows it without the trailing 市.
        assertEquals("北京", text("tv_shi_qu").getText().toString());
        TuiJianTest.receive("rk30001", null, "您好");
        assertEquals("1", text("unread_msg_number").getText().toString());
        // Nine more messages make ten unread, which the badge no longer shows as a number but as
        // "9+".
        for (int i = 0; i < 9; i++) {
            TuiJianTest.receive("rk30001", null, "消息" + i);
        }
        Phone.settle(500);
        assertEquals("9+", text("unread_msg_number").getText().toString());
        opens("ll_left", XuanZeCityActivity.class);
        opens("ll_main_search", SearchMainActivity.class);
        opens("rl_msg", NotificationActivity.class);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the message icon shows a toast instead of opening the
        // notification screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        Phone.tap("rl_msg", 0);
        Phone.settle(300);
        assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitorGetsFourTabsAndLoginPrompts() throws Exception {
        Session.start();
        // Back leaves the login screen reached by start and lands on the home tab as a visitor.
        Phone.back();
        Phone.settle(3000);
        // The whole list is compared as one string, so tab order matters too.
        assertEquals("[推荐, 面授课, 优惠, 机构]", tabs().toString());
        Phone.tap("tv_more_jigou", 0);
        Phone.settle(300);
        assertEquals("机构", checkedTab());
        // A visitor's tap on this icon raises a dialog; it is dismissed so a later dialog can be
        // told apart from it.
        Phone.tap("iv_sys", 0);
        Phone.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        Phone.tap("rl_msg", 0);
        Phone.settle(300);
        // The message icon must raise a new dialog, not just leave the dismissed one as the
        // latest.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The tabs a parent gets, and the 面授课 "more" link of the 推荐 page selecting that tab. */
    private static void moreCoursesLinkSelectsFaceToFaceTab(String phone, String tabs) throws Exception {
        // Each account's expected tab string is passed in, because the tab set, and so 面授课's
        // position, differs by account.
        Session.login(phone);
        assertEquals(tabs, tabs().toString());
        Phone.tap("tv_more_msk", 0);
        Phone.settle(300);
        assertEquals("面授课", checkedTab());
    }

    @Test
    public void recommendationParentGetsLiveTabAndMoreLinkSelectsItsTab() throws Exception {
        moreCoursesLinkSelectsFaceToFaceTab(Session.PLAIN_PHONE, "[推荐, 直播课, 面授课, 优惠, 机构]");
    }

    /** Issue 12, fault 12: the tool set has no 机构 tab, so 面授课 sits at count - 2. */
    @Test
    public void toolParentMoreCoursesLinkSelectsFaceToFaceTab() throws Exception {
        moreCoursesLinkSelectsFaceToFaceTab(Session.TOOL_PHONE, "[推荐, 学习资源, 直播课, 面授课, 优惠]");
    }
}
