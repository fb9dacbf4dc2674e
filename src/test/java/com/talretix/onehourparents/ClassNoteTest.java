/*
 * Robolectric tests of the class-note circle reached from the find tab. They drive the UI through
 * Phone by resource-id names and check row counts, intents, toasts and BackendServer data. Each
 * test logs in first, and the helpers all work on the list classnotequan_xlistview, counting data
 * rows through its HeaderViewListAdapter wrapper. The first page shows ten notes, and the footer's
 * height tells whether more can be loaded.
 */
package com.talretix.onehourparents;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonObject;
import com.talretix.onehourparents.activity.ClassNoteDetailsActivity;
import com.talretix.onehourparents.activity.ClassNoteQuanActivity;
import com.talretix.onehourparents.activity.MyTeacherBijiQuanActivity;
import com.talretix.onehourparents.activity.TeacherClassNoteQuanActivity;
import com.talretix.onehourparents.activity.TeacherZiLiaoActivity;
import com.talretix.onehourparents.xlistviews.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find tab and the class-note circles (issue 11), as user 13800000001 whose circle holds 14 notes. */
@RunWith(RobolectricTestRunner.class)
public class ClassNoteTest {

    /**
     * Opens the circle the way a user does, through the find tab and then the notes entry, with
     * settles long enough for the first page to arrive.
     */
    private static MainUI openCircle() throws Exception {
        MainUI main = (MainUI) Session.login(Session.TOOL_PHONE);
        Phone.tap("tab_find", 0);
        Phone.settle(500);
        Phone.tap("tv_find_biji", 0);
        Phone.settle(3000);
        return main;
    }

    private static int rows() {
        XListView list = (XListView) Phone.find("classnotequan_xlistview", 0);
        // The wrapped adapter counts only data rows; the XListView's own count also includes the
        // header and footer.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Scrolls to the list's end and taps "查看更多". */
    private static void loadMore() throws Exception {
        XListView list = (XListView) Phone.find("classnotequan_xlistview", 0);
        // Selecting the second-to-last position brings the footer into view before it is tapped;
        // getCount here includes the header and footer.
        list.setSelection(list.getCount() - 2);
        Phone.settle(200);
        Phone.tap("xlistview_footer", 0);
        Phone.settle(2000);
    }

    private static XListView scrollToTop() throws Exception {
        XListView list = (XListView) Phone.find("classnotequan_xlistview", 0);
        list.smoothScrollToPosition(0);
        Phone.settle(1000);
        return list;
    }

    private static void swipeRefresh() throws Exception {
        ((SwipeRefreshLayout.OnRefreshListener) Phone.current()).onRefresh();
        Phone.settle(2000);
    }

    private static boolean canLoadMore() {
        // The footer collapses to zero height once there are no further pages, so a positive
        // height means more can load.
        return Phone.find("classnotequan_xlistview", 0).findViewById(R.id.xlistview_footer).getLayoutParams().height > 0;
    }

    @Test
    public void findTabOpensTheCircleShowsUnreadAndTheRedDotFollowsTheServer() throws Exception {
        MainUI main = (MainUI) Session.login(Session.TOOL_PHONE);
        // A settle past thirty seconds is needed before the find-tab remind dot shows, and the
        // assertion relies on the dot already being visible.
        Phone.settle(31000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_find_remind).getVisibility());
        Phone.tap("tab_find", 0);
        Phone.settle(500);
        // A text message received from another chat user must appear as an unread count of 1 on
        // the find tab.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("rk20003");
        message.addBody(new TextMessageBody("你好"));
        EMChatManager.getInstance().receiveMessage(message);
        Phone.settle(500);
        assertEquals("1", ((TextView) Phone.find("unread_msg_number", 0)).getText().toString());
        EMChatManager.getInstance().getConversation("rk20003").markAllMessagesAsRead(); // the chat outlives the test

        Phone.tap("tv_find_biji", 0);
        Phone.settle(3000);
        assertTrue(Phone.current() instanceof ClassNoteQuanActivity);
        assertEquals(View.GONE, main.findViewById(R.id.iv_find_remind).getVisibility());
        Phone.tap("classnotequan_back", 0);
        // After returning and waiting another long interval, the dot must stay hidden, so the next
        // check must not bring it back.
        Phone.settle(31000);
        assertEquals(View.GONE, main.findViewById(R.id.iv_find_remind).getVisibility());
    }

    @Test
    public void circleListsPagesRefreshesPlaysVoiceAndOpensMyTeachersNotes() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer the app creates so its state and data source can be inspected
        // later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        openCircle();
        assertTrue(Phone.screenText().contains("classnotequan_myname: 王丽"));
        assertEquals(10, rows());
        loadMore();
        assertEquals(14, rows());
        assertFalse(canLoadMore());

        XListView list = scrollToTop();
        long t = SystemClock.uptimeMillis();
        // A down, a 390-pixel move (10 to 400) and an up at the top of the list act as
        // pull-to-refresh, which resets the list to the first page of ten.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        Phone.settle(2000);
        assertEquals(10, rows());
        assertTrue(canLoadMore());

        Phone.tap("tv_note_voice", 0);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(DataSource.toDataSource("http://cdn.example/audio/nt1.amr"), players.get(0).getDataSource());
        Phone.tap("classnotequan_myicon", 0);
        Phone.settle(2000);
        assertTrue(Phone.current() instanceof MyTeacherBijiQuanActivity);
        // The first back leaves the teachers' notes; only the second leaves the circle.
        Phone.back();
        Phone.settle(500);
        Phone.back(); // leaving the circle frees its player
        Phone.settle(500);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void authorAvatarOpensTheAuthorsPagedNotesAndTheTeacherProfile() throws Exception {
        openCircle();
        Phone.tap("iv_note_avatar", 0);
        Phone.settle(2000);
        Activity author = Phone.current();
        assertTrue(author instanceof TeacherClassNoteQuanActivity);
        assertEquals("10011", author.getIntent().getStringExtra("yongHuId"));
        assertEquals("李静", author.getIntent().getStringExtra("yongHuName"));
        assertEquals("http://cdn.example/img/teacher/t1.png", author.getIntent().getStringExtra("yongHuUrl"));
        assertTrue(Phone.screenText().contains("classnotequan_myname: 李静"));
        assertEquals(10, rows());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Clearing the active network makes the next page request fail; the original NetworkInfo
        // is kept so it can be restored.
        shadowOf(cm).setActiveNetworkInfo(null);
        loadMore(); // fails offline; the next one asks for page 2 again
        shadowOf(cm).setActiveNetworkInfo(online);
        loadMore();
        // Ten rows from page 1 plus one from page 2; had the failed attempt moved the page counter
        // on, the retry would not add this row.
        assertEquals(11, rows());
        swipeRefresh();
        assertEquals(10, rows());
        scrollToTop();
        // On the author's page the header icon opens the teacher profile for that same author id.
        Phone.tap("classnotequan_myicon", 0);
        Phone.settle(1000);
        assertTrue(Phone.current() instanceof TeacherZiLiaoActivity);
        assertEquals("10011", Phone.current().getIntent().getStringExtra("laoShiId"));
    }

    @Test
    public void myTeachersNotesPageRefreshAndOpenANote() throws Exception {
        openCircle();
        // From the user's own circle the header icon opens the notes of the user's teachers,
        // twelve in all here.
        Phone.tap("classnotequan_myicon", 0);
        Phone.settle(2000);
        assertEquals(10, rows());
        loadMore();
        assertEquals(12, rows());
        assertFalse(canLoadMore());
        // The removed row is kept and put back at the same index, so the second refresh is
        // accepted after the first one is refused.
        JsonObject me = BackendServer.rows("users").remove(0);
        swipeRefresh(); // refused: the server no longer knows the user
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        BackendServer.rows("users").add(0, me);
        swipeRefresh();
        assertEquals(10, rows());
        assertTrue(canLoadMore());

        // Tapping a row opens the note detail with the note id and the author's name as its title.
        Phone.tap("classnotequan_xlistview", 2);
        Phone.settle(1000);
        assertTrue(Phone.current() instanceof ClassNoteDetailsActivity);
        assertEquals("李静", Phone.current().getIntent().getStringExtra("titleName"));
        assertEquals("nt1", Phone.current().getIntent().getStringExtra("keTangBiJiId"));
    }
}
