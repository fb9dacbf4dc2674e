/*
 * Follows the film-course sign-up path from the home card through the teacher card, session choice
 * and order confirmation with a child switch, to the payment screen. It then checks the order row
 * BackendServer keeps under orders. The second test skips the earlier screens by starting
 * YkConfirmOrderActivity with one session in a Bundle, so it checks only that the description is
 * forwarded. Both helpers only read the screen or the last stored order and keep no state.
 */
package com.talretix.onehourparents;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talretix.onehourparents.activity.SelectChildrenActivity;
import com.talretix.onehourparents.activity.YingKeBaoMingActivity;
import com.talretix.onehourparents.activity.YingKeZhiFuActivity;
import com.talretix.onehourparents.activity.YingkeLaoshiDetailActivity;
import com.talretix.onehourparents.activity.YkConfirmOrderActivity;
import com.talretix.onehourparents.bean.YKSelectKeCIBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.BackendServer;
import stub.start.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YingKeTest {

    private static String text(String id) {
        return ((TextView) Phone.find(id, 0)).getText().toString();
    }

    private static JsonObject lastOrder() {
        List<JsonObject> orders = BackendServer.rows("orders");
        return orders.get(orders.size() - 1);
    }

    /** From the 推荐 page's film-course card: the teacher card and sessions; two sessions for another child make an unpaid order that WeChat cannot pay here. */
    @Test
    public void signUpOrdersTwoSessionsForAnotherChildAndPaymentStaysUnpaid() throws Exception {
        Session.login(Session.TOOL_PHONE);
        Phone.tap("ll_yk_big_item", 0);
        Phone.settle(3000);
        assertEquals(YingKeBaoMingActivity.class, Phone.current().getClass());
        assertTrue(Phone.screenText().contains("亲子英语影课"));
        Phone.tap("tv_form_link", 0);
        Phone.settle(1000);
        assertEquals(YingkeLaoshiDetailActivity.class, Phone.current().getClass());
        assertEquals("8年教龄", text("tv_ls_year"));
        Phone.back();
        Phone.settle(1000);
        Phone.tap("btn_form", 0);
        // Pressing sign-up with nothing selected only shows a toast, and the screen stays put.
        assertEquals("请选择课次", ShadowToast.getTextOfLatestToast());
        ((View) Phone.find("tv_ykbm_time", 0).getParent()).performClick();
        ((View) Phone.find("tv_ykbm_time", 2).getParent()).performClick();
        // The sessions at positions 0 and 2 were chosen by clicking the parents of their time
        // labels. So the order later lists cu11,cu13, with the session between them left out.
        Phone.tap("btn_form", 0);
        Phone.settle(2000);

        assertEquals(YkConfirmOrderActivity.class, Phone.current().getClass());
        assertEquals("王小宝", text("yk_order_haizi_tv"));
        assertEquals("￥39.8", text("ykbm_zhifu_price"));
        Phone.tap("yk_order_haizi_ll", 0);
        Phone.settle(2000);
        assertEquals(SelectChildrenActivity.class, Phone.current().getClass());
        // Picking the second child in the list returns to the confirmation screen with that
        // child's name, and the stored order later carries h2.
        Phone.tap("lv_form", 1);
        Phone.settle(1000);
        assertEquals("王小贝", text("yk_order_haizi_tv"));
        Phone.tap("ykbm_ll_op", 0);
        Phone.settle(2000);

        assertEquals(YingKeZhiFuActivity.class, Phone.current().getClass());
        JsonObject order = lastOrder();
        // The payment screen's dingDanId extra must equal the id the server gave the newest order,
        // which ties the screen to that order.
        assertEquals(Phone.current().getIntent().getStringExtra("dingDanId"), order.get("dingDanId").getAsString());
        assertEquals("h2", order.get("haiZiId").getAsString());
        assertEquals("cu11,cu13", order.get("curriculumId").getAsString());
        // Api prices the order as the film course's unit price times the number of list entries
        // the request sends, and stores that as jinE.
        assertEquals(39.8, order.get("jinE").getAsDouble(), 1e-9);
        Phone.tap("btn_form", 0);
        Phone.settle(2000);
        assertEquals("支付未完成，订单未支付", ShadowToast.getTextOfLatestToast());
        // Api's payment check answers unpaid for any order whose zhiFuZhuangTai is not 1, so the
        // stored status stays 0.
        assertEquals(0, lastOrder().get("zhiFuZhuangTai").getAsInt());
        // With this property set to false, WeChat counts as not installed. The finally block
        // clears it so later tests see the default.
        System.setProperty("stub.wechat.installed", "false");
        try {
            Phone.tap("btn_form", 0);
            assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("stub.wechat.installed");
        }
    }

    /** Issue 12 fault 13: the order confirmation sends the description it is given. */
    @Test
    public void orderCarriesTheCourseDescription() throws Exception {
        Session.login(Session.TOOL_PHONE);
        // Only the session id is set. The server side needs nothing else from a session to place
        // this order.
        YKSelectKeCIBean.DataBean.CuListBean session = new YKSelectKeCIBean.DataBean.CuListBean();
        session.id = "cu11";
        Bundle data = new Bundle();
        data.putSerializable("selects", new ArrayList<>(java.util.Collections.singletonList(session)));
        // banJiUuid must name a film course the server knows. Otherwise the order call fails with
        // 课程不存在 and no order row is added.
        Phone.current().startActivity(new Intent(Phone.current(), YkConfirmOrderActivity.class).putExtra("data", data)
                .putExtra("banJiUuid", "yk1").putExtra("miaoShu", "外教录播配助教答疑，每次45分钟。"));
        Phone.settle(2000);
        Phone.tap("ykbm_ll_op", 0);
        Phone.settle(2000);
        assertEquals("外教录播配助教答疑，每次45分钟。", lastOrder().get("miaoShu").getAsString());
    }
}
