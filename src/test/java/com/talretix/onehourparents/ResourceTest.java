/*
 * Robolectric tests that drive the app, logged in with the tool-mode account, through two resource
 * screens and check which video URL the player ends up holding. Each test opens a detail activity
 * directly with an id extra, taps rows by their resource-id name, and waits with settle so
 * background replies can land. It then asserts both the screen class reached and the player's URL.
 */
package com.talretix.onehourparents;

import android.content.Intent;

import com.talretix.onehourparents.activity.Activity_Fujian_Shiping;
import com.talretix.onehourparents.activity.Activity_ResourceDetail_New;
import com.talretix.onehourparents.activity.Activity_ShowVideo;
import com.talretix.onehourparents.activity.KeCiDetail_DirectActivity;
import com.talretix.onehourparents.activity.MyResourceDetails_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResourceTest {

    /**
     * Reads JCVideoPlayer's private url field from the view with id video on the current activity.
     * If that activity has no such view, the lookup yields null and Field.get throws, so callers
     * assert the player screen's class first.
     */
    private static String playing() throws Exception {
        Field url = JCVideoPlayer.class.getDeclaredField("url");
        url.setAccessible(true);
        return (String) url.get(Phone.current().findViewById(R.id.video));
    }

    /** A lesson's video material opens its detail, which plays it. */
    @Test
    public void lessonVideoMaterialPlays() throws Exception {
        Session.login(Session.TOOL_PHONE);
        // Starts the lesson detail on top of the main screen instead of navigating to it; the
        // keCiId extra picks which seeded lesson's resources load.
        Phone.current().startActivity(new Intent(Phone.current(), KeCiDetail_DirectActivity.class).putExtra("keCiId", "k2"));
        Phone.settle(2000);
        // Index 1 taps the second row of the lesson's resource list, which the next assertion
        // expects to open the resource details screen.
        Phone.tap("kcxy_ziyuan_list", 1);
        Phone.settle(2000);
        assertEquals(MyResourceDetails_New.class, Phone.current().getClass());
        Phone.tap("tv_plain", 0);
        Phone.settle(2000);
        assertEquals(Activity_ShowVideo.class, Phone.current().getClass());
        assertEquals("http://cdn.example/video/r2.mp4", playing());
    }

    /** A scanned study list lists its attachments; a tap plays one. */
    @Test
    public void studyListAttachmentPlays() throws Exception {
        Session.login(Session.TOOL_PHONE);
        // The rid extra selects the seeded study list whose attachments fill lv_form.
        Phone.current().startActivity(new Intent(Phone.current(), Activity_ResourceDetail_New.class).putExtra("rid", "r3"));
        Phone.settle(2000);
        Phone.tap("lv_form", 0);
        Phone.settle(2000);
        assertEquals(Activity_Fujian_Shiping.class, Phone.current().getClass());
        assertEquals("http://cdn.example/video/fj1.mp4", playing());
    }
}
