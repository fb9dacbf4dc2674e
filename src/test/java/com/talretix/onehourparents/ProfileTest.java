/*
 * Tests the parent screen opened from the Me tab header and the detail screen behind it, checking
 * both the views and the server's user row after each edit. parent() reads that row,
 * meAndChildren() reaches the screen through MeTest.meTab(), and text() reads a TextView. Edits
 * are made on the detail screen and confirmed with tv_shaixuan, which must store the avatar in the
 * application and return to the parent screen with the new name.
 */
package com.talretix.onehourparents;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talretix.onehourparents.activity.MeAndChildrenActivity;
import com.talretix.onehourparents.activity.ParentsDetailActivity;
import com.talretix.weishiparent.activity.SaosaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The avatar address the tests expect for the parent before any upload.
     */
    private static final String P1 = "http://7xjew0.com2.z0.glb.qiniucdn.com/avatar/p1.png";

    private static JsonObject parent() {
        // The first user row is taken to be the parent who logs in.
        return BackendServer.rows("users").get(0);
    }

    /** The Me tab, then the parent header (MeAndChildrenActivity). */
    private static Activity meAndChildren() throws Exception {
        MeTest.meTab();
        Phone.tap("ll_jiazhang_xinxi", 0);
        Phone.settle(1000);
        return Phone.current();
    }

    private static String text(String id) {
        return ((TextView) Phone.find(id, 0)).getText().toString();
    }

    @Test
    public void meAndChildrenShowsParentAndChildrenReturnsAvatarAndOpensProfile() throws Exception {
        Activity a = meAndChildren();
        assertEquals(MeAndChildrenActivity.class, a.getClass());
        String screen = Phone.screenText();
        assertTrue(screen.contains("tv_me_head: 王丽  13800000001"));
        assertTrue(screen.contains("王小宝") && screen.contains("王小贝"));
        // The avatar is already set as the activity result while the screen is still open, before
        // any back.
        assertEquals(P1, shadowOf(a).getResultIntent().getStringExtra("avatar"));
        Phone.tap("tv_me_head", 0);
        Phone.settle(300);
        assertEquals(ParentsDetailActivity.class, Phone.current().getClass());
        assertEquals("1988-05-20", text("tv_chusheng_riqi"));
    }

    @Test
    public void parentChangesAvatarNameBirthDateAndAddressAndConfirms() throws Exception {
        meAndChildren();
        Phone.tap("tv_me_head", 0);
        Phone.settle(300);
        Activity detail = Phone.current();

        Phone.tap("ll_parents_touxiang", 0);
        // Choosing the album button in the avatar popup must start an ACTION_PICK request for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        Phone.settle(300);
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real 40×30 PNG is written and returned as the picked file URI, so the upload has an
        // image to read; the server's avatar then differs from P1.
        File photo = new File(detail.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Phone.settle(2000);
        String uploaded = parent().get("touXiangUrl").getAsString();
        assertNotEquals(P1, uploaded);

        Phone.tap("ll_parents_name", 0);
        // The name dialog uses the shared edittext view and the btn_chakan confirm button, and the
        // birth date below reuses them.
        Phone.type("edittext", "王丽丽");
        Phone.tap("btn_chakan", 0);
        Phone.settle(1000);
        assertEquals("王丽丽", text("tv_parents_name"));
        Phone.tap("ll_chusheng_riqi", 0);
        Phone.type("edittext", "1989-06-01");
        Phone.tap("btn_chakan", 0);
        Phone.settle(1000);
        // The birth date is checked on the server row, proving the edit was sent and not only
        // shown.
        assertEquals("1989-06-01", parent().get("chuShengRiQi").getAsString());

        Phone.tap("ll_parents_address", 0);
        Phone.settle(500);
        // The address search must update the screen and store the latitude "39.98" on the server
        // row.
        Phone.type("et_me_search", "北京市海淀区中关村1号");
        Phone.tap("tv_me_search", 0);
        Phone.settle(1000);
        assertEquals("北京市海淀区中关村1号", text("tv_parents_address"));
        assertEquals("39.98", parent().get("weiDu").getAsString());

        MeTest.opens("ll_parents_qrcode", SaosaoActivity.class);

        Phone.tap("tv_shaixuan", 0);
        Phone.settle(1000);
        // Confirming copies the uploaded avatar into the application's ParentInfo, goes back to
        // the parent screen with the new name, and sets that screen's result avatar.
        assertEquals(uploaded, MeTest.app().getParentInfo().avatar);
        assertEquals(MeAndChildrenActivity.class, Phone.current().getClass());
        assertTrue(Phone.screenText().contains("tv_me_head: 王丽丽  13800000001"));
        assertEquals(uploaded, shadowOf(Phone.current()).getResultIntent().getStringExtra("avatar"));
    }

    @Test
    public void confirmWithoutUploadKeepsStoredAvatar() throws Exception {
        meAndChildren();
        Phone.tap("tv_me_head", 0);
        Phone.settle(300);
        // Confirming with no upload must leave the stored avatar as P1.
        Phone.tap("tv_shaixuan", 0);
        Phone.settle(500);
        assertEquals(P1, MeTest.app().getParentInfo().avatar);
    }
}
