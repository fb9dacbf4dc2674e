/*
 * Holds the reply code and a list of classroom entries, read-only through getters; every entry
 * field is a string except the int daiJinQuanBiaoZhi.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Recommended classrooms of the home page. */
public class TuiJianKeTangListBean {
    private String code;
    private List<ListEntity> list;

    public String getCode() { return code; }

    public List<ListEntity> getList() { return list; }

    public static class ListEntity {
        /**
         * chengJiaoLiang, pingJiaFenShu and juLi are strings, so any numeric use needs parsing and
         * a guard against blank or malformed text.
         */
        private String chengJiaoLiang;
        private String touXiangUrl;
        private String keTangMingCheng;
        private String pingJiaFenShu;
        private String juLi;
        private String keTangJiaoXueTeSe;
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int daiJinQuanBiaoZhi;
        private String keTangId;

        public String getChengJiaoLiang() { return chengJiaoLiang; }
        public String getTouXiangUrl() { return touXiangUrl; }
        public String getKeTangMingCheng() { return keTangMingCheng; }
        public String getPingJiaFenShu() { return pingJiaFenShu; }
        public String getJuLi() { return juLi; }
        public String getKeTangJiaoXueTeSe() { return keTangJiaoXueTeSe; }
        public int getDaiJinQuanBiaoZhi() { return daiJinQuanBiaoZhi; }
        public String getKeTangId() { return keTangId; }
    }
}
