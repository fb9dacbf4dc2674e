/*
 * Robolectric tests of a course review's detail screen, reached from the course page. They cover
 * liking, replying through the bottom comment dialog, deleting a reply and the review, and
 * replying after the detail failed to load. openReview logs in, opens the course page and taps its
 * review; send types into the dialog, taps send and waits for the server round trip.
 */
package com.talretix.onehourparents;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.talretix.weidianstudent.activity.CourseHomeActivity;
import com.talretix.weidianstudent.activity.MyCommentDetailActivity;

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
public class CommentTest {

    /** The course page as TuiJianFragment opens it, then its review. */
    private static void openReview() throws Exception {
        Session.login(Session.TOOL_PHONE);
        Phone.current().startActivity(new Intent(Phone.current(), CourseHomeActivity.class).putExtra("id", "cr1").putExtra("name", "幼儿绘本阅读"));
        Phone.settle(3000);
        assertTrue(Phone.screenText().contains("tv_course_info: ￥1200  56人报名  18人关注"));
        Phone.tap("lv_course_comment", 0);
        Phone.settle(3000);
        assertEquals(MyCommentDetailActivity.class, Phone.current().getClass());
    }

    private static void send(String text) throws Exception {
        Phone.type("comment_dialog_input", text);
        Phone.tap("comment_dialog_send", 0);
        Phone.settle(3000);
    }

    /** Job 8: the review from the course page; like, reply to a reply, delete that reply, delete the review. */
    @Test
    public void reviewLikeReplyAndDeletes() throws Exception {
        openReview();
        String detail = Phone.screenText();
        assertTrue(detail.contains("my_comment_detail_class_name: 幼儿绘本阅读") && detail.contains("已有56人预报名"));
        assertTrue(detail.contains("my_comment_detail_content: 老师很有耐心，孩子很喜欢上课。"));

        // Liking adds the logged-in user to the likers line, after the existing liker.
        Phone.tap("my_comment_detail_parise_ly", 0);
        Phone.settle(3000);
        assertTrue(Phone.screenText().contains("my_comment_detail_parise_names: 陈芳、王丽"));

        // Tapping reply row 0 addresses the dialog to that reply's author, so the new reply reads
        // with "回复" and that author's name.
        Phone.tap("my_comment_detail_reply_lv", 0);
        send("谢谢陈芳");
        assertTrue(Phone.screenText().contains("comment_reply_list_item_txt: 王丽回复陈芳：谢谢陈芳"));

        // The new reply is row 1; tapping one's own reply offers deletion, and button2 is the
        // AlertDialog's negative button, which here carries the delete action.
        Phone.tap("my_comment_detail_reply_lv", 1);
        Phone.tap("button2", 0);
        Phone.settle(3000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Phone.screenText().contains("谢谢陈芳"));
        // Reopening the review from the course page shows that the deletion and the like were
        // saved on the server, not only on screen.
        Phone.back();
        Phone.settle(1000);
        Phone.tap("lv_course_comment", 0);
        Phone.settle(3000);
        assertFalse(Phone.screenText().contains("谢谢陈芳"));
        assertTrue(Phone.screenText().contains("陈芳、王丽"));

        // Deleting the whole review returns to the course page, which then shows its empty-review
        // text.
        Phone.tap("my_comment_detail_detail_delete", 0);
        Phone.tap("button2", 0);
        Phone.settle(3000);
        assertEquals(CourseHomeActivity.class, Phone.current().getClass());
        assertTrue(Phone.screenText().contains("暂无评价"));
        assertFalse(Phone.screenText().contains("老师很有耐心"));
    }

    /** Issue 12 fault 10: after a reply row was tapped, a reply to the review itself goes to nobody in particular. */
    @Test
    public void replyToReviewAfterTappingAReplyHasNoAddressee() throws Exception {
        openReview();
        // Tapping a reply row and dismissing the dialog with back must not leave that reply's
        // author as the addressee of a later reply to the review, so the line has no "回复" part.
        Phone.tap("my_comment_detail_reply_lv", 0);
        Phone.back();
        Phone.tap("my_comment_detail_comment_txt", 0);
        send("大家好");
        assertTrue(Phone.screenText().contains("comment_reply_list_item_txt: 王丽：大家好"));
    }

    /** Issue 27 find 38: a review whose detail did not load still takes a reply to it. */
    @Test
    public void replyAfterTheDetailFailedToLoad() throws Exception {
        openReview();
        Phone.back();
        Phone.settle(1000);
        // With the review row removed, loading the detail fails with a not-found toast; the row is
        // restored before replying so the reply request itself succeeds.
        JsonObject review = BackendServer.rows("comments").remove(0);
        Phone.tap("lv_course_comment", 0);
        Phone.settle(3000);
        assertEquals("点评不存在", ShadowToast.getTextOfLatestToast());
        BackendServer.rows("comments").add(review);
        Phone.tap("my_comment_detail_comment_txt", 0);
        send("大家好");
        assertTrue(Phone.screenText().contains("comment_reply_list_item_txt: 王丽：大家好"));
    }
}
