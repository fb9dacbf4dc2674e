/*
 * Checks that launching the splash screen on a first run with no saved session ends on the login
 * screen after five seconds of settling.
 */
package com.talretix.onehourparents;

import com.talretix.onehourparents.activity.LoginOneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.start.Phone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensLoginOnFirstRunWithoutSession() throws Exception {
        Phone.launch("com.talretix.onehourparents.activity.SplashActivity");
        Phone.settle(5000);
        assertEquals(LoginOneActivity.class, Phone.current().getClass());
    }
}
