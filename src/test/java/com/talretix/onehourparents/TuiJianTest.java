/*
 * Tests the 推荐 page for the plain account in recommendation mode and for the tool account in tool
 * mode, and the chats it opens. receive injects an incoming message through EMChatManager and
 * settles so listeners update badges and dots. tap taps a view, asserts the screen and returns its
 * intent for extra checks, while back returns and asserts MainUI, so each tap and back pair
 * restores the home screen. Backend rows are edited mid-test; the page only shows such edits after
 * a reload such as a city event, a pull-to-refresh or an incoming message.
 */
package com.talretix.onehourparents;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.adapter.Activity_ShowAdvertis;
import com.google.gson.JsonObject;
import com.talretix.onehourparents.activity.DailyShuttleActivity;
import com.talretix.onehourparents.activity.HotMsgActivity;
import com.talretix.onehourparents.activity.JingXuanKeTangZhuYeActivity;
import com.talretix.onehourparents.activity.KeCiDetail_DirectActivity;
import com.talretix.onehourparents.activity.KeTangZhuYeActivity;
import com.talretix.onehourparents.activity.MomentsActivity;
import com.talretix.onehourparents.activity.ShijingActivity;
import com.talretix.onehourparents.activity.TuoGuanDetailActivity;
import com.talretix.onehourparents.activity.ZoneActivity;
import com.talretix.onehourparents.adapter.CommonRyAdapter;
import com.talretix.onehourparents.bean.SelectCityBean;
import com.talretix.shop.activity.TalretixShopWebViewActivity;
import com.talretix.weidianstudent.activity.CourseHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;

import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;
import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The home pager's 推荐 page in recommendation mode and in tool mode, and the chats it opens. */
@RunWith(RobolectricTestRunner.class)
public class TuiJianTest {

    /** An incoming text message on the chat stand-in: to a group when group is given, else to the signed-in user. */
    static void receive(String from, String group, String text) throws Exception {
        // A receive message is marked as incoming, so it counts as unread until a chat reads it.
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom(from);
        // Only group messages get the group chat type and the group id as their receipt; others
        // keep the message's own defaults.
        if (group != null) {
            m.setChatType(EMMessage.ChatType.GroupChat);
            m.setReceipt(group);
        }
        m.addBody(new TextMessageBody(text));
        EMChatManager.getInstance().receiveMessage(m);
        // Lets the app's message listeners run before the caller asserts on badges, dots or chat
        // lists.
        Phone.settle(500);
    }

    private static Intent tap(String idName, Class<? extends Activity> screen) throws Exception {
        Phone.tap(idName, 0);
        Phone.settle(1000);
        assertEquals(screen, Phone.current().getClass());
        // Returns the new screen's intent so callers can check the extras it was started with.
        return Phone.current().getIntent();
    }

    private static void back() throws Exception {
        Phone.back();
        Phone.settle(1000);
        assertEquals(MainUI.class, Phone.current().getClass());
    }

    /** Taps the grid item of that recycler whose name is the text. */
    private static void tapItem(String recycler, String text) {
        RecyclerView rv = (RecyclerView) Phone.find(recycler, 0);
        // Only rows currently laid out are searched, so the item must be on screen; otherwise the
        // test fails naming the missing text.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(R.id.tv_kecheng_mingcheng)).getText())) {
                row.findViewById(R.id.ll_kecheng_click).performClick();
                return;
            }
        }
        fail("no item " + text);
    }

    private static boolean shown(int id) {
        // isShown is false when the view or any of its ancestors is not visible; an id missing
        // from the current activity throws instead.
        return Phone.current().findViewById(id).isShown();
    }

    private static ViewPager bannerPager() {
        // The banner's first child is its ViewPager, and its adapter's count is the number of
        // banner pages.
        return (ViewPager) ((ConvenientBanner<?>) Phone.find("convenientBanner", 0)).getChildAt(0);
    }

    @Test
    public void recommendationModeShowsBannerShopInstitutionsCoursesAndNews() throws Exception {
        Session.login(Session.PLAIN_PHONE);
        // The next-lesson card is for tool mode, so it stays hidden for the plain account.
        assertFalse(shown(R.id.tuijian_keci_fl));
        assertEquals(2, bannerPager().getAdapter().getCount());
        bannerPager().setCurrentItem(0, false); // the banner stands still on its first page (a turning pager takes a tap as a stop)
        Phone.tap("convenientBanner", 0); // a finger's tap lands on the banner's shown page
        Phone.settle(1000);
        assertEquals("http://shop.example/act/spring.html", Phone.current().getIntent().getStringExtra("url"));
        back();
        assertEquals("绘本", ShouYeTest.text("shop_book_txt").getText().toString());
        assertEquals("http://shop.example/shop/books.html", tap("shop_book_ly", TalretixShopWebViewActivity.class).getStringExtra("url"));
        back();
        tapItem("jg_xRecyclerView", "北京童趣园");
        Phone.settle(1000);
        assertEquals(KeTangZhuYeActivity.class, Phone.current().getClass());
        assertEquals("kt4", Phone.current().getIntent().getStringExtra("keTangId"));
        back();
        tapItem("msk_xRecyclerView", "北京蒙氏早教");
        Phone.settle(1000);
        assertEquals(CourseHomeActivity.class, Phone.current().getClass());
        assertEquals("cr8", Phone.current().getIntent().getStringExtra("id"));
        back();
        Intent news = tap("list_hot", Activity_ShowAdvertis.class);
        assertEquals("热点资讯", news.getStringExtra("title"));
        // Only the end of the URL is checked, so the host part may vary.
        assertTrue(news.getStringExtra("url").endsWith("/n1/1"));
        back();
        tap("tv_more_hot", HotMsgActivity.class);
        back();
        assertTrue(shown(R.id.ll_yk_tuijian));
        // The care item's id extra carries the seeded course id.
        assertEquals("cr3", tap("ll_tg_item", TuoGuanDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void cityChangeAndPullToRefreshReload() throws Exception {
        Session.login(Session.PLAIN_PHONE);
        // The statics are set before the event is posted, so anything the page reads on that event
        // already has the new city.
        DemoApplication.lastCity = "深圳市";
        DemoApplication.lastCityId = "440300";
        EventBus.getDefault().post(new SelectCityBean.ListBean("深圳市", "440300"));
        Phone.settle(2000);
        assertEquals("深圳", ShouYeTest.text("tv_shi_qu").getText().toString());
        // These item names differ from the Beijing ones, which proves the lists reloaded for the
        // new city.
        tapItem("msk_xRecyclerView", "幼儿绘本阅读");
        Phone.settle(1000);
        assertEquals("cr1", Phone.current().getIntent().getStringExtra("id"));
        back();
        tapItem("jg_xRecyclerView", "阳光幼儿园");
        Phone.settle(1000);
        assertEquals(JingXuanKeTangZhuYeActivity.class, Phone.current().getClass());
        back();
        // Banner and course edits take effect only after the refresh below, when the banner falls
        // to one page and both sections hide.
        for (JsonObject b : BackendServer.rows("banners")) {
            b.addProperty("active", false);
        }
        // Checked before the refresh, so the later false can only come from the reload.
        assertTrue(shown(R.id.ll_tg_tuijian));
        // removeIf keeps only courses whose leiXing is mianshou, removing the data behind both
        // checked sections.
        BackendServer.rows("courses").removeIf(k -> !k.get("leiXing").getAsString().equals("mianshou"));
        ((PtrFrameLayout) Phone.find("tuijian_ptr", 0)).autoRefresh();
        Phone.settle(3000);
        assertEquals(1, bannerPager().getAdapter().getCount());
        assertFalse(shown(R.id.ll_yk_tuijian));
        assertFalse(shown(R.id.ll_tg_tuijian));
    }

    @Test
    public void toolModeShowsNextLessonHeadlineAndKindergartenRows() throws Exception {
        Session.login(Session.TOOL_PHONE);
        assertFalse(shown(R.id.tuijian_shop_ly));
        assertEquals("李静", ShouYeTest.text("tuijian_keci_teacher").getText().toString());
        // LocalDate's ISO form is yyyy-MM-dd, matching the busRecords date field it is compared
        // with.
        String today = LocalDate.now().toString();
        // Gives child h1's record for today a down-bus time and adds a record for tomorrow; the
        // admin message below triggers the reload that shows them.
        for (JsonObject b : BackendServer.rows("busRecords")) {
            if (b.get("haiZiId").getAsString().equals("h1") && b.get("date").getAsString().equals(today)) {
                b.addProperty("downBus", "17:00");
            }
        }
        JsonObject next = new JsonObject();
        next.addProperty("haiZiId", "h1");
        next.addProperty("date", LocalDate.now().plusDays(1).toString());
        next.addProperty("upBus", "07:40");
        next.addProperty("downBus", "17:10");
        BackendServer.rows("busRecords").add(next);
        receive("admin", null, "接送通知：王小宝已离校");
        ImageView status = (ImageView) Phone.find("tuijian_keci_out_type_img", 0);
        // getDrawable returns a new Drawable each call, but drawables of the same resource share
        // one ConstantState, so that is what is compared.
        assertSame(Phone.current().getDrawable(R.drawable.icon_out_kindergarten).getConstantState(), status.getDrawable().getConstantState());
        // The lesson id depends on the schedule, so only its presence is checked.
        assertFalse(tap("tuijian_keci_fl", KeCiDetail_DirectActivity.class).getStringExtra("keCiId").isEmpty());
        back();
        assertEquals("c1", tap("tuijian_keci_banji_dongtai_fl", ShijingActivity.class).getStringExtra("classId"));
        back();
        assertEquals("本周五园区开放日", ShouYeTest.text("tv_hot").getText().toString());
        assertEquals("园区头条", tap("hot_msg_click", Activity_ShowAdvertis.class).getStringExtra("title"));
        back();
        // The moments dot is lit beforehand, and opening moments and coming back must clear it.
        assertTrue(shown(R.id.view_momont_point));
        tap("ll_tj_moment", MomentsActivity.class);
        back();
        assertFalse(shown(R.id.view_momont_point));
        Intent zone = tap("ll_tj_gonggao", ZoneActivity.class);
        // The -1 default lets a missing extra fail the check instead of passing as a real type.
        assertEquals(1, zone.getIntExtra("type", -1));
        assertEquals("org1", zone.getStringExtra("oid"));
        back();
        tap("ll_tj_jiesong", DailyShuttleActivity.class);
        back();
        assertEquals("tuijian", tap("ll_tj_wanju", TalretixShopWebViewActivity.class).getStringExtra("from"));
    }

    @Test
    public void classAndCareChatsLightTheirDotsAndOpenAWorkingChat() throws Exception {
        Session.login(Session.TOOL_PHONE);
        receive("rk30001", "grp_c1", "明天请带水彩笔");
        // The dot is captured while still on the home page so its visibility can be read after the
        // chat opens.
        View dot = Phone.find("view_qunliao_point", 0);
        tap("ll_tj_qunliao", ChatActivity.class);
        assertEquals(View.GONE, dot.getVisibility());
        // ChatActivity keeps its open instance in a static, which must be this screen now and null
        // after leaving it.
        assertSame(Phone.current(), ChatActivity.activityInstance);
        assertEquals("grp_c1", ChatActivity.activityInstance.getToChatUsername());
        ListView list = (ListView) Phone.find("lv_chat", 0);
        // Chat list items are sender and text joined by a full-width colon; the user's own
        // messages show 我 as the sender.
        assertEquals("rk30001：明天请带水彩笔", list.getAdapter().getItem(0));
        Phone.type("et_chat_msg", "收到");
        Phone.tap("btn_chat_send", 0);
        receive("rk30002", "grp_c1", "好的");
        // Three items: the first incoming message, the sent reply and the second incoming message.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("我：收到", list.getAdapter().getItem(1));
        assertEquals("rk30002：好的", list.getAdapter().getItem(2));
        // Messages that arrive while their chat is open count as read, so nothing is left unread.
        assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());
        back();
        assertNull(ChatActivity.activityInstance);
        receive("rk30001", "care_c1", "今天午睡很好");
        assertTrue(shown(R.id.view_care_point));
        Intent care = tap("ll_tj_care", ChatActivity.class);
        assertEquals("特别关怀", ShouYeTest.text("text_title").getText().toString());
        assertEquals("care_c1", ChatActivity.activityInstance.getToChatUsername());
        // The care chat is opened with a careBean extra, unlike the class chat.
        assertNotNull(care.getSerializableExtra("careBean"));
    }

    /** Issue 12, fault 11: the film-course adapter must be built on the list that initAdapter creates. */
    @Test
    public void filmCourseAdapterIsBuiltOnAList() throws Exception {
        Session.start();
        // Back from the login screen leaves the visitor on the home page, where this recycler is
        // built.
        Phone.back();
        Phone.settle(2000);
        RecyclerView rv = (RecyclerView) Phone.current().findViewById(R.id.yk_xRecyclerView);
        Field datas = CommonRyAdapter.class.getDeclaredField("mDatas");
        datas.setAccessible(true);
        // mDatas is private to CommonRyAdapter, so it is read by reflection; null means the
        // adapter has no list.
        assertNotNull(datas.get(rv.getAdapter()));
    }

    /** Pulls to refresh in tool mode leave one moments red-dot timer running. */
    @Test
    public void pullsToRefreshKeepOneMomentTimer() throws Exception {
        Session.login(Session.TOOL_PHONE);
        // The baseline is taken after login, so timers already running do not count against the
        // refreshes.
        int timers = timerThreads();
        for (int i = 0; i < 2; i++) {
            ((PtrFrameLayout) Phone.find("tuijian_ptr", 0)).autoRefresh();
            Phone.settle(2000);
        }
        // Equal counts mean neither refresh left an extra timer thread behind.
        assertEquals(timers, timerThreads());
    }

    private static int timerThreads() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads "Timer-" plus a number, so this counts every
            // unnamed Timer's thread in the JVM.
            n += t.getName().startsWith("Timer-") ? 1 : 0;
        }
        return n;
    }
}
