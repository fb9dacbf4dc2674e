/*
 * Robolectric test of the timetable tab's day view. A row opens the lesson detail, whose confirm
 * button returns to the main screen with the day reloaded. A live lesson's button opens its room,
 * and an incoming chat message updates the tab's unread badge.
 */
package com.talretix.onehourparents;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.talretix.onehourparents.activity.KeCiDetail_DirectActivity;
import com.talretix.onehourparents.live.MainLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KeBiaoTest {

    /** Today's lessons; a row opens the detail, whose confirmation reloads the day; a live row opens its room; the unread badge. */
    @Test
    public void dayOpensDetailReloadsAfterConfirmAndGoesLive() throws Exception {
        Session.login(Session.TOOL_PHONE);
        Phone.tap("tab_timetable", 0);
        Phone.settle(2000);
        String day = Phone.screenText();
        // Passing day as the message prints the whole screen text on failure; no row may show
        // attended before the confirmation.
        assertTrue(day, day.contains("15:00-15:40") && day.contains("19:00-19:45") && !day.contains("已出勤"));

        Phone.tap("item_day_kebiao_layout_onclick", 0);
        Phone.settle(2000);
        assertEquals(KeCiDetail_DirectActivity.class, Phone.current().getClass());
        assertEquals("15:00-15:40", Phone.current().getIntent().getStringExtra("hour"));
        Phone.tap("btn_pingjia", 0);
        Phone.settle(2000);
        assertEquals(MainUI.class, Phone.current().getClass());
        assertTrue(Phone.screenText().contains("已出勤"));

        Phone.tap("btn_go_to_direct", 0);
        Phone.settle(2000);
        assertEquals(MainLiveActivity.class, Phone.current().getClass());
        Phone.back();
        Phone.settle(1000);

        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("rk30001");
        message.addBody(new TextMessageBody("明天带水彩笔"));
        EMChatManager.getInstance().receiveMessage(message);
        Phone.settle(1000);
        int unread = EMChatManager.getInstance().getUnreadMsgsCount();
        // The badge caps at 9+: with 12 unread it shows 9+, with 3 it shows 3. The expected value
        // comes from the chat manager's count, since earlier unread messages may exist.
        assertEquals(unread > 9 ? "9+" : "" + unread, ((android.widget.TextView) Phone.find("tv_kebiao_unread", 0)).getText().toString());
    }
}
