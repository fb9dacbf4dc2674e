/*
 * Maps the four service type codes to base URLs kept in CommLinUtils, so that RetrofitManager can
 * build and cache one Retrofit instance per backend.
 */
package com.talretix.onehourparents.utils.retrofitutil;

import com.talretix.onehourparents.utils.CommLinUtils;

public class ApiConstants {
    public static final int WD =0;
    public static final int ONE = 1;
    public static final int BK =2;
    public static final int TALRETIX =3;

    public static String switchUrl(int type){
        // A type outside 0–3 matches no case and returns this empty string, which RetrofitManager
        // then passes to the Retrofit builder as the base URL.
        String modelUrl="";
        switch (type){
            case WD:
                modelUrl= CommLinUtils.URL;
                break;
            case ONE:
                modelUrl= CommLinUtils.BASE_URL;
                break;
            case BK:
                modelUrl= CommLinUtils.BaseUrl_BK;
                break;
            case TALRETIX:
                modelUrl= CommLinUtils.CENTER_URL;
                break;
        }
        return  modelUrl;
    }

}
