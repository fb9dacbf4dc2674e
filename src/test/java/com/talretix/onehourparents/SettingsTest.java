/*
 * Tests the account settings screen, reached from the Me tab through the settings icon. The bind
 * switches must show the seeded binding state, and tapping the unbound QQ switch must bind it on
 * the backend and show a toast. The phone and password rows must open their screens.
 * accountSettings runs first in each test because it logs in, navigates and asserts the screen
 * before any switch is read.
 */
package com.talretix.onehourparents;

import com.google.gson.JsonObject;
import com.talretix.onehourparents.activity.AccountSettingActivity;
import com.talretix.onehourparents.activity.ChangePhoneActivity;
import com.talretix.onehourparents.activity.ChangePswActivity;
import com.zcw.togglebutton.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static void accountSettings() throws Exception {
        MeTest.meTab();
        Phone.tap("img_system_setup", 0);
        Phone.settle(300);
        Phone.tap("tv_plain", 0);
        Phone.settle(1000);
        // Fails early here if the tap led elsewhere, so later switch lookups are not made on the
        // wrong screen.
        assertEquals(AccountSettingActivity.class, Phone.current().getClass());
    }

    /**
     * Casts the first view with that id to the toggle library's ToggleButton; a view of any other
     * type throws ClassCastException.
     */
    private static boolean on(String id) {
        return ((ToggleButton) Phone.find(id, 0)).isToggleOn();
    }

    @Test
    public void accountSettingsShowsBindStateBindsQqAndOpensPhoneAndPassword() throws Exception {
        accountSettings();
        assertTrue(on("togB_weixinBind"));
        assertFalse(on("togB_qqBind"));
        Phone.tap("togB_qqBind", 0);
        Phone.settle(1000);
        assertTrue(on("togB_qqBind"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Row 0 of the users table is read as the account that just bound QQ; the bind must have
        // written both the bound flag and the mapped QQ id there.
        JsonObject user = BackendServer.rows("users").get(0);
        assertEquals("1", user.get("qqBound").getAsString());
        assertEquals("qq_user_1", user.get("qqYingSheId").getAsString());

        MeTest.opens("ll_changePhone", ChangePhoneActivity.class);
        MeTest.opens("ll_changePassword", ChangePswActivity.class);
    }

    @Test
    public void tappingAFreshlyBoundSwitchSaysUnbindingIsNotSupported() throws Exception {
        accountSettings();
        Phone.tap("togB_qqBind", 0);
        Phone.settle(1000);
        // A second tap on the switch that is now on is an unbind attempt, and the expected toast
        // shows it is refused.
        Phone.tap("togB_qqBind", 0);
        Phone.settle(1000);
        assertEquals("暂不支持解绑", ShadowToast.getTextOfLatestToast());
    }
}
