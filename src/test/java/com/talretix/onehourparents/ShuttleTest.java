/*
 * Tests the daily shuttle screen, opened from the home page in tool mode: the pickup QR code,
 * today's bus record, sharing and saving the card, and the bus-line list. qrText decodes the shown
 * QR bitmap with ZXing, so the encoded text can be compared exactly. shareWith enters a
 * relationship in the popup, which sends a WeChat request and also changes the code. savedCards
 * counts files under DCIM/BeiBei, so saves are checked as differences from a count taken first.
 */
package com.talretix.onehourparents;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talretix.onehourparents.activity.DailyShuttleActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShuttleTest {
    private static void openShuttle() throws Exception {
        Session.login(Session.TOOL_PHONE);
        Phone.tap("ll_tj_jiesong", 0);
        Phone.settle(3000);
        assertEquals(DailyShuttleActivity.class, Phone.current().getClass());
    }

    private static String qrText() throws Exception {
        // The image view must hold a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        Bitmap b = ((BitmapDrawable) ((ImageView) Phone.find("daily_shuttle_code", 0)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns luminance into black and white; decode throws if it finds no QR
        // code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    private static void shareWith(String relation) throws Exception {
        Phone.tap("daily_shuttle_request", 0);
        Phone.type("popup_edit_text", relation);
        Phone.tap("popup_edit_ok", 0);
        Phone.settle(500);
    }

    private static int savedCards() {
        String[] names = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "BeiBei").list();
        // list returns null while the folder does not exist yet, and that counts as zero cards.
        return names == null ? 0 : names.length;
    }

    /** Job 7: the pickup code, today's record, sharing and saving the card, and the bus lines with expand/collapse. */
    @Test
    public void pickupCardRecordShareSaveAndBusLines() throws Exception {
        openShuttle();
        // The code carries the current date as yyyy-MM-dd, so the expected text is built from
        // today's date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("talretix & 3 & huoQuParent & p1 & " + today, qrText());
        assertTrue(Phone.screenText().contains("daily_bus_record_up_time: 07:45"));
        // Only the pickup time is recorded for today, so no down-bus row is shown.
        assertFalse(Phone.screenText().contains("daily_bus_record_down_time"));

        shareWith("外婆");
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertEquals(0, req.scene);
        // After sharing, the code uses the relationship form, which adds the relation before the
        // date.
        assertEquals("talretix & 3 & huoQuParentWitnRelationship & p1 & 外婆 & " + today, qrText());

        int before = savedCards();
        Phone.tap("daily_shuttle_save_code", 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // One tap must add exactly one file to the folder.
        assertEquals(before + 1, savedCards());

        Phone.tap("tv_shaixuan", 0);
        Phone.settle(3000);
        String lines = Phone.screenText();
        assertTrue(lines.contains("1号线 科技园方向（粤B12345）") && lines.contains("07:30 发车"));
        assertTrue(lines.contains("item_bus_line_start_station: 阳光花园") && lines.contains("item_bus_line_end_station: 阳光幼儿园"));
        // Intermediate stations stay hidden until the row is expanded, and the same tap collapses
        // them again.
        assertFalse(lines.contains("科技园地铁站"));
        Phone.tap("ll_item_bus_line_station_expand", 0);
        Phone.settle(500);
        assertTrue(Phone.screenText().contains("item_bus_line_inner_station: 科技园地铁站"));
        Phone.tap("ll_item_bus_line_station_expand", 0);
        Phone.settle(500);
        assertFalse(Phone.screenText().contains("科技园地铁站"));
    }

    /** Issue 12 fault 9: a card saved after the code changed is a new file, not the earlier card overwritten. */
    @Test
    public void cardsOfDifferentCodesAreSavedApart() throws Exception {
        openShuttle();
        // Counted first, so cards left in the folder by other tests do not affect the check.
        int before = savedCards();
        Phone.tap("daily_shuttle_save_code", 0);
        shareWith("外公");
        // This save comes after shareWith changed the code; two new files mean the first card was
        // kept.
        Phone.tap("daily_shuttle_save_code", 0);
        assertEquals(before + 2, savedCards());
    }
}
