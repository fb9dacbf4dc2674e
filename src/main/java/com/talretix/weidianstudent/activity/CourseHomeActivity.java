/*
 * Course page. getData posts the course id and two location values from the application to the
 * course URL. It fills the header views and replaces the review list from the response. The screen
 * registers with EventBus in onCreate and unregisters in onDestroy. A "flash" CommentEvent re-runs
 * getData, so reviews reload after they change elsewhere. Tapping a review opens its detail screen
 * with values copied from the loaded course.
 */
package com.talretix.weidianstudent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.R;
import com.talretix.onehourparents.utils.CommLinUtils;
import com.talretix.weidianstudent.bean.CommentEvent;
import com.talretix.weidianstudent.utils.HttpUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** "课程主页": the course (extra "id") and its reviews; a review opens MyCommentDetailActivity. */
public class CourseHomeActivity extends BaseActivity {
    private final List<JSONObject> comments = new ArrayList<>();
    private ArrayAdapter<JSONObject> adapter;
    /**
     * Starts as an empty object, so a tap before the data arrives passes "" and 0 from the opt
     * getters.
     */
    private JSONObject course = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_home);
        String name = getIntent().getStringExtra("name");
        showView(name != null ? name : "课程主页", 0, 4, 4);
        // Backed by the comments list itself, so refilling that list and calling
        // notifyDataSetChanged updates the rows.
        adapter = new ArrayAdapter<JSONObject>(this, android.R.layout.simple_list_item_2, android.R.id.text1, comments) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Lets ArrayAdapter inflate or reuse the two-line row; the overriding lines then
                // replace both texts.
                View row = super.getView(position, convertView, parent);
                JSONObject c = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(c.optString("objectName") + "  " + c.optString("allscore") + "分  "
                        + c.optString("createTime"));
                ((TextView) row.findViewById(android.R.id.text2)).setText(c.optString("content"));
                return row;
            }
        };
        ListView list = (ListView) findViewById(R.id.lv_course_comment);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header rows, so the clicked position indexes comments directly.
                startActivity(new Intent(CourseHomeActivity.this, MyCommentDetailActivity.class)
                        .putExtra("commentId", comments.get(position).optString("commentId"))
                        .putExtra("commentObjImage", course.optString("coverUrl"))
                        .putExtra("commentObjName", course.optString("name"))
                        .putExtra("juli", course.optString("juli"))
                        .putExtra("attentionNms", course.optInt("attentionNms"))
                        .putExtra("registrationNms", course.optInt("nums")));
            }
        });
        // Registered before the first load, so a "flash" event sent while the request is running
        // triggers another reload.
        EventBus.getDefault().register(this);
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("x", application.jingDuY);
        params.put("y", application.weiDuX);
        HttpUtil.startHttp(this, CommLinUtils.MAINCOURSE_URL, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                // A non-zero code shows the server's msg and leaves the page as it was.
                if (obj.optInt("code") != 0) {
                    showToast(obj.optString("msg"));
                    return;
                }
                course = obj.optJSONObject("data");
                Glide.with(CourseHomeActivity.this).load("http://cdn.example/" + course.optString("coverUrl"))
                        .placeholder(R.drawable.img_head_medium).into((ImageView) findViewById(R.id.iv_course_cover));
                ((TextView) findViewById(R.id.tv_course_name)).setText(course.optString("name"));
                ((TextView) findViewById(R.id.tv_course_info)).setText("￥" + course.optString("price") + "  " + course.optInt("nums")
                        + "人报名  " + course.optInt("attentionNms") + "人关注  " + course.optString("juli"));
                JSONArray list = course.optJSONArray("comments");
                // Replaces rather than appends, so a reload after a "flash" event does not
                // duplicate reviews.
                comments.clear();
                // A missing comments array leaves the list empty.
                for (int i = 0; list != null && i < list.length(); i++) {
                    comments.add(list.optJSONObject(i));
                }
                adapter.notifyDataSetChanged();
                // The empty-state text shows exactly when no review was returned.
                findViewById(R.id.tv_course_no_comment).setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail() {
                showToast("获取失败");
            }
        });
    }

    /**
     * EventBus delivers CommentEvent posts here because of the onEvent method name. Tags other
     * than "flash" are ignored.
     */
    public void onEvent(CommentEvent event) {
        if ("flash".equals(event.getTag())) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        // After this no further events reach the destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
