/*
 * Loads a resource by id through FormActivity.post(), puts the first entry's biaoTi in tv_form,
 * and lists that entry's fuJianList attachments by their biaoTi. A tap on an attachment opens
 * Activity_Fujian_Shiping with the attachment's xueXiDanMuLuFuJianId and title. The reply counts
 * as a success on code "0" if the url starts with CommLinUtils.URL, and on "1" otherwise.
 */
package com.talretix.onehourparents.activity;

import android.content.Intent;
import android.os.Bundle;

import com.loopj.android.http.RequestParams;
import com.talretix.onehourparents.utils.CommLinUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** 资源详情 of a resource reached by a scanned code: its title and, for a study list, the attachments to play. */
public class Activity_ResourceDetail_New extends FormActivity {
    /**
     * Key names for this screen's Intent extras. onCreate reads ID_NEWSCANCODE as the resource id
     * when "rid" is absent.
     */
    public static final String ISCODE_RESOURCE = "isCodeResource";
    public static final String NEWSCANCODERULE = "newScanCodeRule";
    public static final String ID_NEWSCANCODE = "id_newScanCode";
    public static final String PUBLICTYPE_NEWSCANCODE = "publicType_newScanCode";
    public static final String USRID_NEWSCANCODE = "userId_newScanCode";
    public static final String WINDOWS_FLAG = "windows_flag";
    public static final String STUDENTID = "studentId";

    @Override
    protected String title() {
        return "资源详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String rid = getIntent().getStringExtra("rid");
        RequestParams params = new RequestParams();
        // The "rid" extra wins. A scan-code start without "rid" falls back to the id_newScanCode
        // extra.
        params.put("ziYuanId", rid != null ? rid : getIntent().getStringExtra(ID_NEWSCANCODE));
        post(CommLinUtils.saoMaHuoQuZiYuanXiangQing, params, new Reply() {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                // Only the first element of "list" is used. If "list" is missing or empty, the
                // JSONException thrown here is caught inside post() and shows 网络错误 instead of the
                // screen.
                tv_form.setText(reply.getJSONArray("list").getJSONObject(0).optString("biaoTi"));
                // showList() labels each attachment by its biaoTi and hands the tapped JSONObject
                // to the Pick below.
                showList(reply.getJSONArray("list").getJSONObject(0).getJSONArray("fuJianList"), "biaoTi", new Pick() {
                    @Override
                    public void pick(JSONObject fj) {
                        // optString gives "" for a missing field, so an attachment without an id
                        // still opens the player with an empty id.
                        startActivity(new Intent(Activity_ResourceDetail_New.this, Activity_Fujian_Shiping.class)
                                .putExtra("xueXiDanMuLuFuJianId", fj.optString("xueXiDanMuLuFuJianId"))
                                .putExtra("biaoti", fj.optString("biaoTi")));
                    }
                });
            }
        });
    }
}
