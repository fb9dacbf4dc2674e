package com.talretix.onehourparents.activity;

/** 资源详情 of a resource reached by a scanned code. */
public class Activity_ResourceDetail_New extends PlainActivity {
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
    protected String text() {
        String rid = extra("rid");
        return "资源：" + (rid != null ? rid : extra(ID_NEWSCANCODE));
    }
}
