/*
 * Robolectric tests of the lesson detail screen, opened directly with a lesson id and a time slot.
 * The bottom button follows the lesson's evaluation state: 评价 opens the evaluation form, the label
 * becomes 追加评价 after an evaluation, it reads 查看评价 after a follow-up, and on a live lesson it
 * enters the room. Further tests cover the replay list, materials, map, order, teacher list and
 * scene entries.
 */
package com.talretix.onehourparents;

import android.app.AlertDialog;
import android.content.Intent;

import com.easemob.chatuidemo.activity.BaiduMapActivity;
import com.talretix.onehourparents.activity.DdXiangQingActivity;
import com.talretix.onehourparents.activity.KeChengPingJiaActivity;
import com.talretix.onehourparents.activity.KeCiDetail_DirectActivity;
import com.talretix.onehourparents.activity.KeCiPingJiaDetailActivity;
import com.talretix.onehourparents.activity.LaoShiXinXiActivity;
import com.talretix.onehourparents.activity.PlayerActivity;
import com.talretix.onehourparents.activity.ShijingActivity;
import com.talretix.onehourparents.activity.TeacherZiLiaoActivity;
import com.talretix.onehourparents.activity.ZhuiPingKeCiActivity;
import com.talretix.onehourparents.live.MainLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeCiDetailTest {

    /** Logs in and opens the lesson detail as the timetable row does. */
    private static void open(String keCiId, String hour) throws Exception {
        Session.login(Session.TOOL_PHONE);
        // keCiId selects the server's lesson; hour is the slot text the screen shows and passes
        // on.
        Phone.current().startActivity(new Intent(Phone.current(), KeCiDetail_DirectActivity.class).putExtra("keCiId", keCiId)
                .putExtra("hour", hour));
        Phone.settle(2000);
    }

    private static String button() {
        return ((android.widget.TextView) Phone.find("btn_pingjia", 0)).getText().toString();
    }

    @Test
    public void evaluationIsSavedThenTheVoucherIsSharedToWechat() throws Exception {
        open("k2", "15:00-15:40");
        assertEquals("评价", button());
        Phone.tap("btn_pingjia", 0);
        Phone.settle(1000);
        assertEquals(KeChengPingJiaActivity.class, Phone.current().getClass());
        Phone.type("et_form", "孩子学会了认颜色");
        Phone.tap("btn_form", 0);
        Phone.settle(3000);
        assertEquals(KeCiDetail_DirectActivity.class, Phone.current().getClass());
        // Row 0 is an existing evaluation, the one the follow-up test uses, so the new evaluation
        // is read at index 1.
        assertEquals("孩子学会了认颜色", BackendServer.rows("evaluations").get(1).get("neiRong").getAsString());

        // Saving leads to a confirmation whose button opens a share chooser; its first item shares
        // to WeChat, and a successful share shows a toast and records the URL on the platform.
        Phone.tap("my_alert_confirm", 0);
        Phone.settle(500);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Phone.settle(1000);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("http://shop.example/act/share.html", ShareSDK.getPlatform(Wechat.NAME).shared.getUrl());
        assertEquals("追加评价", button());
    }

    @Test
    public void followUpIsSavedThenTheEvaluationIsViewed() throws Exception {
        open("k3", "15:00-15:40");
        Phone.tap("btn_pingjia", 0);
        Phone.settle(1000);
        assertEquals(ZhuiPingKeCiActivity.class, Phone.current().getClass());
        Phone.type("et_form", "第二次课进步很大");
        Phone.tap("btn_form", 0);
        Phone.settle(3000);
        assertEquals("查看评价", button());
        // The follow-up text is stored on the lesson's existing evaluation in row 0, not as a new
        // row.
        assertEquals("第二次课进步很大", BackendServer.rows("evaluations").get(0).get("zhuiPing").getAsString());
        Phone.tap("btn_pingjia", 0);
        Phone.settle(1000);
        assertEquals(KeCiPingJiaDetailActivity.class, Phone.current().getClass());
        assertEquals("pj1", Phone.current().getIntent().getStringExtra("pingJiaLaoShiId"));
    }

    /** Issue 28 find 26: a material withdrawn on the server since the lesson opened is reported, not a crash. */
    @Test
    public void withdrawnMaterialIsReported() throws Exception {
        open("k2", "15:00-15:40");
        // The material is removed after the detail loaded, so the list still shows it; tapping it
        // must show a network-error toast and stay on the detail.
        BackendServer.rows("resources").removeIf(r -> "r2".equals(r.get("woDeZiYuanId").getAsString()));
        Phone.tap("kcxy_ziyuan_list", 1);
        Phone.settle(2000);
        assertEquals(KeCiDetail_DirectActivity.class, Phone.current().getClass());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveLessonEntersTheRoomAndPlaysTheReplay() throws Exception {
        open("k4", "19:00-19:45");
        // Lesson k4 is live, so the main button enters the room instead of evaluating.
        assertTrue(Phone.screenText().contains("正在直播中"));
        Phone.tap("btn_pingjia", 0);
        Phone.settle(2000);
        assertEquals(MainLiveActivity.class, Phone.current().getClass());
        assertEquals("room1", Phone.current().getIntent().getStringExtra("roomId"));
        Phone.back();
        Phone.settle(1000);
        // The replay row passes its video URL to the player as rp_url.
        Phone.tap("lv_relook", 0);
        Phone.settle(1000);
        assertEquals(PlayerActivity.class, Phone.current().getClass());
        assertEquals("http://cdn.example/video/k4.mp4", Phone.current().getIntent().getStringExtra("rp_url"));
    }

    @Test
    public void mapOrderTeachersAndScenesOpen() throws Exception {
        open("k6", "10:00-10:40");
        Phone.tap("ll_dizhi", 0);
        Phone.settle(1000);
        assertEquals(BaiduMapActivity.class, Phone.current().getClass());
        // Latitude is compared with a 1e-9 tolerance because it is a double extra.
        assertEquals(22.54, Phone.current().getIntent().getDoubleExtra("latitude", 0), 1e-9);
        Phone.back();
        Phone.settle(1000);
        Phone.tap("tv_order_num", 0);
        Phone.settle(1000);
        assertEquals(DdXiangQingActivity.class, Phone.current().getClass());
        assertEquals("d1", Phone.current().getIntent().getStringExtra("dingDanId"));
        Phone.back();
        Phone.settle(1000);
        Phone.tap("ll_laoshi_list", 0);
        Phone.settle(1000);
        assertEquals(LaoShiXinXiActivity.class, Phone.current().getClass());
        // The teacher list shows the lesson's teachers, and its first row opens that teacher's
        // profile by id.
        assertTrue(Phone.screenText().contains("张敏"));
        Phone.tap("lv_form", 0);
        Phone.settle(1000);
        assertEquals(TeacherZiLiaoActivity.class, Phone.current().getClass());
        assertEquals("t2", Phone.current().getIntent().getStringExtra("laoShiId"));
        Phone.back();
        Phone.settle(500);
        // Two backs return from the profile and the teacher list to the detail before the scene
        // entry is opened.
        Phone.back();
        Phone.settle(1000);
        Phone.tap("rl_shijing", 0);
        Phone.settle(1000);
        assertEquals(ShijingActivity.class, Phone.current().getClass());
        // The scene's time extra is an underscore followed by the slot text at its end, so only
        // that suffix is checked.
        assertTrue(Phone.current().getIntent().getStringExtra("time").endsWith("_10:00-10:40"));
    }
}
