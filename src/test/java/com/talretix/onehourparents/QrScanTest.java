/*
 * Each test logs in first, then uses scan() to tap the home tab's scan icon, type a code into the
 * scanner screen, confirm it and check which activity opens, returning that activity's intent.
 * refused() scans a code that must keep the user on MainUI and checks the latest toast word for
 * word. The codes cover two shapes, URLs with query parameters and fields separated by "&", and
 * for most kinds the test runs both the accepted case and the refused one.
 */
package com.talretix.onehourparents;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.talretix.onehourparents.activity.Activity_ResourceDetail_New;
import com.talretix.onehourparents.activity.LoginTvActivity;
import com.talretix.onehourparents.activity.MyResourceDetails_New;
import com.talretix.onehourparents.activity.WoDeDaiJinQuanActivity_N;
import com.talretix.onehourparents.bean.MyResc;
import com.talretix.onehourparents.bean.QRCodeEntity;
import com.talretix.onehourparents.bean.ZhiBoTangBean;
import com.talretix.onehourparents.live.MainLiveActivity;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;
import com.talretix.shop.activity.ActivateSuccessActivity;
import com.talretix.weidianstudent.activity.CourseHomeActivity;
import com.zxing.QrCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab's QR scan (request 98 through the scanner stand-in) and each case of its result handler. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    /**
     * Runs before every test, so each one starts logged in on the main screen.
     */
    @Before
    public void login() throws Exception {
        Session.login(Session.TOOL_PHONE);
    }

    /** Scans a code from the home tab (going back to it first) and returns the intent of the screen reached. */
    private static Intent scan(String code, Class<?> screen) throws Exception {
        // Goes back only one screen, which is enough because every screen a scan opens sits
        // directly above MainUI.
        if (Phone.current().getClass() != MainUI.class) {
            Phone.back();
            Phone.settle(500);
        }
        Phone.tap("iv_sys", 0);
        Phone.settle(300);
        assertEquals(QrCodeActivity.class, Phone.current().getClass());
        Phone.type("et_qr_code", code);
        Phone.tap("btn_qr_code_ok", 0);
        // The 3000 ms settle covers the server calls that some codes make before the next screen
        // opens.
        Phone.settle(3000);
        assertEquals(screen, Phone.current().getClass());
        return Phone.current().getIntent();
    }

    /** Scans a code that keeps the user on the home tab with that toast. */
    private static void refused(String code, String toast) throws Exception {
        scan(code, MainUI.class);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courseCodeOpensCourseWithBroker() throws Exception {
        // agentId becomes the "id" extra and brokerCode is passed through; an empty agentId is
        // refused with its own toast.
        Intent i = scan("http://m.example/course.html?agentId=cr1&brokerCode=B7&from=qr", CourseHomeActivity.class);
        assertEquals("cr1", i.getStringExtra("id"));
        assertEquals("B7", i.getStringExtra("brokerCode"));
        refused("http://m.example/course.html?agentId=", "扫码失败，未传课程id");
    }

    @Test
    public void voucherCodesAreRedeemedOnTheServer() throws Exception {
        // The voucher must be assigned on the server to user 10001; the loop checks every row with
        // |=, so any matching row passes.
        scan("http://m.example/quan.html?daiJinQuanMa=DJQ50A", WoDeDaiJinQuanActivity_N.class);
        boolean got = false;
        for (JsonObject v : BackendServer.rows("vouchers")) {
            got |= v.get("duiHuanMa").getAsString().equals("DJQ50A") && v.get("yongHuId").getAsString().equals("10001");
        }
        assertTrue(got);
        // The bare code is handled as a voucher code too, and a second redemption is refused as
        // already used.
        refused("DJQ50A", "兑换码已使用");
    }

    @Test
    public void liveCodeEntersTheRoomOrSaysItEnded() throws Exception {
        // The accepted live code opens room1 with the lesson bean; the second live code is refused
        // as ended, and a non-numeric third field makes the scan fail.
        Intent i = scan("tv_app_code&live-uuid-1&30001&30.0", MainLiveActivity.class);
        assertEquals("room1", i.getStringExtra("roomId"));
        ZhiBoTangBean.JiaZhangKeBiaoListBean bean = (ZhiBoTangBean.JiaZhangKeBiaoListBean) i.getSerializableExtra("bean");
        assertEquals("亲子英语", bean.keChengMingCheng);
        refused("tv_app_code&live-uuid-2&30002&25", "直播已结束");
        refused("tv_app_code&live-uuid-1&abc&30", "扫码失败");
    }

    @Test
    public void tvCodeOpensTvLogin() throws Exception {
        Intent i = scan("tv&1&0&2&1766000000&uuid-abc", LoginTvActivity.class);
        // The next screen gets the parsed code as a JSON string in "result", read back here into a
        // QRCodeEntity; a tv code with only three fields is refused.
        QRCodeEntity e = JSON.parseObject(i.getStringExtra("result"), QRCodeEntity.class);
        assertEquals("uuid-abc", e.getUuid());
        assertEquals(2, e.getRole());
        refused("tv&1&0", "扫码失败");
    }

    @Test
    public void resourceCodesOpenOwnOrPublicDetail() throws Exception {
        // flag=1 opens the own-resource detail with a MyResc; flag=2 opens the public detail and
        // stores studentID under "studentid"; a three-field code opens the public detail with the
        // last field as "rid".
        Intent i = scan("http://res.example/detail?id=r1&publicType=1&userId=20001&flag=1&studentID=s1", MyResourceDetails_New.class);
        assertEquals("r1", ((MyResc) i.getSerializableExtra("myResces")).getWoDeZiYuanId());
        i = scan("http://res.example/detail?id=r2&publicType=1&userId=20003&flag=2&studentID=s4", Activity_ResourceDetail_New.class);
        assertEquals("r2", i.getStringExtra(Activity_ResourceDetail_New.ID_NEWSCANCODE));
        assertEquals("s4", SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "studentid", ""));
        i = scan("12&34&r9", Activity_ResourceDetail_New.class);
        assertEquals("r9", i.getStringExtra("rid"));
    }

    @Test
    public void chargeCardIsActivatedOnce() throws Exception {
        // The first scan activates the card with amount "200.0", and scanning the same code again
        // is refused.
        Intent i = scan("talretix&one_backend&0&chongZhiKa&card001", ActivateSuccessActivity.class);
        assertEquals("200.0", i.getStringExtra("orderMoney"));
        refused("talretix&one_backend&0&chongZhiKa&card001", "充值卡无效或已使用");
    }

    @Test
    public void paperCodesOpenOwnAnswersOrThePaper() throws Exception {
        // A "dati" code opens the own-answers detail with answer state 1, while a "ceping" code
        // opens the paper itself by its resource id.
        Intent i = scan("kocla&beike&0&dati&a&b&c&r1&1&20001", MyResourceDetails_New.class);
        assertEquals(Integer.valueOf(1), ((MyResc) i.getSerializableExtra("myResces")).getShiJuanDaTiZhuangTai());
        i = scan("talretix&beike&0&ceping&a&b&c&r2&0", Activity_ResourceDetail_New.class);
        assertEquals("r2", i.getStringExtra("rid"));
    }

    @Test
    public void unknownCodeShowsItsTextAndMemberCardIsIgnored() throws Exception {
        // An unknown code is echoed as the toast. The member-card code stays on MainUI, and the
        // unchanged toast count proves it shows nothing.
        refused("hello&world", "hello&world");
        int toasts = ShadowToast.shownToastCount();
        scan("talretix&beike&0&huiYuan", MainUI.class);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
