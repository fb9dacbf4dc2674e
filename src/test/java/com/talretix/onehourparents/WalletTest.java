/*
 * Checks that the recharge-amount picker hands its choice back to the wallet and restores it when
 * reopened. openWallet logs in, starts KaoLaQianBaoActivity directly and taps its amount link, so
 * each test begins on Activity_ChoosePriceTag_New.
 */
package com.talretix.onehourparents;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talretix.onehourparents.activity.Activity_ChoosePriceTag_New;
import com.talretix.onehourparents.activity.KaoLaQianBaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.start.Phone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static void openWallet() throws Exception {
        Session.login(Session.TOOL_PHONE);
        Phone.current().startActivity(new Intent(Phone.current(), KaoLaQianBaoActivity.class));
        Phone.settle(1000);
        Phone.tap("tv_form_link", 0);
        Phone.settle(1000);
    }

    /**
     * Reads the text of the wallet's amount link, in the form 充值金额：N元 ›.
     */
    private static String link() {
        return ((TextView) Phone.find("tv_form_link", 0)).getText().toString();
    }

    /** Issue 12 fault 6: a fixed row returns its amount, and reopening ticks it again. */
    @Test
    public void fixedAmountIsShownAndTickedOnReopening() throws Exception {
        openWallet();
        Phone.tap("rl_ershiyuan", 0);
        Phone.settle(1000);
        assertEquals(KaoLaQianBaoActivity.class, Phone.current().getClass());
        assertEquals("充值金额：20元 ›", link());
        Phone.tap("tv_form_link", 0);
        Phone.settle(1000);
        assertEquals(Activity_ChoosePriceTag_New.class, Phone.current().getClass());
        // On reopening, the tick of the chosen second row is visible and the first row's tick is
        // INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, Phone.current().findViewById(R.id.im_seb2).getVisibility());
        assertEquals(View.INVISIBLE, Phone.current().findViewById(R.id.im_seb1).getVisibility());
    }

    @Test
    public void typedAmountIsShownAndRefilledOnReopening() throws Exception {
        openWallet();
        Phone.type("et_money", "35");
        // A typed amount is confirmed with btn_right rather than by tapping a fixed row.
        Phone.tap("btn_right", 0);
        Phone.settle(1000);
        assertEquals("充值金额：35元 ›", link());
        Phone.tap("tv_form_link", 0);
        Phone.settle(1000);
        assertEquals("35", ((TextView) Phone.find("et_money", 0)).getText().toString());
    }
}
