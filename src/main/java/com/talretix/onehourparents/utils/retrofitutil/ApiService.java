/*
 * Declares the HTTP endpoints the app calls through Retrofit. Path templates are held as string
 * constants, and interface methods bind them to GET or POST requests. Retrofit fills each {name}
 * segment from the @Path argument with that name and adds @Query arguments to the query string.
 * The two login methods send their bean as a JSON body through the Gson converter that
 * RetrofitManager installs. Every method returns a Call wrapping BaseCallModel, which
 * CustomCallback subclasses unpack. The base URL a path resolves against depends on which
 * RetrofitManager accessor created the instance.
 */
package com.talretix.onehourparents.utils.retrofitutil;

import com.talretix.beibei.bean.BusLineBean;
import com.talretix.beibei.bean.BusRecordBean;
import com.talretix.beibei.bean.MomentsList;
import com.talretix.beibei.bean.PointBean;
import com.talretix.onehourparents.bean.BanZuGroupBean;
import com.talretix.onehourparents.bean.LoginTokenInfo;
import com.talretix.onehourparents.bean.ShopBean;
import com.talretix.onehourparents.bean.ThirdLoginTalretixBean;
import com.talretix.onehourparents.bean.ZoneBean;
import com.talretix.onehourparents.bean.requestbean.LoginKolcaBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Example: getMonthBusRecord("s1", 2, 20) expands
 * attendance/v1/currentbus/month/{studentId}/{pageNo}/{pageSize} to
 * attendance/v1/currentbus/month/s1/2/20. getHotMsg instead puts all four arguments in the query,
 * as in directory/v1/getHotMessage?userName=u&orgId=o&pageNo=1&pageSize=10. getGonggao mixes both
 * forms: it fills three path segments and adds pageNo and pageSize as query parameters. The
 * templates have no leading slash, so Retrofit resolves them under the base URL's own path, and it
 * requires that base URL to end in a slash.
 */
public interface ApiService {

    /**
     * 添加关注
     */
    String POST_LIVE_ADD_FOLLOW = "attention/v1/attention";

    /**
     * 取消关注
     */
    String GET_LIVE_DELETE_FOLLOW = "attention/v1/attention/{id}";
    /**
     * 获取我关注的直播列表
     */
    String GET_LIVE_LIST = "course/live/v1/liveCourse/attention/{type}/num/{pageNo}";

    /**
     * 获取hill live详情
     */
    String GET_LIVE_DETAIL = "course/live/v1/liveCourse/{id}";
    /**
     * 获取shop 链接
     */
    String GET_FIND_SHOP_URL ="public/v1/shopUrl/{loginType}/origin/{app}/looker";
    /**
     * 获取推荐玩具链接
     */
    String GET_RECOMEND_SHOP_URL = "public/v1/toys/{app}";
    /**
     * 获取热点
     */
    String GET_HOT_MSG = "directory/v1/getHotMessage";
    /**
     *备备专属群获取列表
     */
    String GET_SPECIAL_CARE = "directory/v1/specialGroup/{userName}/1";

    /**
     * 特殊关注圈详情
     */
    String GET_SPECIAL_CARE_DETAIL = "directory/v1/specialGroupDetail/{qunId}";

    /**
     * 登陆到中心服务器
     */
    String LOGIN_TALRETIX = "user/v1/wduseraccount/login";
    /**
     * 第三方登陆到中心服务器
     */
    String THIRD_LOGIN_TALRETIX = "user/v1/wduseraccount/thirdUser";
    /**
     * 获取时景点
     */
    String GET_SHIJING_POINT="class/v1/timescene/timescenepoint/{keCiId}";
    /**
     * 获取时景列表
     */
    String GET_SHIJING_LIST="class/v1/timescene/parent/{keCiId}/{pageNo}/{pageSize}";
    /**
     * 获取时刻点
     */
    String GET_MOMENT_POINT="class/v1/timescene/momentpoint/{haiZiId}";
    /**
     * 获取时刻列表
     */
    String GET_MOMENT="class/v1/timescene/{haiZiId}/{pageNo}/{pageSize}";

    /**
     * 获取按月的校车记录
     */
    String GET_MONTH_BUS_RECORD="attendance/v1/currentbus/month/{studentId}/{pageNo}/{pageSize}";

    /**
     * 获取当天的校车记录
     */
    String GET_DAY_BUS_RECORD="attendance/v1/currentbus/day/{studentId}";

    /**
     * 获取学生公交线路
     */
    String GET_BUS_ROUTE="route/v1/busroute/{organizationId}/{studentId}" ;

    /**
     * 提交订单
     */
    String POST_LIVE_DING_DAN = "wdorder/v1/order/createOrder";

    /**
     * 获取备备公告
     */
    String GET_BEIBEI_GONGGAO = "directory/v1/superVIPMessage/{userName}/{orgId}/{superVipName}";

    /**
     * 获取当天的校车记录
     */
    @GET(GET_DAY_BUS_RECORD)
    Call<BaseCallModel<BusRecordBean>> getDayBusRecord(@Path("studentId") String studentId);

    /**
     * 获取学生公交线路
     */
    @GET(GET_BUS_ROUTE)
    Call<BaseCallModel<List<BusLineBean>>> getBusRoute(@Path("organizationId") String organizationId, @Path("studentId") String studentId);
     /**
     * 获取实时校车记录
     */
    @GET(GET_MONTH_BUS_RECORD)
    Call<BaseCallModel<List<BusRecordBean>>> getMonthBusRecord(@Path("studentId") String studentId,@Path("pageNo")int pageNo,@Path("pageSize")int pageSize);

    /**
     * 获取热点
     */
    @GET(GET_HOT_MSG)
    Call<BaseCallModel<List<ZoneBean>>> getHotMsg(@Query("userName") String userName, @Query("orgId") String orgId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取动态点
     */
    @GET(GET_MOMENT_POINT)
    Call<BaseCallModel<PointBean>> getMomentPoint(@Path("haiZiId") String haiZiId);
    /**
     * 获取动态
     */
    @GET(GET_MOMENT)
    Call<BaseCallModel<MomentsList>> getMoments(@Path("haiZiId") String haiZiId, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);
    /**
     * 获取时景点
     */
    @GET(GET_SHIJING_POINT)
    Call<BaseCallModel<PointBean>> getShijingPoint(@Path("keCiId") String keCiId);
    /**
     * 获取时景
     */
    @GET(GET_SHIJING_LIST)
    Call<BaseCallModel<MomentsList>> getShijing(@Path("keCiId") String keCiId,@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * 登陆中心服务器，获取tokenId
     * @param desc
     * @return
     */
    @POST(LOGIN_TALRETIX)
    Call<BaseCallModel<LoginTokenInfo>> postLoginTalretixCenter(@Body LoginKolcaBean desc);

    /**
     * 第三方登陆中心服务器，获取tokenId
     * @param desc
     * @return
     */
    @POST(THIRD_LOGIN_TALRETIX)
    Call<BaseCallModel<LoginTokenInfo>> postThirdLoginTalretixCenter(@Body ThirdLoginTalretixBean desc);
    /**
     * 获取特殊关注圈列表
     */
    @GET(GET_SPECIAL_CARE)
    Call<BaseCallModel<BanZuGroupBean.DataEntity>> getSpecialCare(@Path("userName") String userName);

    /**
     * 获取shop 链接
     */
    @GET(GET_FIND_SHOP_URL)
    Call<BaseCallModel<ShopBean>> getFindShopUrl(@Path("app") String app, @Path("loginType") String loginType, @Query("userName") String userName);

    /**
     * 获取推荐玩具链接
     */
    @GET(GET_RECOMEND_SHOP_URL)
    Call<BaseCallModel<ShopBean>> getRecomendShopUrl(@Path("app") String app, @Query("userName") String userName);


    /**
     * 获取公告列表
     */
    @GET(GET_BEIBEI_GONGGAO)
    Call<BaseCallModel<List<ZoneBean>>> getGonggao(@Path("userName") String userName, @Path("orgId") String orgId, @Path("superVipName") String superVipName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取特殊关注圈详情
     */
    @GET(GET_SPECIAL_CARE_DETAIL)
    Call<BaseCallModel<BanZuGroupBean.DataEntity>> getSpecialCareDetail(@Path("qunId") String qunId);


}
