package com.talretix.onehourparents;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talretix.onehourparents.activity.KeCiDetail_DirectActivity;
import com.talretix.onehourparents.activity.MomentsActivity;
import com.talretix.weidianstudent.activity.ImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.srain.cube.views.ptr.PtrFrameLayout;
import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    /** Job 6: the feed from the home tab (its first load is the pull-to-refresh handler), a photo, the lesson line, the next page. */
    @Test
    public void feedPagesAndOpensPhotosAndLessons() throws Exception {
        Session.login(Session.TOOL_PHONE);
        Phone.tap("ll_tj_moment", 0);
        Phone.settle(3000);
        assertEquals(MomentsActivity.class, Phone.current().getClass());
        assertTrue(Phone.screenText().contains("tv_content: 今天我们一起读了《好饿的毛毛虫》。"));

        Phone.tap("item_photo_image", 1);
        Phone.settle(1000);
        Activity pager = Phone.current();
        assertEquals(ImagePagerActivity.class, pager.getClass());
        assertEquals(1, pager.getIntent().getIntExtra("image_index", -1));
        assertEquals("http://images.example/img/moment/2.jpg", pager.getIntent().getStringArrayListExtra("image_urls").get(1));
        Phone.back();
        Phone.settle(500);

        Phone.tap("tv_learning_period", 0);
        Phone.settle(1000);
        assertEquals(KeCiDetail_DirectActivity.class, Phone.current().getClass());
        assertEquals("k1", Phone.current().getIntent().getStringExtra("keCiId"));
        Phone.back();
        Phone.settle(500);

        RecyclerView list = (RecyclerView) Phone.find("recycler_view", 0);
        assertEquals(10 + 2, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(11);
        Phone.settle(3000);
        assertEquals(11 + 2, list.getAdapter().getItemCount());
        assertTrue(Phone.screenText().contains("种下了向日葵种子。"));
    }

    /** A scroll to the end under a pending refresh asks for no next page; a failed next page is asked again. */
    @Test
    public void loadMoreWaitsForTheRefreshAndRetriesAFailedPage() throws Exception {
        Session.login(Session.TOOL_PHONE);
        Phone.tap("ll_tj_moment", 0);
        Phone.settle(3000);
        RecyclerView list = (RecyclerView) Phone.find("recycler_view", 0);
        synchronized (BackendServer.class) { // the server answers only after the list has reached its end
            ((PtrFrameLayout) Phone.find("ptr_ziyuan", 0)).autoRefresh(true);
            list.smoothScrollToPosition(11);
            Phone.settle(2000);
        }
        Phone.settle(3000);
        assertEquals(10 + 2, list.getAdapter().getItemCount());

        JsonObject oldest = BackendServer.rows("moments").stream().filter(m -> m.get("id").getAsString().equals("m12")).findFirst().get();
        String time = oldest.get("createTime").getAsString();
        oldest.addProperty("createTime", "2020"); // the server fails on this row of page 2
        for (int i = 0; i < 2; i++) {
            list.smoothScrollToPosition(0);
            Phone.settle(1000);
            list.smoothScrollToPosition(11);
            Phone.settle(3000);
            oldest.addProperty("createTime", time);
        }
        assertEquals(11 + 2, list.getAdapter().getItemCount());
        assertTrue(Phone.screenText().contains("种下了向日葵种子。"));
    }

    /** Job 6: a parent with no child on the server gets the empty feed's text. */
    @Test
    public void feedWithoutAChildSaysSo() throws Exception {
        Session.login(Session.TOOL_PHONE);
        BackendServer.rows("children").clear();
        Phone.tap("ll_tj_moment", 0);
        Phone.settle(2000);
        assertTrue(Phone.screenText().contains("暂无精彩瞬间"));
    }
}
