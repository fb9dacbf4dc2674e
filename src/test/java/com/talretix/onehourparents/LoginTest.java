/*
 * Robolectric tests of the login screen: input checks, phone login with chat sign-in, a wrong
 * password, registration and password reset through an SMS code, WeChat and QQ sign-in, and
 * skipping login with back. Tests read and change BackendServer rows directly. The share
 * platforms' answers are set through system properties, which the After method clears so one
 * test's account does not carry into the next.
 */
package com.talretix.onehourparents;

import android.app.Application;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.google.gson.JsonObject;
import com.talretix.onehourparents.activity.LoginOneActivity;
import com.talretix.onehourparents.activity.RegisteredOneActivity;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The login screen: phone and password, register, forgot password, WeChat/QQ, skip. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String NEW_PHONE = "13700000009";
    /**
     * Application context used to read the values the login stores in SharedPreferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearShareAccount() {
        System.clearProperty("stub.share.Wechat.userId");
        System.clearProperty("stub.share.QQ.userId");
        System.clearProperty("stub.share.client");
    }

    /**
     * Linear search of the server's users by phone; it returns null when none matches, which the
     * registration test relies on.
     */
    private static JsonObject user(String phone) {
        for (JsonObject u : BackendServer.rows("users")) {
            if (u.get("dianHua").getAsString().equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** From the login screen's link, asks for a code for the phone and submits it (or the given wrong one) with the password. */
    private static void submitWithCode(String link, String phone, String wrongCode, String password) throws Exception {
        Session.start();
        Phone.tap(link, 0);
        Phone.settle(500);
        Phone.type("et_Phone", phone);
        Phone.tap("tv_get_code", 0);
        Phone.settle(1000);
        // Every SMS code row for the phone is typed in turn, so with several rows the last wins; a
        // wrong code is typed only when such a row exists.
        for (JsonObject c : BackendServer.rows("smsCodes")) {
            if (c.get("shouJiHaoMa").getAsString().equals(phone)) {
                Phone.type("et_code", wrongCode != null ? wrongCode : c.get("yanZhengMa").getAsString());
            }
        }
        Phone.type("et_password", password);
        Phone.tap("btn_submit", 0);
        // The long settle covers the submission round trip and any screen change after it.
        Phone.settle(6000);
    }

    /** Starts the app and taps a sign-in button; the platform's stand-in answers with that account. */
    private static void socialLogin(String platform, String userId, String button) throws Exception {
        // The property is read per platform name, for example stub.share.Wechat.userId for
        // "Wechat".
        System.setProperty("stub.share." + platform + ".userId", userId);
        Session.start();
        Phone.tap(button, 0);
        Phone.settle(5000);
    }

    private static String text(String id) {
        return ((TextView) Phone.find(id, 0)).getText().toString();
    }

    @Test
    public void loginValidatesPhoneAndPassword() throws Exception {
        Session.start();
        // Checks run in order: an empty phone, then length (ten digits here fail), then an empty
        // password; each tap stops at the first failing check.
        Phone.tap("btn_Login", 0);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        Phone.type("et_Phone", "1380000000");
        Phone.tap("btn_Login", 0);
        assertEquals("请输入11位合法手机号码！", ShadowToast.getTextOfLatestToast());
        Phone.type("et_Phone", Session.TOOL_PHONE);
        Phone.tap("btn_Login", 0);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneLoginOpensMainAndSignsInToChat() throws Exception {
        // Login must fill in the app's logged-in user and chat user name and mark the chat login
        // as done.
        assertEquals(MainUI.class, Session.login(Session.TOOL_PHONE).getClass());
        assertEquals("王丽", DemoApplication.getInstance().getLandUser().getZhenShiXingMin());
        assertEquals("rk20001", DemoApplication.getInstance().getUserName());
        assertTrue(DemoApplication.HuanXinLoginOk);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Session.start();
        Phone.type("et_Phone", Session.TOOL_PHONE);
        Phone.type("et_password", "000000");
        Phone.tap("btn_Login", 0);
        Phone.settle(2000);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginOneActivity.class, Phone.current().getClass());
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        // A null code means the code actually sent is typed.
        submitWithCode("tv_btn_reg", NEW_PHONE, null, "abc123");
        assertEquals(MainUI.class, Phone.current().getClass());
        assertEquals(NEW_PHONE, DemoApplication.getInstance().getLandUser().getDianHua());
    }

    @Test
    public void registrationNeedsTheSentCode() throws Exception {
        submitWithCode("tv_btn_reg", NEW_PHONE, "12345x", "abc123");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code must leave no user row behind for the new phone.
        assertNull(user(NEW_PHONE));
    }

    @Test
    public void forgottenPasswordIsResetAndFilledIn() throws Exception {
        submitWithCode("tv_forgetPsw", Session.TOOL_PHONE, null, "654321");
        // After a reset the login screen has the phone and the new password filled in, and the
        // server stores the new password.
        assertEquals(LoginOneActivity.class, Phone.current().getClass());
        assertEquals(Session.TOOL_PHONE, text("et_Phone"));
        assertEquals("654321", text("et_password"));
        assertEquals("654321", user(Session.TOOL_PHONE).get("miMa").getAsString());
    }

    @Test
    public void weChatLoginOpensMain() throws Exception {
        socialLogin("Wechat", "wx_openid_a", "rl_wechat");
        assertEquals(MainUI.class, Phone.current().getClass());
        assertEquals(Session.TOOL_PHONE, DemoApplication.getInstance().getLandUser().getDianHua());
    }

    @Test
    public void weChatLoginIsStoredAsWeChat() throws Exception {
        socialLogin("Wechat", "wx_openid_a", "rl_wechat");
        // sheJiaoLeiXing 1 is what a WeChat login stores, with the mapped id stored alongside it.
        assertEquals(1, SharedPreferencesUtils.getInt(app, "sheJiaoLeiXing", 0));
        assertEquals("wx_openid_a", SharedPreferencesUtils.getString(app, "yingSheId", ""));
    }

    @Test
    public void weChatLoginRefusedByTheShopClosesTheProgress() throws Exception {
        System.setProperty("stub.share.Wechat.userId", "wx_openid_a");
        Session.start();
        // An empty pId on the user row makes the server refuse the social login, and the progress
        // dialog must be closed afterwards.
        user(Session.TOOL_PHONE).addProperty("pId", "");
        Phone.tap("rl_wechat", 0);
        Phone.settle(5000);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unboundQqAccountIsBoundThenLogsIn() throws Exception {
        // An openid bound to no user leads to the registration screen, where it is bound by a
        // phone and password.
        socialLogin("QQ", "qq_openid_c", "rl_qq");
        assertEquals("未绑定账号,请先用壹家教账号登录后绑定", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisteredOneActivity.class, Phone.current().getClass());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Phone.type("et_Phone", "13800000003");
        Phone.type("et_password", Session.PASSWORD);
        Phone.tap("btn_submit", 0);
        Phone.settle(6000);
        assertEquals(MainUI.class, Phone.current().getClass());
        // Binding stores the openid on the user row and keeps the phone locally under phone_third.
        assertEquals("qq_openid_c", user("13800000003").get("qqYingSheId").getAsString());
        assertEquals("13800000003", SharedPreferencesUtils.getString(app, "phone_third", ""));
    }

    @Test
    public void missingWeChatClientIsToldSo() throws Exception {
        System.setProperty("stub.share.client", "false");
        Session.start();
        // The toast is checked with no settle, so it must appear during the tap itself.
        Phone.tap("rl_wechat", 0);
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backSkipsLoginAsVisitor() throws Exception {
        Session.start();
        // Back on the login screen opens the main screen as a visitor, with no login.
        Phone.back();
        Phone.settle(1000);
        assertEquals(MainUI.class, Phone.current().getClass());
        assertFalse(DemoApplication.getInstance().isLoginSuccess());
    }
}
