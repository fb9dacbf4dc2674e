/*
 * Tests the launcher activity. Each test starts the backend, launches SplashActivity by name,
 * waits with settle and checks which screen it reached. A first run lands on the login; an active
 * startup ad shows its page, which links to the ad's URL. A stored login logs in again on a
 * relaunch and keeps the new token. A wrong stored password keeps the splash up past six seconds,
 * and the app moves to the login by ten.
 */
package com.talretix.onehourparents;

import android.app.Application;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.adapter.Activity_ShowAdvertis;
import com.google.gson.JsonObject;
import com.talretix.onehourparents.activity.GuanggaoActivity;
import com.talretix.onehourparents.activity.LoginOneActivity;
import com.talretix.onehourparents.activity.SplashActivity;
import com.talretix.onehourparents.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launcher: first run, the start-up ad, and the background auto-login of a stored account. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String SPLASH = SplashActivity.class.getName();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Treats the last sessions row as the most recent login; get throws on an empty list, so this
     * is called only after a login.
     */
    private static String newestToken() {
        List<JsonObject> sessions = BackendServer.rows("sessions");
        return sessions.get(sessions.size() - 1).get("tokenId").getAsString();
    }

    @Test
    public void firstRunPassesTheWelcomeScreenToTheLogin() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        Phone.launch(SPLASH);
        Phone.settle(5000);
        assertEquals(LoginOneActivity.class, Phone.current().getClass());
        // The default of false means the check fails if passing the welcome screen wrote nothing.
        assertTrue(SharedPreferencesUtils.getBoolean(app, "is_youke", false));
    }

    @Test
    public void startupAdIsShownAndOpensItsPage() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        // Activates the first seeded ad so that the splash has one to show.
        BackendServer.rows("startupAds").get(0).addProperty("active", true);
        SharedPreferencesUtils.putBoolean(app, "is_youke", true);
        Phone.launch(SPLASH);
        Thread.sleep(1000); // the ad's reply is in before the splash animation runs
        Phone.settle(1500);
        assertEquals(GuanggaoActivity.class, Phone.current().getClass());
        assertTrue(Phone.screenText().contains("开学季"));
        Phone.tap("image", 0);
        Phone.settle(500);
        assertEquals(Activity_ShowAdvertis.class, Phone.current().getClass());
        assertEquals("http://shop.example/act/start.html", Phone.current().getIntent().getStringExtra("url"));
        // Back from the ad page continues to the login and does not return to the ad.
        Phone.back();
        Phone.settle(500);
        assertEquals(LoginOneActivity.class, Phone.current().getClass());
    }

    /** Back twice closes the app; its icon opens it again in the same process, logged in with no login typed. */
    @Test
    public void storedLoginLogsInAgainOnStart() throws Exception {
        Session.login(Session.TOOL_PHONE);
        // Counted before the relaunch, so the auto-login must add exactly one session.
        int before = BackendServer.rows("sessions").size();
        Phone.back();
        Phone.back();
        Phone.settle(1000);
        // With the whole stack closed there is no current activity.
        assertNull(Phone.current());
        Phone.launchAgain();
        Phone.settle(5000);
        assertEquals(MainUI.class, Phone.current().getClass());
        assertEquals(before + 1, BackendServer.rows("sessions").size());
    }

    @Test
    public void autoLoginKeepsTheNewSessionInMemory() throws Exception {
        Session.login(Session.TOOL_PHONE);
        String first = DemoApplication.getInstance().getTokenInfo().tokenId;
        Phone.launch(SPLASH);
        Phone.settle(5000);
        // The relaunch's login made a new session, so the newest token differs from the one the
        // first login got.
        assertNotEquals(first, newestToken());
        // The in-memory token must be replaced by the new session's, not kept from the first
        // login.
        assertEquals(newestToken(), DemoApplication.getInstance().getTokenInfo().tokenId);
    }

    @Test
    public void failingAutoLoginGivesUpAfterEightSeconds() throws Exception {
        Session.login(Session.TOOL_PHONE);
        // Changes the password on the server, so the stored one no longer matches and the
        // auto-login fails.
        BackendServer.rows("users").get(0).addProperty("miMa", "654321");
        Phone.launch(SPLASH);
        // Still on the splash at six seconds and on the login by ten seconds in all.
        Phone.settle(6000);
        assertEquals(SplashActivity.class, Phone.current().getClass());
        Phone.settle(4000);
        assertEquals(LoginOneActivity.class, Phone.current().getClass());
    }
}
