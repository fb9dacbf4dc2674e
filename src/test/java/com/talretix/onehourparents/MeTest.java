/*
 * Tests the Me tab and provides helpers that ProfileTest reuses: meTab() logs in, opens the tab
 * and returns its fragment, opens() checks that a tapped row leads to a given activity and comes
 * back, and app() gives the DemoApplication that holds the parent info. The tests cover sign-in
 * points and their popup, each row's destination, choosing an institution, which avatar is shown
 * after events or a return from the parent screen, and the member level badge.
 */
package com.talretix.onehourparents;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.google.gson.JsonObject;
import com.talretix.onehourparents.activity.ChildDegreeActivity;
import com.talretix.onehourparents.activity.FriendHoursRankActivity;
import com.talretix.onehourparents.activity.HuiYuanZhongXinActivity;
import com.talretix.onehourparents.activity.IntegralRuleActivity;
import com.talretix.onehourparents.activity.KaoLaQianBaoActivity;
import com.talretix.onehourparents.activity.NotificationActivity;
import com.talretix.onehourparents.activity.OrderActivity;
import com.talretix.onehourparents.activity.SettingsActivity;
import com.talretix.onehourparents.activity.WoDeDaiJinQuanActivity_N;
import com.talretix.onehourparents.activity.Activity_MyResource;
import com.talretix.onehourparents.bean.ParentInfo;
import com.talretix.onehourparents.event.EventBusBean;
import com.talretix.onehourparents.fragment.MeFragment;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;
import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /** Logs in with the tool-mode parent and opens the Me tab; returns its fragment. */
    static MeFragment meTab() throws Exception {
        Session.login(Session.TOOL_PHONE);
        Phone.tap("tab_myself", 0);
        Phone.settle(2000);
        // Searches every fragment of the current activity and fails with an AssertionError when
        // none is a MeFragment.
        for (Fragment f : ((FragmentActivity) Phone.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return (MeFragment) f;
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** Taps the view, checks the screen it opens and goes back. */
    static void opens(String id, Class<?> screen) throws Exception {
        // Settles 1500 ms for the new screen and 300 ms after back, so the next tap lands on the
        // Me tab again.
        Phone.tap(id, 0);
        Phone.settle(1500);
        assertEquals(screen, Phone.current().getClass());
        Phone.back();
        Phone.settle(300);
    }

    static DemoApplication app() {
        // Fails with a ClassCastException if the test application is not a DemoApplication.
        return (DemoApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void meTabShowsMemberInfoSignsInChoosesInstitutionAndOpensEachRow() throws Exception {
        MeFragment me = meTab();
        // Screen text joins each view's id name and its text, so points start at 120.0 and signing
        // in must add 5, giving 125.0.
        assertTrue(Phone.screenText().contains("tv_me_integral: 120.0积分"));
        assertTrue(Phone.screenText().contains("tv_me_child_name: 王小宝"));

        Phone.tap("img_qiandao", 0);
        Phone.settle(2000);
        assertEquals("125.0积分", ((TextView) Phone.find("tv_me_integral", 0)).getText().toString());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(((TextView) popup.getContentView().findViewById(R.id.popup_sign_integral)).getText().toString().startsWith("+5积分"));
        // The popup's task button must switch away from the Me tab, leaving its fragment hidden.
        popup.getContentView().findViewById(R.id.popup_sign_task).performClick();
        Phone.settle(500);
        assertTrue(me.isHidden());

        Object[][] rows = {{"ll_wode_dingdan", OrderActivity.class}, {"ll_kaola_qianbao", KaoLaQianBaoActivity.class},
                {"ll_huiyuan_zhongxin", HuiYuanZhongXinActivity.class}, {"ll_daijinquan", WoDeDaiJinQuanActivity_N.class},
                {"ll_wode_ziyuanquan", Activity_MyResource.class}, {"img_system_setup", SettingsActivity.class},
                {"rl_msg", NotificationActivity.class}, {"ll_me_integral", IntegralRuleActivity.class},
                {"ll_me_child_degree", ChildDegreeActivity.class}, {"ll_child_ketang_study", FriendHoursRankActivity.class},
                {"ll_tousu_jianyi", ChatActivity.class}};
        // The tab is reopened because the popup step hid it.
        Phone.tap("tab_myself", 0);
        Phone.settle(300);
        for (Object[] row : rows) {
            opens((String) row[0], (Class<?>) row[1]);
        }
        // The complaint row is tapped again because opens() only checks the class, while this step
        // checks that the chat is with CommLinUtils.BB_HX_ID.
        Phone.tap("ll_tousu_jianyi", 0);
        Phone.settle(300);
        assertEquals(CommLinUtils.BB_HX_ID, ((ChatActivity) Phone.current()).getToChatUsername());
        Phone.back();
        Phone.settle(300);

        // With no institution stored, the class row lists the parent's institutions; picking the
        // first stores "org1" and leaves the Me tab.
        SharedPreferencesUtils.putString(RuntimeEnvironment.getApplication(), "jiGouId", "");
        Phone.tap("ll_wode_ketang", 0);
        Phone.settle(1000);
        assertTrue(Phone.screenText().contains("阳光幼儿园"));
        Phone.tap("lv_me", 0);
        Phone.settle(500);
        assertEquals("org1", SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "jiGouId", ""));
        assertTrue(me.isHidden());
    }

    @Test
    public void otherEventsLeaveTheAvatarShown() throws Exception {
        meTab();
        ImageView avatar = (ImageView) Phone.find("iv_jiazhang_touxiang", 0);
        // A new 8×8 bitmap drawable is put on the avatar, so assertSame can prove that an event
        // with another name did not reload the image.
        BitmapDrawable shown = new BitmapDrawable(avatar.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        avatar.setImageDrawable(shown);
        EventBus.getDefault().post(new EventBusBean(1, "refresh_msg"));
        Phone.settle(300);
        assertSame(shown, avatar.getDrawable());
    }

    @Test
    public void avatarReturnedByMeAndChildrenIsShownWhenNoneIsStored() throws Exception {
        meTab();
        ParentInfo info = app().getParentInfo();
        // The stored avatar is emptied; after visiting the parent screen and going back, the Me
        // tab must show the avatar that screen returns, not the icon_user default.
        info.avatar = "";
        app().setParentInfo(info);
        Phone.tap("ll_jiazhang_xinxi", 0);
        Phone.settle(1000);
        Phone.back();
        Phone.settle(3000);
        ImageView avatar = (ImageView) Phone.find("iv_jiazhang_touxiang", 0);
        assertNotEquals(R.drawable.icon_user, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void levelSixOfSevenShowsItsBadge() throws Exception {
        Session.login(Session.TOOL_PHONE);
        // Every user row is set to level 6 after login but before the tab opens, so the tab's
        // fetch gets the new level and must show the icon_v6 badge.
        for (JsonObject u : BackendServer.rows("users")) {
            u.addProperty("huiYuanDengJi", 6);
        }
        Phone.tap("tab_myself", 0);
        Phone.settle(2000);
        ImageView badge = (ImageView) Phone.find("iv_huiyuan_dengji", 0);
        assertEquals(R.drawable.icon_v6, shadowOf(badge.getBackground()).getCreatedFromResId());
    }
}
