/*
 * Exercises the main tabbed screen the way a user would, through Phone (tapping views by id name,
 * typing, pressing back, settling for a number of milliseconds) and Session (starting the app or
 * logging in). visitor() reaches the main screen without an account, while logIn() fills in the
 * login screen so a test can first change server rows after Session.start and have login read
 * them. dialogText() and shown() read back what is on screen: the latest dialog only while it is
 * showing, and whether a fragment of a given type is visible. The tests cover the login prompt on
 * locked tabs, the title bar, location and city storage, the update download, the agency dialog,
 * the red dot and unread badge, forced logout, the sign-in conflict, exit on back, and
 * notification intents.
 */
package com.talretix.onehourparents;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chatuidemo.DemoApplication;
import com.google.gson.JsonObject;
import com.talretix.onehourparents.activity.KeCiDetail_DirectActivity;
import com.talretix.onehourparents.activity.LoginOneActivity;
import com.talretix.onehourparents.activity.OrderActivity;
import com.talretix.onehourparents.activity.XuanZeCityActivity;
import com.talretix.onehourparents.fragment.KeBiaoFragment;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric runs each test against a simulated Android runtime, so the application, dialogs and
 * toasts are that test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class MainUITest {
    /**
     * The application of the running test, used to read and write its shared preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Null is passed as the fallback, so a test can tell an absent key from a stored empty string.
     */
    private String pref(String key) {
        return SharedPreferencesUtils.getString(app, key, null);
    }

    /** Skips the login screen with back, as a visitor does. */
    private static Activity visitor() throws Exception {
        // Back on the login screen skips it, and the 3000 ms settle gives the main screen time for
        // its startup work, such as the location fix checked in locationFixIsStoredWithItsCity.
        Session.start();
        Phone.back();
        Phone.settle(3000);
        return Phone.current();
    }

    /** The login screen's own steps, for tests that arrange the server's data after its reset. */
    private static void logIn() throws Exception {
        // Uses the same phone number and password that Session.login uses, so the login succeeds
        // against the server rows.
        Phone.type("et_Phone", Session.TOOL_PHONE);
        Phone.type("et_password", Session.PASSWORD);
        Phone.tap("btn_Login", 0);
        Phone.settle(5000);
    }

    private static String dialogText() {
        // An empty string means no dialog or a dismissed one, so assertEquals("", dialogText())
        // proves that a dialog closed; otherwise the whole screen text is returned, dialog
        // included.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? Phone.screenText() : "";
    }

    private static boolean shown(Class<?> fragment) {
        // The cast needs MainUI in front. The fragment list also holds hidden tabs, which is why
        // isVisible is checked and not just the type.
        for (Fragment f : ((MainUI) Phone.current()).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f) && f.isVisible()) return true;
        }
        return false;
    }

    @Test
    public void tabsBeyondHomeAskVisitorsToLogIn() throws Exception {
        assertEquals(MainUI.class, visitor().getClass());
        Phone.tap("tab_timetable", 0);
        // button1 is the id Android gives a dialog's positive button, so tapping it accepts the
        // login prompt and leads to the login screen.
        assertTrue(dialogText().contains("请先登录"));
        Phone.tap("button1", 0);
        Phone.settle(1000);
        // After login the app must come back to MainUI, and the same tab tap that was refused
        // before must now show the timetable fragment.
        logIn();
        assertEquals(MainUI.class, Phone.current().getClass());
        Phone.tap("tab_timetable", 0);
        Phone.settle(500);
        assertTrue(shown(KeBiaoFragment.class));
    }

    /** The home and Me tabs draw their own headers: the timetable's base title bar goes when they open. */
    @Test
    public void homeAndMeTabsHideTheTitleBarOfTheTabBefore() throws Exception {
        Session.login(Session.TOOL_PHONE);
        // The title view is looked up once and its visibility is checked across tab switches, so
        // it must be one view that is shown and hidden, not recreated.
        View title = Phone.current().findViewById(R.id.line_title);
        for (String tab : new String[]{"tab_shouye", "tab_myself"}) {
            Phone.tap("tab_timetable", 0);
            Phone.settle(500);
            // Each round first returns to the timetable so the bar is shown, then the target tab
            // must hide it; the tab name is the failure message, so a failure names the tab.
            assertTrue(title.isShown());
            Phone.tap(tab, 0);
            Phone.settle(500);
            assertFalse(tab, title.isShown());
        }
    }

    @Test
    public void locationFixIsStoredWithItsCity() throws Exception {
        visitor();
        // The stored values are strings, so a change in how many decimals get written would fail
        // these checks.
        assertEquals("39.98", pref("app_weidu"));
        assertEquals("116.31", pref("app_jindu"));
        assertEquals("北京市", pref("shi"));
        assertEquals("北京市", DemoApplication.dangQianCity);
    }

    @Test
    public void cityPickerOpensWithoutACityAndStoresTheChoice() throws Exception {
        Session.start();
        // Empty city name and id make the main screen send the user to the city picker instead of
        // MainUI.
        SharedPreferencesUtils.putString(app, "last_city", "");
        SharedPreferencesUtils.putString(app, "last_city_id", "");
        Phone.back();
        Phone.settle(3000);
        assertEquals(XuanZeCityActivity.class, Phone.current().getClass());
        assertTrue(Phone.screenText().contains("定位城市：北京市"));
        // Row 1 is the second city in the list; picking it stores name "广州市", id "440100" and
        // province "广东省", and the header shows "广州", the name without its final character.
        Phone.tap("lv_city", 1);
        Phone.settle(1000);
        assertEquals(MainUI.class, Phone.current().getClass());
        assertEquals("广州市", pref("last_city"));
        assertEquals("440100", pref("last_city_id"));
        assertEquals("广东省", pref("sheng"));
        assertEquals("440100", DemoApplication.lastCityId);
        assertEquals("广州", ((TextView) Phone.find("tv_shi_qu", 0)).getText().toString());
    }

    @Test
    public void cityPickerTakesTheLocatedCitysIdFromTheServer() throws Exception {
        Session.start();
        // Only the id is cleared and the name is kept; tapping the located city must fetch its id
        // from the server ("110100") and set the province held on DemoApplication.
        SharedPreferencesUtils.putString(app, "last_city_id", "");
        Phone.back();
        Phone.settle(3000);
        Phone.tap("tv_location_city", 0);
        Phone.settle(1000);
        assertEquals("110100", pref("last_city_id"));
        assertEquals("北京市", DemoApplication.lastProvince);
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        Session.start();
        // The server row is added before back is pressed, so the version check on the main screen
        // already sees 2.6.0 as newer.
        JsonObject v = new JsonObject();
        for (String[] kv : new String[][]{{"appLeiXing", "1"}, {"chanPin", "2"}, {"version", "2.6.0"},
                {"zuiXinAppDiZhi", "http://cdn.example/apk/beibei-2.6.0.apk"}}) v.addProperty(kv[0], kv[1]);
        BackendServer.rows("appVersions").add(v);
        Phone.back();
        Phone.settle(3000);
        assertTrue(dialogText().contains("有新版本，是否升级？"));
        Phone.tap("button1", 0);
        // Polls at most 150 rounds of a 100 ms sleep plus a 100 ms settle until an intent leaves
        // the app, because the download finishes off the main thread.
        for (int n = 0; n < 150 && Phone.outside.isEmpty(); n++) {
            Thread.sleep(100); // the download runs on the service's own thread
            Phone.settle(100);
        }
        Intent install = Phone.outside.get(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // "PK" is the zip signature an APK starts with, so this proves the real file bytes were
        // written to update.apk.
        byte[] apk = Files.readAllBytes(new File(app.getExternalFilesDir(null), "update.apk").toPath());
        assertEquals("PK", new String(apk, 0, 2, "US-ASCII"));
    }

    @Test
    public void agencyDialogPicksAnAgencyAndDialsCustomerService() throws Exception {
        Session.start();
        // Giving child h2 agency org2 before logIn means login finds two agencies, so the choice
        // dialog lists both; the market entry stays hidden unless the server setting is on, as in
        // the next test.
        for (JsonObject k : BackendServer.rows("children")) if (k.get("haiZiId").getAsString().equals("h2")) k.addProperty("wdJiaoXueDianId", "org2");
        logIn();
        String text = dialogText();
        assertTrue(text.contains("阳光幼儿园") && text.contains("贝贝艺术中心") && !text.contains("壹家教推荐老师"));
        Phone.tap("tv_kefu_number", 0);
        Phone.settle(100);
        // The customer-service number is dialled through an outgoing tel: intent, not placed from
        // inside the app.
        assertEquals("tel:4000000000", Phone.outside.get(0).getData().toString());
        // Tapping row 1 stores the second agency's id and name and closes the dialog.
        Phone.tap("tv_agency", 1);
        assertEquals("org2", pref("jiGouId"));
        assertEquals("贝贝艺术中心", pref("jiGouMingCheng"));
        assertEquals("", dialogText());
    }

    @Test
    public void agencyDialogMarketButtonStoresThePlaceholder() throws Exception {
        Session.start();
        // This server setting makes the dialog show the market button.
        BackendServer.settings().addProperty("shiFouZhanShiPingKeShiChangAnNiu", "1");
        for (JsonObject k : BackendServer.rows("children")) if (k.get("haiZiId").getAsString().equals("h2")) k.addProperty("wdJiaoXueDianId", "org2");
        logIn();
        // The market choice stores an empty agency id with the placeholder name and sets the
        // static MainUI.nearlyTab flag.
        Phone.tap("tv_pingke_market", 0);
        assertEquals("", pref("jiGouId"));
        assertEquals("壹家教推荐老师", pref("jiGouMingCheng"));
        assertTrue(MainUI.nearlyTab);
    }

    @Test
    public void findRedDotShowsWhenTheCircleHasNewNotes() throws Exception {
        Session.login(Session.TOOL_PHONE);
        View dot = Phone.current().findViewById(R.id.iv_find_remind);
        // The dot starts hidden and must appear within 31000 ms of simulated time, so whatever
        // sets it has to run within that span after login.
        assertFalse(dot.isShown());
        Phone.settle(31000);
        assertTrue(dot.isShown());
    }

    @Test
    public void newChatMessageShowsOnTheUnreadBadge() throws Exception {
        Session.login(Session.TOOL_PHONE);
        // A received text message from another user is fed straight into the chat manager, as if
        // it came from the network; the unread badge must read "1".
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom("rk30001");
        m.addBody(new TextMessageBody("明天记得带水彩笔"));
        EMChatManager.getInstance().receiveMessage(m);
        Phone.settle(500);
        assertEquals("1", ((TextView) Phone.find("unread_msg_number", 0)).getText().toString());
    }

    @Test
    public void serverCommandForcesLogout() throws Exception {
        Session.login(Session.TOOL_PHONE);
        Phone.settle(5500);
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        m.setFrom("123456789");
        // The action_type attribute and the "logout" command body together make up the command
        // that forces logout.
        m.setAttribute("action_type", true);
        m.addBody(new CmdMessageBody("logout"));
        EMChatManager.getInstance().receiveMessage(m);
        Phone.settle(1000);
        assertEquals(LoginOneActivity.class, Phone.current().getClass());
        // Passing true as the fallback means a missing key fails the check; only a stored false
        // passes.
        assertFalse(SharedPreferencesUtils.getBoolean(app, "is_zidonglogin", true));
        assertEquals("", pref("passwordStr"));
    }

    @Test
    public void signInElsewhereShowsTheConflictDialogThenTheLogin() throws Exception {
        Session.login(Session.TOOL_PHONE);
        // A disconnect with this error code must raise the dialog saying the account signed in on
        // another device.
        EMChatManager.getInstance().disconnect(-1014);
        Phone.settle(500);
        assertTrue(dialogText().contains("同一帐号已在其他设备登录"));
        Phone.tap("button1", 0);
        Phone.settle(1000);
        assertEquals(LoginOneActivity.class, Phone.current().getClass());
        assertFalse(DemoApplication.getInstance().isLoginSuccess());
    }

    @Test
    public void backTwiceExits() throws Exception {
        Activity main = visitor();
        // No settle runs between the two presses: the first must leave the activity alive and the
        // second, straight after, must finish it.
        Phone.back();
        assertFalse(main.isFinishing());
        Phone.back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationsOpenTheLessonOrTheOrders() throws Exception {
        Session.login(Session.TOOL_PHONE);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application context. A
        // keCiId extra must forward to the lesson detail with the same id.
        app.startActivity(new Intent(app, MainUI.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("jiGouId", "org1").putExtra("jiGouMingCheng", "阳光幼儿园").putExtra("keCiId", "k1"));
        Phone.settle(1000);
        assertEquals(KeCiDetail_DirectActivity.class, Phone.current().getClass());
        assertEquals("k1", Phone.current().getIntent().getStringExtra("keCiId"));
        // The orderAct extra must open the order list, with "index" 2 passed on as "orderIndex".
        app.startActivity(new Intent(app, MainUI.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("orderAct", "orderAct").putExtra("index", 2));
        Phone.settle(1000);
        assertEquals(OrderActivity.class, Phone.current().getClass());
        assertEquals(2, Phone.current().getIntent().getIntExtra("orderIndex", 0));
    }
}
