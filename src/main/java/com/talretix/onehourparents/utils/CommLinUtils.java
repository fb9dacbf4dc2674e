/*
 * Collects the network addresses the app uses in one place: several mutable base address strings,
 * two feature flags, a few default ID strings, and a long list of endpoint constants, each formed
 * by appending a fixed path to one base. No endpoint is computed per call; each string is fixed
 * once, during class initialization, from whatever the base fields hold at that moment.
 * Declaration order matters: the bases come first, then the static block that sets the flags, then
 * the endpoints that read the bases. Reassigning a base later changes none of the endpoint strings
 * already built.
 */
package com.talretix.onehourparents.utils;

/**
 * Has no instance state and no methods, so it is used only through its static members. Loading the
 * class runs every field initializer and the static block once, in source order. The JVM's class
 * initialization lock makes the finished values visible to every thread that touches the class
 * afterwards. A base field must be declared above the endpoints that use it: a forward reference
 * by simple name does not compile, and a qualified one would read null and produce strings
 * starting with "null".
 */
public class CommLinUtils {

	/**
	 * A private int compile-time constant, so only code inside this class can name it. The
	 * compiler replaces each use with the literal value, which means changing it needs only this
	 * class to be recompiled.
	 */
	private static final int SERVICE_STATE = 2 ;

	/**
	 * Unlike the base fields below, this is a final String set from a literal, which makes it a
	 * compile-time constant. Classes that read it get the text copied into their own bytecode when
	 * they are compiled, so after a change every class that uses it must be recompiled or it keeps
	 * the old text. The value ends with a slash, so appending a relative key adds exactly one
	 * separator.
	 */
	public static final String ImageUrl = "http://7xjew0.com2.z0.glb.qiniucdn.com/";

	/**
	 * Declared false here, but the static block further down assigns true, so after class
	 * initialization readers see true. The field is public and not final, so other code may still
	 * reassign it at runtime.
	 */
	public static boolean ISFAST_GENERATE = false;

	//	是否开启 Bugly
	public static boolean ISOPEN_BUGLY = false;


	//基础域名
	public static String BASE_URL = "http://gateway.one.example/onehour_gateway/";

	//	备课基础域名
	public static String BaseUrl_BK = "http://api.market.example:8080/marketGateway/";

	//	资源库基础域名
	public static String BASE_URL1_BK = "http://open.resource.example/knowresource/";

	//基础域名
	public static String BASE_URL_BK = "http://gateway.one.example/onehour_gateway/centerTalretix/";

	//	商城登录地址
	public static String BASE_URL_BK_SHOP = "http://shop.example/shopingLogin.jsp?";

	//	基础域名地址
	public static String URL = "http://v.app.example/app/";

	//	基础域名地址
	public static String CENTER_URL = "http://api.center.example/talretix-api/";

	//	默认联系人 / 群 ID
	public static String STR_MRYT = "60028028";
	/**
	 * Stored as a String, so the digits are kept exactly as written, with no numeric conversion or
	 * overflow to worry about. It is public and reassignable, and no endpoint constant in this
	 * class is built from it, so a new value affects only later direct reads of the field.
	 */
	public static String STR_MRKJYT = "2852";
	/**
	 * Follows the same rules as the ID strings just above: public, static, not final, and read
	 * from the field on each access, with nothing in this class holding a copy of it.
	 */
	public static String STR_MZYJ = "60034979";

	/**
	 * Set apart by a blank line but handled the same way: a mutable public String that no constant
	 * in this class is derived from, so changing it leaves every endpoint untouched.
	 */
	public static String STR_YZSP = "10153038";

	//	公共公告群
	public static String STR_YQGG = "10101285";

	/**
	 * A mutable identifier string, and unlike the IDs above it is not made only of digits. It is
	 * used as written, and no endpoint here is built from it, so reassigning it at runtime changes
	 * nothing else in the class.
	 */
	public static String BB_HX_ID = "kypxxzckbj";

	static {
		// Runs once, after every field initializer written above the block and before every
		// initializer written below it. This assignment repeats the value given at the
		// declaration, so the flag stays off; if the declaration were switched to true, this line
		// would still set it back to false.
		ISOPEN_BUGLY = false;
		// Overrides the false given at the declaration, because this assignment runs later and
		// wins. To change the default, edit this line rather than the declaration.
		ISFAST_GENERATE = true;
	}

	/**
	 * 获取群资源
	 */
	public static final String GET_GROUP_RESOURCE = BaseUrl_BK + "sendMyResource";

	/**
	 * 获取热门资讯详情页   需要带参
	 */
	public static final String HOT_MSG_DETAIL = CENTER_URL + "directory/v1//messageHTML5/";

	/**
	 * 备课平台注册
	 */
	public static final String REGISTER_URL_5 = BASE_URL1_BK
			+ "know_resource_api!registerAppUser.action";
	/**
	 * 登录
	 */
	public static final String LOGIN_URL_5 = BASE_URL1_BK
			+ "know_resource_android!login.action";

	/**
	 * 获取附近的家长课次
	 */
	public static final String URL_HUOQUJIAZHANGKECINEAR = BASE_URL
			+ "huoQuJiaZhangKeCiNear";


	/**
	 * 加载我的资源
	 */
	public static final String LOADMYRESOURCE_URL_5 = BASE_URL1_BK
			+ "know_resource_api!loadMyResource.action";
	/**
	 * 加载我的目录和资源
	 */
	public static final String LOADMYRESOURCE_URL_NEW_5 = BASE_URL1_BK
			+ "know_resource_api!loadMyDirectoryAndResources.action";

	/**
	 * 删除文件  or 文件夹
	 */
	public static final String DELETEFILES_URL_5 = BASE_URL1_BK
			+ "know_resource_android!deleteFiles.action";

	/**
	 * 新建文件夹
	 */
	public static final String NEWFILE_URL_5 = BASE_URL1_BK
			+ "know_resource_android!newFile.action";

	/**
	 * 接口带参数  用以移动或者复制文件  文件夹  到一个文件夹中
	 */
	public static final String MOVERESOURCEDIRECTORY_URL_5 = BASE_URL1_BK
			+ "know_resource_api!moveResourceDirectory.action";

	/**
	 * 移动文件
	 */
	public static final String TOMOVEFILES_URL_5 = BASE_URL1_BK
			+ "know_resource_android!toMoveFiles.action";

	/**
	 * 重命名 文件夹
	 */
	public static final String FOLDERTORENAME_URL_5 = BASE_URL1_BK
			+ "know_resource_android!folderToRename.action";
	/**
	 * 重命名 文件
	 */
	public static final String FILETORENAME_URL_5 = BASE_URL1_BK
			+ "know_resource_android!fileToRename.action";

	/**
	 * 移动端登录
	 */
	public static final String LOGIN_URL = BASE_URL
			+ "dengLu";

	/**
	 * 获取手机注册验证码
	 */
	public static final String YANZHENGMA = BASE_URL
			+ "shouJiZhuCeHuoQuYanZhengMa";
	/**
	 * 手机注册
	 */
	public static final String ZHUCE = BASE_URL + "shouJiZhuCe";
	/**
	 * 找回密码获取手机验证码
	 */
	public static final String ZHAOHUIMIMA = BASE_URL
			+ "zhaoHuiMiMaHuoQuShouJiYanZhengMa";
	/**
	 * 找回密码重置密码
	 */
	public static final String CHONGZHIMIMA = BASE_URL
			+ "zhaoHuiMiMaChongZhiMiMa";
	/**
	 * 检查默认孩子
	 */
	public static final String checkMoRenHaiZi = BASE_URL + "checkMoRenHaiZi";
	/**
	 * 移动端退出登录
	 */
	public static final String TUICHUDENGLU = BASE_URL
			+ "tuiChuDengLu";

	/**
	 * 获取用户绑定状态
	 */
	public static final String URL_HUOQUYONGHUBANGDINGZHUANGTAI = BASE_URL
			+ "huoQuYongHuBangDingZhuangTai";
	/**
	 * 关于我们
	 */
	public static final String URL_GUANYUWOMEN = BASE_URL
			+ "guanYuWoMen";

	/**
	 * 意见反馈
	 */
	public static final String URL_YIJIANFANKUI = BASE_URL
			+ "yiJianFanKui";


	/**
	 * 我的余额
	 */
	public static final String URL_WODEYUE = BASE_URL
			+ "woDeYuE";


	/**
	 * 我的钱包
	 */
	public static final String URL_woDeQianBao = BASE_URL
			+ "woDeQianBao";

	/**
	 * 获取更改手机号验证码
	 */
	public static final String URL_GENGGAISHOUJIHAOMAHUOQUYANZHENGMA = BASE_URL
			+ "gengGaiShouJiHaoMaHuoQuYanZhengMa";
	/**
	 * 更改手机号
	 */
	public static final String URL_GENGGAISHOUJIHAOMA = BASE_URL
			+ "gengGaiShouJiHaoMa";

	/**
	 * 用户修改密码
	 */
	public static final String URL_YONGHUXIUGAIMIMA = BASE_URL
			+ "yongHuXiuGaiMiMa";

	/**
	 * 代金券列表
	 */
	public static final String URL_DAIJINQUANLIEBIAO = BASE_URL
			+ "daiJinQuanLieBiao";

	/**
	 * 添加代金券
	 */
	public static final String URL_TIANJIADAIJINQUAN = BASE_URL
			+ "tianJiaDaiJinQuan";

	/**
	 * 老师列表
	 */
	public static final String URL_LAOSHILIEBIAO = BASE_URL
			+ "laoShiLieBiao";
	/**
	 * 老师快照列表
	 */
	public static final String URL_KUAIZHAOLAOSHILIEBIAO = BASE_URL
			+ "kuaiZhaoLaoShiLieBiao";

	/**
	 * 我的预约列表
	 */
	public static final String URL_WODEYUYUELIEBIAO = BASE_URL
			+ "woDeYuYueLieBiao";
	/**
	 * 设置主页默认孩子
	 */
	public static final String URL_SHEZHIZHUYEHAIZI = BASE_URL
			+ "sheZhiZhuYeHaiZi";
	/**
	 * 用户孩子列表
	 */
	public static final String URL_HAIZILIEBIAO = BASE_URL
			+ "haiZiLieBiao";
	/**
	 * 家长关注的老师列表
	 */
	public static final String URL_JIAZHANGGUANZHULAOSHILIEBIAO = BASE_URL
			+ "jiaZhangGuanZhuLaoShiLieBiao";

	/**
	 * 家长关注的课堂列表
	 */
	public static final String URL_JIAZHANGGUANZHUKETANGLIEBIAO = BASE_URL
			+ "jiaZhangGuanZhuKeTangLieBiao";

	/**
	 * 家庭地址列表
	 */
	public static final String URL_JIATINGDIZHILIEBIAO = BASE_URL
			+ "jiaTingDiZhiLieBiao";

	/**
	 * 附近课堂列表
	 */
	public static final String URL_FUJINKETANGLIEBIAO = BASE_URL
			+ "fuJinKeTangLieBiao";

	/**
	 * 附近老师列表
	 */
	public static final String URL_FUJINLAOSHILIEBIAO = BASE_URL
			+ "fuJinLaoShiLieBiao";

	/**
	 * 老师详情
	 */
	public static final String URL_LAOSHIXIANGQING = BASE_URL
			+ "laoShiXiangQing";

	/**
	 * 家长订单列表
	 */
	public static final String URL_JIAZHANGDINGDANLIEBIAO = BASE_URL
			+ "jiaZhangDingDanLieBiao";

	/**
	 * 家长确认授课
	 */
	public static final String URL_JIAZHANGQUERENSHOUKE = BASE_URL
			+ "jiaZhangQueRenShouKe";

	/**
	 * 删除已关闭订单
	 */
	public static final String URL_shanChuYiGuanBiDingDan = BASE_URL
			+ "shanChuYiGuanBiDingDan";

	/**
	 * 课堂使用情况
	 */
	public static final String URL_KETANGSHIYONGQINGKUANG = BASE_URL
			+ "keTangShiYongQingKuang";

	/**
	 * 获取老师主页个人信息
	 */
	public static final String URL_HUOQULAOSHIZHUYEGERENXINGXI = BASE_URL
			+ "huoQuLaoShiZhuYeGeRenXingxiNew";

	/**
	 * 获取老师主页课程信息
	 */
	public static final String URL_HUOQULAOSHIZHUYEKECHENGXINGXII = BASE_URL
			+ "huoQuLaoShiZhuYeKeChengXingXiNew";

	/**
	 * 获取老师主页经历信息
	 */
	public static final String URL_HUOQULAOSHIZHUYEJINGLIXINGXI = BASE_URL
			+ "huoQuLaoShiZhuYeJingLiXingXi";

	/**
	 * 获取课堂主页
	 */
	public static final String URL_HUOQUKETANGZHUYE = BASE_URL
			+ "huoQuKeTangZhuYe";
	/**
	 * 获取家长及家庭基本信息
	 */
	public static final String URL_HUOQUJIAZHANGJIBENXINXI = BASE_URL
			+ "huoQuJiaZhangJiBenXinXi";
	/**
	 * 修改孩子(无文件)
	 */
	public static final String URL_XIUGAIHAIZIWITHOUTFUJIAN = BASE_URL
			+ "xiuGaiHaiZi";

	/**
	 * 添加孩子
	 */
	public static final String URL_TIANJIAHAIZI = BASE_URL
			+ "tianJiaHaiZiWithFuJian";

	/**
	 * 修改孩子
	 */
	public static final String URL_XIUGAIHAIZI = BASE_URL
			+ "xiuGaiHaiZiWithFuJian";

	/**
	 * 删除孩子
	 */
	public static final String URL_SHANCHUHAIZI = BASE_URL + "shanChuHaiZi";

	/**
	 * 家长关注课堂
	 */
	public static final String URL_JIAZHANGGUANZHUKETANG = BASE_URL
			+ "jiaZhangGuanZhuKeTang";

	/**
	 * 家长取消关注课堂
	 */
	public static final String URL_JIAZHANGQUXIAOGUANZHUKETANG = BASE_URL
			+ "jiaZhangQuXiaoGuanZhuKeTang";

	/**
	 * 获取家长用户我信息
	 */
	public static final String URL_HUOQUJIAZHANGYONGHUWO = BASE_URL
			+ "huoQuJiaZhangYongHuWo";
	/**
	 * 获取老师更多评价
	 */
	public static final String URL_HUOQULAOSHIZHUYEGENGDUOPINGJIA = BASE_URL
			+ "huoQuLaoShiZhuYeGengDuoPingJia";
	/**
	 * 获取课堂更多评价
	 */
	public static final String URL_HUOQUKETANGGENGDUPINGJIA = BASE_URL
			+ "huoQuKeTangGengDuPingJia";
	/**
	 * 订单详情
	 */
	public static final String URL_DINGDANXIANGQING = BASE_URL
			+ "dingDanXiangQing";
	/**
	 * 评价订单
	 */
	public static final String URL_PINGJIADINGDAN = BASE_URL
			+ "pingJiaDingDan";
	/**
	 * 追评订单
	 */
	public static final String URL_ZHUIPINGDINGDAN = BASE_URL
			+ "zhuiPingDingDan";
	/**
	 * 申诉订单
	 */
	public static final String URL_SHENSUDINGDAN = BASE_URL
			+ "shenSuDingDan";
	/**
	 * 家长关注老师
	 */
	public static final String URL_JIAZHANGGUANZHULAOSHI = BASE_URL
			+ "jiaZhangGuanZhuLaoShi";
	/**
	 * 家长取消关注老师
	 */
	public static final String URL_JIAZHANGQUXIAOGUANZHULAOSHI = BASE_URL
			+ "jiaZhangQuXiaoGuanZhuLaoShi";

	/**
	 * 获取我的好友列表
	 */
	public static final String URL_HUOQUHAOYOULIEBIAO = BASE_URL
			+ "huoQuHaoYouLieBiao";
	/**
	 * 预约家教
	 */
	public static final String URL_YUYUEJIAJIAO = BASE_URL
			+ "yuYueJiaJiao";

	/**
	 * 预约家教（无文件）
	 */
	public static final String URL_YUYUEJIAJIAOWITHOUTFUJIAN = BASE_URL
			+ "yuYueJiaJiaoWithoutFuJian";
	/**
	 * 抢单老师列表
	 */
	public static final String URL_QIANGDANLAOSHILIEBIAO= BASE_URL
			+ "qiangDanLaoShiLieBiao";

	/**
	 * 取消需求
	 */
	public static final String URL_QUXIAOXUQIU = BASE_URL + "quXiaoXuQiu";

	/**
	 * 删除需求
	 */
	public static final String URL_SHANCHUXUQIU = BASE_URL + "shanChuXuQiu";

	/**
	 * 同意抢单
	 */
	public static final String URL_TONGYIQIANGDAN = BASE_URL
			+ "tongYiQiangDan";

	/**
	 * 订单支付
	 */
	public static final String URL_DINGDANZHIFU = BASE_URL + "dingDanZhiFu";

	/**
	 *	判断老师是否为vip老师
	 */
	public static final String URL_PANDUANVIPTEACHER = BASE_URL + "panDuanVipLaoShi";

	/**
	 *	判断是否可以付款
	 */
	public static final String URL_SHIFOUKEFUKUAN = BASE_URL + "shiFouKeFuKuan";

	/**
	 *	付款
	 */
	public static final String URL_FUKUAN = BASE_URL + "fuKuan";

	/**
	 * Built like its neighbours, as BASE_URL followed directly by the path, with no separator
	 * added. The base must therefore keep its trailing slash. The path differs from URL_FUKUAN
	 * only by the yingKe prefix and casing, so the two are separate addresses and must not be
	 * swapped.
	 */
	public static final String URL_YINGKE_FUKUAN = BASE_URL + "yingKefuKuan";
	/**
	 *	确认支付
	 */
	public static final String URL_QUERENZHIFU = BASE_URL + "queRenZhiFu";

	/**
	 * 推荐老师
	 */
	public static final String URL_TUIJIANLAOSHI = BASE_URL + "tuiJianLaoShi";

	/**
	 * 获取省
	 */
	public static final String URL_HUOQUSHENG = BASE_URL + "huoQuSheng";

	/**
	 * 通过ProviceID获取市
	 */

	public static final String URL_TONGGUOPROVICEIDHUOQUSHI = BASE_URL
			+ "tongGuoProviceIDHuoQuShi";

	/**
	 * 通过CityId获取区
	 */

	public static final String URL_TONGGUOCITYIDHUOQUQU = BASE_URL
			+ "tongGuoCityIDHuoQuQu";
	/**
	 * 家长上传头像
	 */

	public static final String URL_SHANGCHUANJIAZHANGTOUXIANG = BASE_URL
			+ "shangChuanJiaZhangTouXiangV2";
	/**
	 * 修改家长姓名
	 */

	public static final String URL_XIUGAIJIAZHANGXINGMING = BASE_URL
			+ "xiuGaiJiaZhangXingMing";

	/**
	 * 家长修改家庭详细地址
	 */

	public static final String URL_XIUGAIJIAZHANGJIATINGDIZHI = BASE_URL
			+ "xiuGaiJiaZhangJiaTingDiZhi";
	/**
	 * 家长添加常用地址
	 */

	public static final String URL_JIAZHANGDUANTIANJIACHANGYONGDIZHI = BASE_URL
			+ "jiaZhangDuanTianJiaChangYongDiZhi";
	/**
	 * 发票开具
	 */

	public static final String URL_FAPIAOKAIJU = BASE_URL
			+ "faPiaoKaiJu";
	/**
	 * 忽略
	 */
	public static final String URL_HULUE = BASE_URL
			+ "huLue";
	/**
	 * 忽略历史列表
	 */
	public static final String URL_HULUELISHILIEBIAO = BASE_URL
			+ "huLueLiShiLieBiao";
	/**
	 * 清空忽略历史
	 */
	public static final String URL_QINGKONGHULUELISHI = BASE_URL
			+ "qingKongHuLueLiShi";
	/**
	 * 家长重新预约
	 */
	public static final String URL_CHONGXINYUYUE = BASE_URL
			+ "chongXinYuYue";
	/**
	 * 待支付取消订单
	 */
	public static final String URL_DAIZHIFUQUXIAODINGDAN = BASE_URL
			+ "daiZhiFuQuXiaoDingDan";
	/**
	 * 已支付取消订单
	 */
	public static final String URL_YIZHIFUQUXIAODINGDAN = BASE_URL
			+ "yiZhiFuQuXiaoDingDan";
	/**
	 * 第三方登录
	 */
	public static final String URL_DISANFANGDENGLU = BASE_URL
			+ "diSanFangDengLu";
	/**
	 * 备课服务器 第三方登录
	 */
	public static final String URL_BK_DISANFANGDENGLU = BaseUrl_BK
			+ "diSanFangDengLuNew";

	/**
	 * 获取用户ID
	 */
	public static final String GET_YONGHUID = BASE_URL + "centerTalretix/huoQuYonhuId";

	/**
	 * 前往支付
	 */
	public static final String URL_QIANWANGZHIFU = BASE_URL
			+ "qianWangZhiFu";
	/**
	 * 前往支付（有文件）
	 */
	public static final String URL_QIANWANGZHIFU1 = BASE_URL
			+ "qianWangZhiFu1";
	/**
	 * 前往支付（无文件）
	 */
	public static final String URL_QIANWANGZHIFUWITHOUTFUJIAN = BASE_URL
			+ "qianWangZhiFuWithoutFuJian";
	/**
	 * 前往支付（无文件）
	 */
	public static final String URL_QIANWANGZHIFUWITHOUTFUJIAN1 = BASE_URL
			+ "qianWangZhiFuWithoutFuJian1";

	/**
	 * 获取老师授课地址经纬度
	 */
	public static final String URL_HUOQULAOSHISHOUKEDIZHIJINGWEIDU = BASE_URL
			+ "huoQuLaoShiShouKeDiZhiJingWeiDu";
	/**
	 * 重新预约查询详情
	 */
	public static final String URL_CHONGXINYUYUECHAXUNXIANGQING = BASE_URL
			+ "chongXinYuYueChaXunXiangQing";
	/**
	 * 获取家长孩子信息列表
	 */
	public static final String URL_HUOQUJIAZHANGHAIZILIEBIAO= BASE_URL
			+ "huoQuJiaZhangHaiZiLieBiao";
	/**
	 * 微信账号绑定
	 */
	public static final String URL_WEIXINGZHANGHAOBANGDING = BASE_URL
			+ "weiXingZhangHaoBangDing";
	/**
	 * QQ账号绑定
	 */
	public static final String URL_QQZHANGHAOBANGDING = BASE_URL
			+ "qqZhangHaoBangDing";
	/**
	 * 发票开具历史记录
	 */
	public static final String URL_FAPIAOKAIJULISHI = BASE_URL
			+ "faPiaoKaiJuLiShi";
	/**
	 * 获取用户协议
	 */
	public static final String URL_HUOQURENZHENGSHOUCE = BASE_URL
			+ "huoQuYongHuXieYi";
	/**
	 * 绑定第三方账号
	 */
	public static final String URL_BANGDINGDISANFANG = BASE_URL
			+ "bangDingDiSanFang";
	/**
	 * 获取老师相册
	 */
	public static final String URL_HUOQULAOSHIXIANGCE = BASE_URL
			+ "huoQuLaoShiXiangCe";
	/**
	 * 家长删除常用地址
	 */
	public static final String URL_JIAZHANGSHANCHUCHANGYONGDIZHI = BASE_URL
			+ "jiaZhangShanChuChangYongDiZhi";
	/**
	 * 随机分配客服
	 */
	public static final String URL_SUIJIFENPEIKEFU = BASE_URL
			+ "suiJiFenPeiKeFu";
	/**
	 * 获取这组用户的信息
	 */
	public static final String URL_HUOQUYIZUYONGHUXINXI = BASE_URL
			+ "chat/V2/huoQuYiZuYongHuXinXi";
	/**
	 * 获取这组用户的信息 V2
	 */
	public static final String URL_HUOQUYIZUYONGHUXINXIV2 = URL + "centerDirectoryService/huoQuYiZuYongHuXinXi";

	/**
	 * 获取一组群信息
	 */
	public static final String URL_HUOQUYIZUYONGHUQUNXINXI = URL + "centerDirectoryService/huoQuYiZuQunXinXi";
	/**
	 * 	生成商务订单
	 */
	public static final String URL_shengChengShangWuDingDan = BASE_URL
			+ "shengChengShangWuDingDan";
	/**
	 * 	商务订单是否成功
	 */
	public static final String URL_shangWuDingDanShiFouChengGong = BASE_URL
			+ "shangWuDingDanShiFouChengGong";
	/**
	 * 	提现
	 */
	public static final String URL_TIXIAN = BASE_URL
			+ "tiXian";
	/**
	 * 	获取代金券使用说明
	 */
	public static final String URL_huoQuDaiJinQuanShiYongShuoMing = BASE_URL
			+ "huoQuDaiJinQuanShiYongShuoMing";

	/**
	 * 		继续等待
	 */
	public static final String URL_jiXuDengDai = BASE_URL
			+ "jiXuDengDai";

	/**
	 * 	版本更新
	 */
	public static final String URL_banbengengxin = BASE_URL
			+ "banBenGenXingXingXi";
	/**
	 * 	版本更新 V2
	 */
	public static final String URL_banbengengxinV2 = URL + "banBenJianChaService/jianChaBanBen";
	/**
	 * 	获取分享圈活动信息
	 */
	public static final String URL_huoQuFenXiangQuanHuoDongXinXi = BASE_URL + "huoQuFenXiangQuanHuoDongXinXi";
	/**
	 * 	获取用户提现储蓄卡信息
	 */
	public static final String URL_huoQuTiXianChuXuKa = BASE_URL + "huoQuTiXianChuXuKa";
	/**
	 * 	添加银行卡
	 */
	public static final String URL_tianJiaYinHangKa = BASE_URL + "tianJiaYinHangKa";
	/**
	 * 	获取银行卡列表
	 */
	public static final String URL_yongHuYinHangKaLieBiao = BASE_URL + "yongHuYinHangKaLieBiao";
	/**
	 * 	删除银行卡
	 */
	public static final String URL_shanChuYinHangKa = BASE_URL + "shanChuYinHangKa";
	/**
	 * 	家长预约课
	 */
	public static final String URL_jiaZhangYueKeWithoutFuJian = BASE_URL + "jiaZhangYueKeWithoutFuJian";
	/**
	 * 	家长预约课 有文件的
	 */
	public static final String URL_jiaZhangYueKe = BASE_URL + "jiaZhangYueKe";
	/**
	 * 	删除历史课堂记录
	 */
	public static final String URL_SHANCHULISHIKETANGJILU = BASE_URL + "shanChuLiShiKeTangJiLu";
	/**
	 * 	获取课堂预定状态
	 */
	public static final String URL_HUOQUKETANGYUDINGZHUANGTAI = BASE_URL + "huoQuKeTangYuDingZhuangTai";

	/**
	 * 	通讯录列表
	 */
	public static final String URL_TONGXUNLULIEBIAO = BASE_URL + "chat/V2/tongXunLuLieBiao";

	/**
	 * 	获取好友列表
	 */
	public static final String URL_HUOQUHAOYOULIEBIAO_CENTER = URL + "centerDirectoryService/huoQuHaoYouLieBiao";
	/**
	 * 	新的朋友列表
	 */
	public static final String URL_XINDEPENGYOULIEBIAO = BASE_URL + "chat/V2/xinDePengYouLieBiao";
	/**
	 * 	接收成为好友
	 */
	public static final String URL_JIESHOUCHENGWEIHAOYOU = BASE_URL + "chat/V2/jieShouChengWeiHaoYou";
	/**
	 * 	手机联系人列表
	 */
	public static final String URL_SHOUJILIANXIRENLIEBIAO = BASE_URL + "chat/V2/shouJiLianXiRenLieBiao";
	/**
	 * 	添加好友   获取发送内容
	 */
	public static final String URL_TIANJIAHAOYOUHUOQUFASONGNEIRONG = BASE_URL + "tianJiaHaoYouHuoQuFaSongNeiRongV2";
	/**
	 * 	邀请手机联系人接口
	 */
	public static final String URL_YAOQINGSHOUJILIANXIREN = BASE_URL + "chat/V2/yaoQingShouJiLianXiRen";
	/**
	 * 	好友详情
	 */
	public static final String URL_HAOYOUXIANGQING = BASE_URL + "chat/V2/haoYouXiangQing";
	/**
	 * 	删除好友申请
	 */
	public static final String URL_SHANCHUHAOYOUSHENQING = BASE_URL + "chat/V2/shanChuHaoYouShenQing";
	/**
	 * 	选择联系人列表
	 */
	public static final String URL_XUANZELIANXIRENLIEBIAO = BASE_URL + "xuanZeLianXiRenLieBiao";
	/**
	 * 	 把好友推荐给朋友
	 */
	public static final String URL_BAHAOYOUTUIJIANGEIPENGYOU = BASE_URL + "baHaoYouTuiJianGeiPengYou";
	/**
	 * 	 查询指定家长的好友及对应的学时排行
	 */
	public static final String URL_JIAZHANGHAOYOUXUESHIPAIHANGBANG = BASE_URL + "jiaZhangHaoYouXueShiPaiHangBang";
	/**
	 * 	 搜索查询指定家长的好友及对应的学时排行
	 */
	public static final String URL_SOUSUOJIAZHANGHAOYOUXUESHIPAIHANGBANG = BASE_URL + "souSuoJiaZhangHaoYouXueShiPaiHangBang";
	/**
	 * 	 辅导过我的老师列表
	 */
	public static final String URL_FUDAOGUOWODELAOSHILIEBIAO = BASE_URL + "fuDaoGuoWoDeLaoShiLieBiao";
	/**
	 * 	 搜索辅导过我的老师列表
	 */
	public static final String URL_SOUSUOFUDAOGUOWODELAOSHILIEBIAO = BASE_URL + "souSuoFuDaoGuoWoDeLaoShiLieBiao";
	/**
	 * 	 判断是否为好友
	 */
	public static final String URL_PANDUANSHIFOUWEIHAOYOU = BASE_URL + "chat/V2/panDuanShiFouWeiHaoYou";
	/**
	 * 	 申请加为好友
	 */
	public static final String URL_SHENQINGJIAWEIHAOYOU = BASE_URL + "chat/V2/shenQingJiaWeiHaoYou";

	/**
	 * 	家长查看笔记圈入口
	 */
	public static final String URL_JIAZHANGCHAKANBIJIQUANRUKOU = BASE_URL + "jiaZhangChaKanBiJiQuanRuKou";

	/**
	 * 	赞课堂笔记
	 */
	public static final String URL_ZANKETANGBIJI = BASE_URL + "zanKeTangBiJi";

	/**
	 * 	取消赞课堂笔记
	 */
	public static final String URL_QUXIAOZANKETANGBIJI = BASE_URL + "quXiaoZanKeTangBiJi";

	/**
	 * 	家长获取圈内课堂笔记列表
	 */
	public static final String URL_JIAZHAGNHUOQUQUANNEIKETANGBIJILIEBIAO = BASE_URL + "jiaZhangHuoQuQuanNeiKeTangBiJiLieBiao";

	/**
	 * 	获取课堂笔记详情
	 */
	public static final String URL_HUOQUKETANGBIJIXIANGQING = BASE_URL + "huoQuKeTangBiJiXiangQiang";

	/**
	 * 	获取课堂笔记点赞列表
	 */
	public static final String URL_KETANGBIJIDIANZANGLIEBIAO = BASE_URL + "keTangBiJiDianZanLieBiao";

	/**
	 * 	获取辅导过我的老师课堂笔记列表
	 */
	public static final String URL_HUOQUFUDAOGUOWODELAOSHIKETANGBIJILIEBIAO = BASE_URL + "huoQuFuDaoGuoWoDeLaoShiKeTangBiJiLieBiao";

	/**
	 * 	获取个人课堂笔记列表
	 */
	public static final String URL_HUOQUGERENKETANGBIJILIEBIAO = BASE_URL + "huoQuGeRenKeTangBiJiLieBiao";

	/**
	 * 	推荐消息用户详情
	 */
	public static final String URL_TUIJIANXIAOXIYONGHUXIANGQING = BASE_URL + "tuiJianXiaoXiYongHuXiangQing";
	/**
	 * 目标人接收推荐
	 */
	public static final String URL_MUBIAORENJIESHOUTUIJIAN = BASE_URL + "muBiaoRenJieShouTuiJian";

	/**
	 * 目标人忽略推荐
	 */
	public static final String URL_MUBIAORENHULUETUIJIAN = BASE_URL + "muBiaoRenHuLueTuiJian";

	/**
	 * 删除好友
	 */
	public static final String URL_SHANCHUHAOYOU = BASE_URL + "chat/V2/shanChuHaoYou";

	/**
	 * 	获取用户ERP学生信息列表
	 */
	public static final String URL_HUOQUERPXUESHENGXINXILIEBIAO = BASE_URL + "huoQuErpXueShengXinXiLieBiao";

	/**
	 * 	转入ERP
	 */
	public static final String URL_ZHUANRUERP = BASE_URL + "zhuanRuErp";

	/**
	 * 	申请ERP转出
	 */
	public static final String URL_SHENQINGERPZHUANCHU = BASE_URL + "shenQingErpZhuanChu";

	/**
	 * 	直接扫一扫进行支付
	 */
	public static final String URL_ZHIFUSAOYISAOERP = BASE_URL + "zhiFuSaoYiSaoErp";

	/**
	 * 设置支付密码
	 */
	public static final String URL_SHEZHIZHIFUMIMA = BASE_URL + "sheZhiZhiFuMiMa";

	/**
	 * 是否设置支付密码
	 */
	public static final String URL_SHIFOUSHEZHIZHIFUMIMA = BASE_URL + "shiFouSheZhiZhiFuMiMa";


	/**
	 * 修改支付密码
	 */
	public static final String URL_XIUGAIZHIFUMIMA = BASE_URL + "xiuGaiZhiFuMiMa";

	/**
	 * 	核对支付密码
	 */
	public static final String URL_HEDUIZHIFUMIMA = BASE_URL + "heDuiZhiFuMiMa";

	/**
	 * 	手机号找回支付密码发送验证码
	 */
	public static final String URL_shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa = BASE_URL + "shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa";

	/**
	 * 	手机号找回支付密码验证验证码
	 */
	public static final String URL_YANZHENGSHOUJIZHAOHUIZHIFUMIMAYANZHENGMA = BASE_URL + "yanZhengShouJiZhaoHuiZhiFuMiMaYanZhengMa";

	/**
	 * 	手机号找回支付密码
	 */
	public static final String URL_SHOUJIZHAOHUIZHIFUMIMA = BASE_URL + "shouJiZhaoHuiZhiFuMiMa";

	/**
	 * 	手机号找回支付密码第二步：重置密码
	 */
	public static final String URL_SHOUJIZHAOHUIZHIFUMIMATWO = BASE_URL + "shouJiZhaoHuiZhiFuMiMaTwo";

	/**
	 * 	转账用户列表
	 */
	public static final String URL_ZHUANZHANGYONGHULIEBIAO = BASE_URL + "zhuanZhangYongHuLieBiao";

	/**
	 * 	APP 转账
	 */
	public static final String URL_APPZHUANZHANG = BASE_URL + "appZhuanZhang";

	/**
	 * 	获取用户交易记录
	 */
	public static final String URL_JIAOYIJILU = BASE_URL + "jiaoYiJiLu";

	/**
	 * 	家长查看课次列表
	 */
	public static final String URL_JIAZHANGCHAKANKECILIEBIAO = BASE_URL + "jiaZhangChaKanKeCiLieBiao";

	/**
	 *	家长确认出勤
	 */
	public static final String URL_JIAZHANGQUERENCHUQIN = BASE_URL + "jiaZhangQueRenChuQin";

	/**
	 * 家长申请调课
	 */
	public static final String URL_JIAZHANGShenQingTiaoKe = BASE_URL + "jiaZhangShenQingTiaoKe";

	/**
	 * 关于我们(HTML)
	 */
	public static final String URL_GUANYUWOMENHTML = BASE_URL + "guanYuWoMenHtml";
	/**
	 * 关于我们(HTML) 2
	 */
	public static final String URL_GUANYUWOMENHTML2 = BASE_URL + "guanYuWoMenHtml2";
	/**
	 * 关于我们(HTML) 3
	 */
	public static final String URL_GUANYUWOMENHTML3 = BASE_URL + "guanYuWoMenHtml3";
	/**
	 * 获取申请ERP转出进度
	 */
	public static final String URL_HUOQUSHENQINGERPZHUANCHUJINGDU = BASE_URL + "huoQuShenQingErpZhuanChuJingDu";
	/**
	 * 获取银行名称图标列表
	 */
	public static final String URL_HUOQUYINHANGMINGTUBIAOLIST = BASE_URL + "huoQuYinHanMingTuBiaoList";

	/**
	 * 学段年级学科列表
	 */
	public static final String URL_XUEDUANNIANJIXUEKE = BASE_URL + "xueDuanNianJiXueKeList";		

	/**
	 * 家长选择机构列表
	 */
	public static final String URL_JIAZHANGXUANZEJIGOULIEBIAO = BASE_URL + "jiaZhangXuanZeJiGouLieBiao";		

	/**
	 * 获取用户月课表(家长)
	 */
	public static final String URL_HUOQUJIAZHANGYUEKEBIAO = BASE_URL + "huoQuJiaZhangYueKeBiao";		

	/**
	 * 获取用户月课表(家长) V2 版本
	 */
	public static final String URL_HUOQUJIAZHANGYUEKEBIAO_V2 = BASE_URL + "huoQuJiaZhangYueKeBiaoV2";		

	/**
	 * 获取用户日课表(家长)
	 */
	public static final String URL_HUOQUJIAZHANGRIKEBIAO = BASE_URL + "huoQuJiaZhangRiKeBiao";		

	/**
	 * 获取用户日课表(家长)  V2 版本
	 */
	public static final String URL_HUOQUJIAZHANGRIKEBIAO_V2 = BASE_URL + "huoQuJiaZhangRiKeBiaoV2";		

	/**
	 * 获取家长课次详情
	 */
	public static final String URL_HUOQUJIAZHANGKECIXIANGQING = BASE_URL + "huoQuJiaZhangKeCiXiangQing";

	/**
	 * 获取家长课次详情 V2 版
	 */

	public static final String URL_HUOQUJIAZHANGKECIXIANGQING_V2 = BASE_URL + "huoQuJiaZhangKeCiXiangQingV2";

	/**
	 * 获取老师授课科目价格列表
	 */
	public static final String URL_huoQuLaoShiShouKeKeMuJiaGeLieBiao = BASE_URL + "huoQuLaoShiShouKeKeMuJiaGeLieBiao";


	/**
	 * 热门搜索
	 */
	public static final String URL_reMenSouSuoLieBiao = BASE_URL + "reMenSouSuoLieBiao";


	/**
	 * 根据条件搜索老师
	 */
	public static final String URL_souSuoLaoShiWithTiaoJian = BASE_URL + "souSuoLaoShiWithTiaoJian";


	/**
	 * 根据条件搜索课堂
	 */
	public static final String URL_souSuoKeTangWithTiaoJian = BASE_URL + "souSuoKeTangWithTiaoJian";


	/**
	 * 获取老师科目授课方式列表
	 */
	public static final String URL_huoQuLaoShiKeMuShouKeFangShiLieBiao = BASE_URL + "huoQuLaoShiKeMuShouKeFangShiLieBiao";

	/**
	 * 家长评价课次
	 */
	public static final String URL_jiaZhangPingJiaKeCi = BASE_URL + "jiaZhangPingJiaKeCi";

	/**
	 * 前往支付
	 */
	public static final String URL_qianWangZhiFuNew = BASE_URL + "qianWangZhiFuNew";

	/**
	 * 家长追评课次
	 */
	public static final String URL_jiaZhangZhuiPingKeCi = BASE_URL + "jiaZhangZhuiPingKeCi";

	/**
	 * 查看老师评价详情
	 */
	public static final String URL_laoShiChaKanPingJiaXiangQing = BASE_URL + "laoShiChaKanPingJiaXiangQing";

	/**
	 * 获取启动广告
	 */
	public static final String URL_HUOQUYONGHUGUANGGAO = BASE_URL + "centerTalretix/huoQuQiDongGuangGao";

	/**
	 * 广告计数
	 */
	public static final String URL_GUANGGAOJISHU = BASE_URL + "guangGaoJiShu";

	/**
	 * 判断家长是否追评
	 */
	public static final String URL_panDuanJiaZhangShiFouZhuiPing = BASE_URL + "panDuanJiaZhangShiFouZhuiPing";

	/**
	 * 	更改手机号获取图片验证码
	 */
	public static final String URL_gengGaiShouJiHaoMaHuoQuTuPianYanZhengMa = BASE_URL + "gengGaiShouJiHaoMaHuoQuTuPianYanZhengMa";

	/***
	 *	手机注册获取图片验证码
	 */
	public static final String URL_shouJiZhuCeHuoQuTuPianYanZhengMa = BASE_URL + "shouJiZhuCeHuoQuTuPianYanZhengMa";

	/**
	 * 找回密码获取图片验证码
	 */
	public static final String URL_zhaoHuiMiMaHuoQuShouJiTuPianYanZhengMa = BASE_URL + "zhaoHuiMiMaHuoQuShouJiTuPianYanZhengMa";

	/**
	 * 	手机找回支付密码获取图片验证码
	 */

	public static final String URL_shouJiZhaoHuiZhiFuMiMaHuoQuTuPianYanZhengMa = BASE_URL + "shouJiZhaoHuiZhiFuMiMaHuoQuTuPianYanZhengMa";

	/**
	 * 开通服务城市
	 */
	public static final String URL_KAITONGFUWUCHENGSHI = BASE_URL + "kaiTongFuWuChengShi";

	/**
	 * 课堂地区统计列表
	 */
	public static final String URL_KETANGDIQUTONGJILIEBIAO = BASE_URL + "keTangDiQuTongJiLieBiao";

	/**
	 *	 家长首页课堂列表
	 */
	public static final String URL_JIAZHANGSHOUYEKETANGLIEBIAO = BASE_URL + "jiaZhangShouYeKeTangLieBiao";

	/**
	 * 课堂精选主页
	 */
	public static final String URL_KETANGJINGXUANZHUYE = BASE_URL + "keTangJingXuanZhuYe";

	/**
	 * 	课堂老师列表
	 */
	public static final String URL_KETANGLAOSHILIEBIAO = BASE_URL + "keTangLaoShiLieBiao";

	/**
	 * 	课堂老师列表 2
	 */
	public static final String URL_KETANGLAOSHILIEBIAO_2 = BASE_URL + "keTangLaoShiLieBiao2";

	/**
	 * 	课堂代金券详情
	 */
	public static final String URL_KETANGDAIJINQUANXIANGQING = BASE_URL + "keTangDaiJinQuanXiangQing";

	/**
	 * 	家长领取课堂代金券
	 */
	public static final String URL_JIAZHANGLINGQUKETANGDAIJINQUAN = BASE_URL + "jiaZhangLingQuKeTangDaiJinQuan";
	/**
	 * 	搜索课堂
	 */
	public static final String URL_SOUSUOKETANGNEW = BASE_URL + "souSuoKeTangNew";

	/**
	 * 	课堂主页
	 */
	public static final String URL_KETANGZHUYEV2 = BASE_URL + "keTangZhuYeV2";

	/**
	 * 	课堂相册列表
	 */
	public static final String URL_KETANGXIANGCELIEBIAO = BASE_URL + "keTangXiangCeLieBiao";

	/**
	 * 	课堂精选主页评价列表
	 */
	public static final String URL_KETANGJINGXUANZHUYEPINGJIALIEBIAO = BASE_URL + "keTangJingXuanZhuYePingJiaLieBiao";

	/**
	 * 	前往支付
	 */
	public static final String URL_QIANWANGZHIFUV4 = BASE_URL + "qianWangZhiFuV4";

	/**
	 * 	家长课堂留下意向
	 */
	public static final String URL_JIAZHANGKETANGLIUXIAYIXIANG = BASE_URL + "jiaZhangKeTangLiuXiaYiXiang";

	/**
	 * 	代金券列表 v4
	 */
	public static final String URL_DAIJINQUANLIEBIAOV4 = BASE_URL + "daiJinQuanLieBiaoV4";

	/**
	 * 	代金券列表 v5
	 */
	public static final String URL_DAIJINQUANLIEBIAOV5 = BASE_URL + "daiJinQuanLieBiaoV5";

	/**
	 * 	孩子列表2
	 */
	public static final String URL_HAIZILIEBIAO2 = BASE_URL + "haiZiLieBiao2";

	/**
	 * 	用户通用券兑换到ERP
	 */
	public static final String URL_TONGYONGQUANDUIHUANDAOERP = BASE_URL + "/tongYongQuanDuiHuanDaoErp";

	/**
	 * 	修改家长出生日期
	 */
	public static final String URL_XIUGAIJIAZHANGCHUSHENGRIQI = BASE_URL + "xiuGaiJiaZhangChuShengRiQi";

	/**
	 * 	获得代金券
	 */
	public static final String URL_HUODEDAIJINQUAN = BASE_URL + "huoDeDaiJinQuan";

	/**
	 * 	获得代金券 v2
	 */
	public static final String URL_HUODEDAIJINQUAN_V2 = BASE_URL + "huoDeDaiJinQuanV2";

	/**
	 * 	ERP报班孩子列表
	 */
	public static final String URL_ERPBAOBANHAIZILIEBIAO = BASE_URL + "erpBaoBanHaiZiLieBiao";

	/**
	 * 	代金券可激活班级列表
	 */
	public static final String URL_DAIJINQUANKEJIHUOBANJILIEBIAO = BASE_URL + "daiJinQuanKeJiHuoBanJiLieBiao";

	/**
	 * 	代金券激活到班级
	 */
	public static final String URL_DAIJINQUANJIHUODAOBANJI = BASE_URL + "daiJinQuanJiHuoDaoBanJi";

	/**
	 * 	搜索可激活班级列表
	 */
	public static final String URL_SOUSUOKEJIHUOBANJILIEBIAO = BASE_URL + "souSuoKeJiHuoBanJiLieBiao";

	/**
	 * 	累计获益明细列表
	 */
	public static final String URL_LEIJIHUOYIMINGXILIEBIAO = BASE_URL + "leiJiHuoYiMingXiLieBiao";

	/**
	 * 	获取会员中心详情
	 */
	public static final String URL_HUIYUANZHONGXINXIANGQING = BASE_URL + "huiYuanZhongXinXiangQing";

	/**
	 * 	开通下一级会员
	 */
	public static final String URL_KAITONGXIAYIJIHUIYUAN = BASE_URL + "kaiTongXiaYiJiHuiYuan";

	/**
	 * 	成长体系详情
	 */
	public static final String URL_CHENGZHANGTIXIXIANGQING = BASE_URL + "chengZhangTiXiXiangQing";

	/**
	 * 	获取轮播广告列表
	 */
	public static final String URL_HUOQULUNBOGUANGGAOLIEBIAO = BASE_URL + "huoQuLunBoGuangGaoLieBiao";

	/**
	 * 	获取班级已激活金额
	 */
	public static final String URL_HUOQUBANJIYIJIHUOJINE = BASE_URL + "huoQuBanJiYiJiHuoJinE";

	/**
	 * 	续费会员
	 */
	public static final String URL_XUFEIHUIYUAN = BASE_URL + "xuFeiHuiYuan";

	/**
	 * 	附近机构代金券列表
	 */
	public static final String URL_FUJINJIGOUDAIJINQUANLIEBIAO = BASE_URL + "fuJinJiGouDaiJinQuanLieBiao";

	/**
	 * 	课堂推荐列表
	 */
	public static final String URL_KETANGTUIJIANLIEBIAO = BASE_URL + "keTangTuiJianLieBiao";

	/**
	 * 	首页推荐课程列表
	 */
	public static final String URL_SHOUYETUIJIANKECHENGLIEBIAO = BASE_URL + "shouYeTuiJianKeChengLieBiao";

	/**
	 * 	机构代金券推荐列表
	 */
	public static final String URL_JIGOUDAIJINQUANTUIJIANLIEBIAO = BASE_URL + "jiGouDaiJinQuanTuiJianLieBiao";

	/**
	 * 	首页搜索
	 */
	public static final String URL_SHOUYESOUSUO = BASE_URL + "shouYeSouSuo";

	/**
	 * 根据名称获取区域列表
	 */
	public static final String URL_FUJINAREA = URL + "public2_1_0/areaListByName";
	/**
	 * 选择教学点
	 */
	public static final String URL_XUANZEJIAOXUEDIAN = BASE_URL + "centerTalretix/xuanZeJiaoXueDian" ;
	/**
	 * 	选择学生
	 */
	public static final String URL_XUANZEXUESHENG = BASE_URL + "centerTalretix/xuanZeXueSheng";
	/**
	 * 	获取推送的课表资源详情
	 */
	public static final String URL_TUISONGDETAIL = BaseUrl_BK+"huoQuTuiSongDeKeBiaoZiYuanXiangQingApp";
	/**
	 * 获取未推送的我的资源详情（电视版）
	 */
	public static final String URL_WEITUISONGDETAIL = BaseUrl_BK+"huoQuWoDeZiYuanForWeiTuiSongDianShiBan";
	/**
	 * 商城入口动态获取
	 */
	public static final   String URL_SHOPINFO = URL+"/parent2_1_0/getLinkForChannel";

	/**
	 * 获取班组信息
	 */
	public static final   String URL_BANZHUXINXI = URL+"/centerBeiBeiService/getBanZu";

	/**
	 * 获取群详情
	 */
	public static final   String URL_GROUPINFO = URL+"centerBeiBeiService/getQunXiangQing";
	/**
	 * 搜索推荐课程
	 */
	public static final   String URL_YINGKETUIJIAN = URL+"/parent2_1_0/searchRecommendCourse";

	/**
	 * 获取机构营销余额
	 */
	public static final   String URL_COMPANYBALANCE = URL+"/parent2_1_0/companyBalance";


	/**
	 * 获取组织营销余额
	 */
	public static final   String URL_ORGANIZATIONBALANCE = URL+"/parent2_1_0/organizationBalance";

	/**
	 * 获取推荐托管课
	 */
	public static final   String URL_TUOGUANTUIJIAN = URL+"/course2_1_0/getTuiJianTuoGuanKe";

	/**
	 * 盈课接口
	 */
	public static final String URL_YKJIGOULIEBIAO = URL + "/primeCourse/getOrgByPrimeCourse";
	/**
	 * Joined to URL by plain string concatenation, which neither adds nor strips characters, so
	 * the leading slash in this path literal is kept exactly as written. It shares the primeCourse
	 * path group with URL_YKJIGOULIEBIAO just above.
	 */
	public static final String URL_YKJISHICHANGLIEBIAO = URL + "/primeCourse/primeCourseMarket";
	/**
	 * Also in the primeCourse group. Only the last path segment sets it apart from the two
	 * constants above, so a change on the server side needs an edit to this literal alone.
	 */
	public static final String URL_YKDETAIL = URL + "/primeCourse/primeCourseDatilForOne";
	/**
	 * This path literal has no leading slash, so the result is URL immediately followed by
	 * primeCourse. When editing, keep the literal's first character as it is, because the
	 * concatenation will not adjust separators.
	 */
	public static final String URL_YKSEARCH = URL + "primeCourse/searchPrimeCourse";
	/**
	 * Listed with the primeCourse endpoints but routed to the course2_1_0 path group. The course
	 * detail, main course and search constants further down use the same group.
	 */
	public static final String URL_YKDETAILPINGJIA = URL + "/course2_1_0/searchCourseComment";

	/**
	 * A path under zhibo on the URL base. It is a fixed string, so any query parameters have to be
	 * appended by the code that uses it.
	 */
	public static final String URL_SHIJINGZHIBO = URL + "/zhibo/toH5";
	/**
	 * 课程详情
	 */
	public static final String URL_TUOGUANDETAIL = URL + "/course2_1_0/mainCourse";
	/**
	 * Yields exactly the same string as DETAIL_URL further down, since both are URL plus
	 * /course2_1_0/detail. Likewise, URL_TUOGUANDETAIL just above matches MAINCOURSE_URL. These
	 * are separate fields, so editing one literal leaves its twin unchanged.
	 */
	public static final String URL_TGKECHENGDETAIL = URL + "/course2_1_0/detail";

	/**
	 * A search by condition in the course2_1_0 group. Compare SEARCHCOURSEBYCONDITION further
	 * down, which is in the same group but has a different action name and no leading slash in its
	 * literal.
	 */
	public static final   String URL_TUOGUANLIST = URL+"/course2_1_0/searchTuoGuanKeByCondition";
	/**
	 * The literal has no leading slash, so the result is URL directly followed by course2_1_0. The
	 * same group is written with a leading slash in the constants around it, and each literal is
	 * copied as written.
	 */
	public static final String URL_GETSUBJECT = URL + "course2_1_0/searchSubject";
	/**
	 * Not the same address as URL_HAIZILIEBIAO2 despite the similar name. That one is built on
	 * BASE_URL, while this one is built on URL under the parent2_1_0 group, so the two strings
	 * start with different bases.
	 */
	public static final   String URL_HAIZILIEBIAO2_WD = URL+"parent2_1_0/studentList2";
	/**
	 * Reads from the centerSchoolService group on URL. This constant and the next differ only in
	 * the final segment, Section versus Grade.
	 */
	public static final String URL_GETSECTION = URL+"centerSchoolService/getStandardSection";
	/**
	 * Paired with URL_GETSECTION. Both are fixed when the class is initialized, so reassigning URL
	 * afterwards moves neither of them.
	 */
	public static final String URL_GETGRADE = URL+"centerSchoolService/getStandardGrade";
	/**
	 * Built on BaseUrl_BK rather than URL, under the oneHour/v1.0 prefix.
	 * huoQuBeiKeZiDianBiaoZiYuan_ofOneHour and TUISONGZIYUAN_URL use the same prefix, so a change
	 * to that prefix means editing all three literals.
	 */
	public static final String URL_GETXUEXIZIYUAN = BaseUrl_BK+"oneHour/v1.0/huoQuXueXiZiYuanLieBiao";
	/**
	 * Also on BaseUrl_BK, under the yiJiaJiaoServer/app/v2.4 prefix shared with LIVELIST_URL,
	 * LIVEROOM_URL and GETLIVEROOM_URL further down. The version segment is repeated in each
	 * literal rather than stored once.
	 */
	public static final String URL_YUEZHIFUFORZHIBOKEAPP = BaseUrl_BK + "yiJiaJiaoServer/app/v2.4/yuEZhiFuForZhiBoKeApp";

	/**
	 * ------------------------------------------------------备课-----------------------------------------------------------------
	 */

	/**
	 * 移动端登录
	 */
	public static final String LOGIN_URL_BK = BaseUrl_BK
			+ "/dengLu";


	/**
	 * 我的资源/群资源
	 * 获取我的资源列表信息
	 */
	public static final String appHuoQuWoDeZiYuanLieBiao = BaseUrl_BK+"/appHuoQuWoDeZiYuanLieBiao";

	/**
	 * 我的资源/群资源
	 * 删除资源
	 */
	public static final String deleteMyResc = BaseUrl_BK+"/shanChuZiYuan";

	/**
	 * 我的资源/群资源
	 * 获取我的标签信息列表
	 */
	public static final String getMyTag = BaseUrl_BK+"/huoQuQoDeBiaoQian";
	/**
	 * 我的资源/群资源/资源库
	 * 获取我的教案资源详情
	 */
	public static final String huoQuWoDeJiaoAnZiYuanXiangQingTwo = BaseUrl_BK+"/huoQuWoDeJiaoAnZiYuanXiangQingTwo";


	/**
	 * Shares its opening with huoQuWoDeJiaoAnZiYuanXiangQingTwo above but names a separate action
	 * ending in ChuLiH5App. Neither string is derived from the other.
	 */
	public static final String huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App = BaseUrl_BK+"/huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App";


	/**
	 * Set in the same initialization pass as the rest, so its value depends on BaseUrl_BK holding
	 * its declared text when the class loads. Code that reassigns BaseUrl_BK later must build its
	 * own string if it needs the new base here.
	 */
	public static final String GENGXINWODEZIYUAN_URL = BaseUrl_BK+"/gengXinWoDeZiYuan";

	/**
	 * 我的资源/群资源
	 * <p/>
	 * 查看我的资源视频详情
	 */
	public static final String huoQuWoDeShiPingZiYuanXiangQingTwo = BaseUrl_BK+"/huoQuWoDeShiPingZiYuanXiangQingTwo";


	/**
	 * 我的资源/群资源
	 * <p/>
	 * 查看我的资源视频详情
	 */
	public static final String getMyVideo = BaseUrl_BK+"/huoQuWoDeShiPingZiYuanXiangQing";

	/**
	 * Matches huoQuXueXiDanMuLuFuJianXiangQing further down with ChuLiH5App added to the action
	 * name. Both use the same BaseUrl_BK value.
	 */
	public static final String huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App = BaseUrl_BK+"/huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App";

	/**
	 * 我的资源/群资源
	 * <p/>
	 * 查看我的资源试卷详情
	 */
	public static final String getMyPaper = BaseUrl_BK+"/huoQuWoDeShiJuanZiYuanXiangQing";

	/**
	 * 我的资源/群资源
	 * 查看我的资源试题详情(HTML)
	 */
	public static final String getShiti = BaseUrl_BK+"/huoQuWoDeShiTiZiYuanXiangQingHTML";
	/**
	 * An HtmlXiangQing action on BaseUrl_BK, placed among the resource-detail constants. Like them
	 * it carries no query string, so resource identifiers must be supplied by the request that
	 * uses it.
	 */
	public static final String getXueXiDan = BaseUrl_BK+"/huoQuWoDeZiYuanXueXiDanHtmlXiangQing";
	/**
	 * 我的资源/群资源
	 * 我的资源未读记录
	 */

	public static final String woDeZiYuanWeiDuJiLu = BaseUrl_BK+"/woDeZiYuanWeiDuJiLu";

	/**
	 * 我的资源/群资源
	 * 我的资源已读记录
	 */

	public static final String woDeZiYuanYiDuJiLu = BaseUrl_BK+"/woDeZiYuanYiDuJiLu";


	/**
	 * 我的资源/群资源
	 * <p/>
	 * 获取我的资源试卷类详情
	 */
	public static final String huoQuWoDeShiJuanZiYuanXiangQing = BaseUrl_BK+"/huoQuWoDeShiJuanZiYuanXiangQing";

	/**
	 * 我的资源/群资源
	 * 获取我的资源试卷HTML详情
	 */
	public static final String huoQuWoDeZiYuanShiJuanHtmlXiangQing = BaseUrl_BK+"/huoQuWoDeZiYuanShiJuanHtmlXiangQing";

	/**
	 * 我的资源/群资源/资源库
	 * <p/>
	 * 查看学习单详情
	 */
	public static final String huoQuXueXiDanXiangQingChuLiH5App = BaseUrl_BK+"/huoQuXueXiDanXiangQingChuLiH5App";

	/**
	 * 我的资源/群资源/资源库
	 * <p/>
	 * 查看学习单目录附件详情
	 */
	public static final String huoQuXueXiDanMuLuFuJianXiangQing = BaseUrl_BK+"/huoQuXueXiDanMuLuFuJianXiangQing";


	/**
	 * 我的资源/群资源
	 * <p/>
	 * 获取我的资源试题类详情
	 */
	public static final String huoQuWoDeShiTiZiYuanXiangQing = BaseUrl_BK+"/huoQuWoDeShiTiZiYuanXiangQing";


	/**
	 * Begins a run of BaseUrl_BK endpoints without doc comments. In this run each value is
	 * BaseUrl_BK plus a slash and an action name identical to the field name, so either one can be
	 * found from the other by text search.
	 */
	public static final String qingKongZuoDaYuPiGai = BaseUrl_BK+"/qingKongZuoDaYuPiGai";


	/**
	 * Field name and action name are the same, as for the other constants in this run. It is final
	 * once the class is initialized.
	 */
	public static final String huoQuShiJuanFaSongRen = BaseUrl_BK+"/huoQuShiJuanFaSongRen";


	/**
	 * Differs from the next constant only in the YouWenJian versus MeiWenJian segment of the
	 * action name. Both end in New, which the ShiTi pair below lacks.
	 */
	public static final String baoCunShiJuanZuoDaYouWenJianNew = BaseUrl_BK+"/baoCunShiJuanZuoDaYouWenJianNew";


	/**
	 * Counterpart of the constant above, with MeiWenJian in place of YouWenJian. It is an
	 * independent literal on the same base.
	 */
	public static final String baoCunShiJuanZuoDaMeiWenJianNew = BaseUrl_BK+"/baoCunShiJuanZuoDaMeiWenJianNew";


	/**
	 * The ShiTi counterpart of the ShiJuan pair just above. Unlike that pair, it has no New
	 * suffix.
	 */
	public static final String baoCunShiTiZuoDaYouWenJian = BaseUrl_BK+"/baoCunShiTiZuoDaYouWenJian";


	/**
	 * Pairs with baoCunShiTiZuoDaYouWenJian and differs only in the MeiWenJian segment. Both use
	 * the BaseUrl_BK value read at class load.
	 */
	public static final String baoCunShiTiZuoDaMeiWenJian = BaseUrl_BK+"/baoCunShiTiZuoDaMeiWenJian";


	/**
	 * Same action as shiJuanPiGaiWanChengNew below with File inserted before New. The two are
	 * independent strings, and neither is built from the other.
	 */
	public static final String shiJuanPiGaiWanChengFileNew = BaseUrl_BK+"/shiJuanPiGaiWanChengFileNew";


	/**
	 * 我的资源/群资源
	 * <p/>
	 * 创建者完成试卷全部批改
	 */
	public static final String shiJuanPiGaiWanChengNew = BaseUrl_BK+"/shiJuanPiGaiWanChengNew";

	/**
	 * 群资源
	 * <p/>
	 * 获取试卷作答情况
	 */
	public static final String huoQuShiJuanQuZuoDaNew = BaseUrl_BK+"/huoQuShiJuanQuZuoDaNew";

	/**
	 * 我的资源/群资源
	 * <p/>
	 * 获取我的资源试卷待批阅详情
	 */
	public static final String huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing = BaseUrl_BK+"/huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing";


	/**
	 * 我的资源/群资源
	 * <p/>
	 * 添加我的标签（s）
	 */
	public static final String addTag = BaseUrl_BK+"/tianJiaBiaoQian";

	/**
	 * 我的资源/群资源
	 * <p/>
	 * 给资源放入标签（s）
	 */
	public static final String putTagsForResource = BaseUrl_BK+"/ziYuanFangRuBiaoQian";

	/**
	 * 我的资源/群资源
	 * <p/>
	 * 删除我的标签（s）
	 */
	public static final String delMyTag = BaseUrl_BK+"/shanChuWoDeBiaoQian";


	/**
	 * Holds exactly the same text as delMyTag just above. Either name reaches the same address,
	 * and a path change has to be made in both literals to keep them equal.
	 */
	public static final String SHANCHUWODEBIAOQIAN_URL = BaseUrl_BK+"/shanChuWoDeBiaoQian";


	/**
	 * Has no New suffix, unlike baoCunShiJuanZuoDaYouWenJianNew and
	 * baoCunShiJuanZuoDaMeiWenJianNew, so it names a different action on the same base.
	 */
	public static final String baoCunShiJuanZuoDa = BaseUrl_BK+"/baoCunShiJuanZuoDa";


	/**
	 * Shares the CePingBaoGao segment with shiJuanCePingBaoGaoHtml just below, but it is a
	 * separate path with its own action name.
	 */
	public static final String fenXiangCePingBaoGao = BaseUrl_BK+"/fenXiangCePingBaoGao";


	/**
	 * 我的资源/群资源
	 * <p/>
	 * 试卷测评报告(HTML)
	 */
	public static final String shiJuanCePingBaoGaoHtml = BaseUrl_BK+"/shiJuanCePingBaoGaoHtml";

	/**
	 * Unlike the action endpoints around it, this path names a PNG file under upload/images on the
	 * BaseUrl_BK host. It is an address for fetching an image, not an API action.
	 */
	public static final String launcherIcon = BaseUrl_BK+"/upload/images/ic_launcher.png";

	/**
	 * 发送我的资源
	 */
	public static final String appFaSongWoDeZiYuan = BaseUrl_BK+"/appFaSongWoDeZiYuan";


	/**
	 * 按用户名发送我的资源
	 */

	public static final String appFaSongWoDeZiYuanByYongHuMings = BaseUrl_BK+"/appFaSongWoDeZiYuanByYongHuMings";

	/**
	 * 回复评论
	 */
	public static final String huiFuPingLun = BaseUrl_BK+"/huiFuPingLun";

	/**
	 * 资源市场
	 * <p/>
	 * 市场资源详情
	 */
	public static final String MarketResourcesDetail = BaseUrl_BK+"/huoQuShiChangZiYuanXiangQing";


	/**
	 * Carries the same action name as URL_WEITUISONGDETAIL earlier in the class. That constant
	 * joins the name to BaseUrl_BK directly, while this one adds a leading slash, so the two
	 * strings are not equal character for character.
	 */
	public static final String MarketResourcesDetailTV = BaseUrl_BK+"/huoQuWoDeZiYuanForWeiTuiSongDianShiBan";

	/**
	 * Another detail action on BaseUrl_BK next to the market-resource constants. The string has no
	 * query part, so whatever identifies the resource goes in the request.
	 */
	public static final String saoMaHuoQuZiYuanXiangQing = BaseUrl_BK+"/saoMaHuoQuZiYuanXiangQing";

	/**
	 * 资源市场
	 * <p/>
	 * 资源下架
	 */
	public static final String ziYuanXiaJia = BaseUrl_BK+"/ziYuanXiaJia";


	/**
	 * 资源市场
	 * <p/>
	 * 分享市场资源
	 */
	public static final String fenXiangShiChangZiYuan = BaseUrl_BK+"/fenXiangShiChangZiYuan";


	/**
	 * 资源市场
	 * <p/>
	 * 获取市场资源列表信息
	 */
	public static final String getMarketResources = BaseUrl_BK+"/huoQuShiChangZiYuanLieBiao";


	/**
	 * 资源市场
	 * <p/>
	 * 市场资源点赞
	 */
	public static final String upResource = BaseUrl_BK+"/zanShiChangZiYuan";

	/**
	 * 资源市场
	 * <p/>
	 * 评论
	 */
	public static final String pingLunZiYuan = BaseUrl_BK+"/pingLunZiYuan";

	/**
	 * 资源市场
	 * <p/>
	 * 获取资源市场资源
	 */
	public static final String huoQuShiChangZiYuan = BaseUrl_BK+"/huoQuShiChangZiYuan";

	/**
	 * 资源市场
	 * <p/>
	 * 获取市场资源点赞列表
	 */
	public static final String getParise = BaseUrl_BK+"/huoQuShiChangZiYuanZanLieBiao";

	/**
	 * 资源市场
	 * <p/>
	 * 获取市场资源评论列表
	 */
	public static final String resourceCommentList = BaseUrl_BK+"/huoQuShiChangZiYuanPingLunLieBiao";


	/**
	 * 获取token
	 */
	public static final String huoQuToken = BaseUrl_BK+"/huoQuToken";
	/**
	 * 发布阅卷悬赏
	 */
	public static final String faBuYueJuanXuanShang = BaseUrl_BK+"/faBuYueJuanXuanShang";
	/**
	 * 发布悬赏余额支付
	 */
	public static final String faBuXuanShangYuEZhiFuNew = BaseUrl_BK+"/faBuXuanShangYuEZhiFuNew";

	/**
	 * 获取家长教师个人信息
	 */
	public static final String huoQuJiaZhangAndJiaoShiXiangQing = BaseUrl_BK+"/huoQuJiaZhangAndJiaoShiXiangQing";

	/**
	 * 获取个人动态
	 */
	public static final String huoQuGeRenDongTai = BaseUrl_BK+"/huoQuGeRenDongTai";

	/**
	 * 申请加为好友
	 */
	public static final String shenQingJiaWeiHaoYouByYiJiaJiaoServer = BaseUrl_BK+"/shenQingJiaWeiHaoYouByYiJiaJiaoServer";

	/**
	 * 发布资源悬赏
	 */
	public static final String faBuZiYuanXuanShang = BaseUrl_BK+"/faBuZiYuanXuanShang";
	/**
	 * 获取我的余额
	 */
	public static final String getMyBalance = BaseUrl_BK+"/market_gateway/getMyBalance";

	/**
	 * Same action name as URL_shengChengShangWuDingDan, but that constant is built on BASE_URL and
	 * this one on BaseUrl_BK. Choosing the wrong field sends the request to a different base. The
	 * same split applies to the two shangWuDingDanShiFouChengGong constants.
	 */
	public static final String shengChengShangWuDingDan = BaseUrl_BK+"/shengChengShangWuDingDan";

	/**
	 * A notify path on the BaseUrl_BK host, stored as a plain string. This class only builds it;
	 * where it is sent or registered depends on the code that reads it.
	 */
	public static final String WX_NOTIFY_URL = BaseUrl_BK + "/weiXinZhiFuNotify";

	/**
	 * Built the same way as WX_NOTIFY_URL just above, with its own action name. The two are
	 * independent, and neither is derived from the other.
	 */
	public static final String ali_notify= BaseUrl_BK + "/zhiFuBaoZhiFuNotify";

	/**
	 * Another slash-prefixed BaseUrl_BK action without a doc comment. Like the rest it stays fixed
	 * after class initialization.
	 */
	public static final String faSongYouJian = BaseUrl_BK + "/faSongYouJian";
	/**
	 * 获取备课字典表
	 */
	public static final String huoQuBeiKeZiDianBiaoZiYuan = BaseUrl_BK+"/huoQuBeiKeZiDianBiaoZiYuan";
	/**
	 * 获取备课字典表（一小时）
	 */
	public static final String huoQuBeiKeZiDianBiaoZiYuan_ofOneHour = BaseUrl_BK+"/oneHour/v1.0/huoQuBeiKeZiDianBiaoZiYuanOfOneHour";


	/**
	 * 商务订单是否成功
	 */
	public static final String shangWuDingDanShiFouChengGong = BaseUrl_BK+"/shangWuDingDanShiFouChengGong";

	/**
	 * Starts a short run of BaseUrl_BK actions without doc comments, placed before the two
	 * XuanShangXiangQing detail constants. Each is plain concatenation, and none depends on
	 * another.
	 */
	public static final String zhongBiaoNew = BaseUrl_BK+"/zhongBiaoNew";


	/**
	 * Ends in New like zhongBiaoNew above. It is an independent literal on the same base.
	 */
	public static final String quXiaoXuanShangNew = BaseUrl_BK+"/quXiaoXuanShangNew";


	/**
	 * Named with the YueJuan prefix shared by huoQuYueJuanXuanShangXiangQing below, and built on
	 * the same BaseUrl_BK value.
	 */
	public static final String yueJuanXuanShangShiFouGuoQi = BaseUrl_BK+"/yueJuanXuanShangShiFouGuoQi";



	/**
	 * Differs from yueJuanXuanShangCheBiao below only in the ZiYuan versus YueJuan prefix. The two
	 * detail constants further down follow the same naming split.
	 */
	public static final String ziYuanXuanShangCheBiao = BaseUrl_BK+"/ziYuanXuanShangCheBiao";


	/**
	 * The YueJuan counterpart of ziYuanXuanShangCheBiao. Both are fixed at class load from the
	 * same base value.
	 */
	public static final String yueJuanXuanShangCheBiao = BaseUrl_BK+"/yueJuanXuanShangCheBiao";

	/**
	 *资源悬赏详情
	 */
	public static final String huoQuZiYuanXuanShangXiangQing = BaseUrl_BK+"/huoQuZiYuanXuanShangXiangQing";


	/**
	 *阅卷悬赏详情
	 */
	public static final String huoQuYueJuanXuanShangXiangQing = BaseUrl_BK+"/huoQuYueJuanXuanShangXiangQing";


	/**
	 * 获取个人好友列表–人/群
	 */
	public static final String getMyGoodFriends = BaseUrl_BK+"huoQuHaoYouLieBiao";


	/**
	 * 获取群列表
	 */
	public static final String getMyGroups = BaseUrl_BK+"huoQuQunLieBiao";


	/**
	 * 加载我的资源
	 */
	public static final String LOADMYRESOURCE_URL = BASE_URL1_BK
			+ "know_resource_api!loadMyResource.action";

	/**
	 * 删除文件  or 文件夹
	 */
	public static final String DELETEFILES_URL = BASE_URL1_BK
			+ "know_resource_android!deleteFiles.action";

	/**
	 * 新建文件夹
	 */
	public static final String NEWFILE_URL = BASE_URL1_BK
			+ "know_resource_android!newFile.action";



	/**
	 * 接口带参数  用以移动或者复制文件  文件夹  到一个文件夹中
	 */
	public static final String MOVERESOURCEDIRECTORY_URL = BASE_URL1_BK
			+ "know_resource_api!moveResourceDirectory.action";



	/**
	 * 移动文件
	 */
	public static final String TOMOVEFILES_URL = BASE_URL1_BK
			+ "know_resource_android!toMoveFiles.action";



	/**
	 * 重命名 文件夹
	 */
	public static final String FOLDERTORENAME_URL = BASE_URL1_BK
			+ "know_resource_android!folderToRename.action";
	/**
	 * 重命名 文件
	 */
	public static final String FILETORENAME_URL = BASE_URL1_BK
			+ "know_resource_android!fileToRename.action";






	/**
	 * 获取视频关联的实时情景点
	 */
	public static final String SHIJINGXIAOXI_URL = URL
			+ "parent2_1_0/timeScenePoint";
	/**
	 * 获取现场教师信息
	 */
	public static final String XIANCHANG_URL = URL
			+ "parent2_1_0/jiaoshi";


	/**
	 * Camera list in the parent2_1_0 group of URL. The constant below differs only by a trailing 2
	 * in the path, so both addresses stay available and callers pick one by field name.
	 */
	public static final String SELECT_CAMERA_URL = URL
			+ "parent2_1_0/cameraList";
	/**
	 * A separate literal rather than SELECT_CAMERA_URL plus a suffix, so renaming the first path
	 * does not change this one.
	 */
	public static final String SELECT_CAMERA_URLV2 = URL
			+ "parent2_1_0/cameraList2";

	/**
	 * 获取家长的实景分享历史
	 */
	public static final String HUOQUSHIJINGFENXIANG_URL = URL
			+ "parent2_1_0/jiazhangTimeScene";
	/**
	 * 盈课确认课次
	 */
	public static final String YINGKE_SELECT_KECI_URL = URL
			+ "parent2_1_0/confirmCurriculum";

	/**
	 * 获取默认孩子
	 */
	public static final String HUOQUMORENHAIZI_URL = BASE_URL
			+ "moRenHaiZi";



	/**
	 * 盈课报名详情
	 */
	public static final String YINGKE_BAOMING_DETAIL = URL
			+ "parent2_1_0/registrationDetail";
	/**
	 * 盈课前往支付
	 */
	public static final String YINGKE_QIANWANGZHIFUNEW = BASE_URL
			+ "yingke/qianWangZhiFuNew";
	/**
	 * 推送资源
	 */
	public static final String TUISONGZIYUAN_URL = BaseUrl_BK
			+ "oneHour/v1.0/oneHourFaSongWoDeZiYuan";
	/**
	 * 阅读点击统计
	 */
	public static final String READCOUNT_URL = URL
			+ "centerDirectoryService/tongJiDianJiShu";


	/**
	 * 获取用户订单数量
	 */
	public static final String GET_ORDER_COUNT = BASE_URL
			+ "huoQuYongHuDingDanShuLiang";

	/**
	 * 获取孩子学位信息
	 */
	public static final String GET_HAIZI_XUEWEI_XINGXI = BASE_URL
			+ "haiZiXueWeiInfo";
	/**
	 * 签到
	 */
	public static final String QIANDAO = BASE_URL
			+ "qianDao";
	/**
	 * 查看孩子升级记录
	 */
	public static final String XUEWEISHENGJI = BASE_URL
			+ "chaKanHaiZiShengJi";
	/**
	 * 增加积分
	 */
	public static final String XUEXIZIYUAN_SHICHANG_TONGJI = BASE_URL
			+ "integralAdd";

	/**
	 * 获取家长课表（直播）
	 */
	public static final String LIVELIST_URL = BaseUrl_BK
			+ "yiJiaJiaoServer/app/v2.4/huoQuJiaZhangKeBiao";

	/**
	 * 获取直播房间信息
	 */
	public static final String LIVEROOM_URL = BaseUrl_BK
			+ "yiJiaJiaoServer/app/v2.4/huoQuZhiBoFangJianXinXi";

	/**
	 * 获取正在开播的课表
	 */
	public static final String GETLIVEROOM_URL = BaseUrl_BK
			+ "yiJiaJiaoServer/app/v2.4/huoQuZhengZaiKaiBoKeBiaoOne";


	/**
	 * 手机扫描二维码登录
	 */
	public static final String LOGINTV_URL = BaseUrl_BK
			+ "/shouJiSaoMiaoErWeiMa";


	/**
	 * Starts with the same shouJi prefix as LOGINTV_URL above but names a different action. Both
	 * are joined to the BaseUrl_BK value read at class initialization, so the pair share one base.
	 */
	public static final String AGREE_LOGINTV_URL = BaseUrl_BK
			+ "/shouJiTongYiDengLuHuoQuXiao";



	/**
	 * 首页头条
	 */
	public static final String GETTOUTIAO_URL = URL
			+ "centerBeiBeiService/getWellChosenNews";
	/**
	 * 热门资讯列表
	 */
	public static final String GETHOTMSG_URL = URL
			+ "centerBeiBeiService/getMessage";
	/**
	 * 上传图片
	 */
	public static final String UPLOADPIC_URL = URL
			+ "public2_1_0/uploadPic";
	/**
	 * 新增一条点评
	 */
	public static final String ADDNEWCOMMENT_URL = URL
			+ "/public2_1_0/addNewComment";
	/**
	 * 新增一条点评
	 */
	public static final String ADDNEWCOMMENT_URLV2 = URL
			+ "/public2_1_0/addNewCommentV2";
	/**
	 * 更新点评
	 */
	public static final String UPDATECOMMENT_URL = URL
			+ "/public2_1_0/updateComment";
	/**
	 * 加载课程详情
	 */
	public static final String DETAIL_URL = URL
			+ "/course2_1_0/detail";
	/**
	 * 课程主页
	 */
	public static final String MAINCOURSE_URL = URL
			+ "/course2_1_0/mainCourse";
	/**
	 * 关注
	 */
	public static final String ADDATTENTION_URL = URL
			+ "/public2_1_0/addAttention";

	/**
	 * 取消关注
	 */
	public static final String DELETEATTENTION = URL + "/public2_1_0/deleteAttention";


	/**
	 * 老师课程
	 */

	public static final String TEACHERCOURSE = URL + "/course2_1_0/teacherCourse";
	/**
	 * 按条件搜索课程
	 */
	public static final String SEARCHCOURSEBYCONDITION = URL + "course2_1_0/searchCourseByCondition";

	/**
	 * 提交点评
	 */
	public static final String TOCOMMENT = URL
			+ "/public2_1_0/toComment";
	/**
	 * 提交点评
	 */
	public static final String TOCOMMENTV2 = URL
			+ "/public2_1_0/toCommentV2";


	/**
	 * One of several login addresses in this class: LOGIN_URL uses BASE_URL, LOGIN_URL_5 uses
	 * BASE_URL1_BK, LOGIN_URL_BK uses BaseUrl_BK, and this one and CENTERUSERSERVICE_LOGIN use URL
	 * with different path groups. They are distinct strings, so code must pick the one that
	 * matches the server it means to reach.
	 */
	public static final String LOGIN = URL
			+ "/user2_1_0/login";
	/**
	 * 登录
	 */
	public static final String CENTERUSERSERVICE_LOGIN = URL
			+ "/centerUserService/login";

	/**
	 * 家长报名
	 */
	public static final String PARENTREGISTRATION = URL
			+ "/course2_1_0/parentRegistration";

	/**
	 * 家长报名
	 */
	public static final String PARENTREGISTRATIONV2 = URL
			+ "/course2_1_0/parentRegistrationV2";

	/**
	 * 删除学生接口
	 */
	public static final String DELETESTUDENT = URL
			+ "course/deleteStudent";

	/**
	 * 根据课程id获得老师列表接口
	 */
	public static final String COURSETEACHERLIST = URL
			+ "/course2_1_0/courseTeacherList";

	/**
	 * 根据城市名获取ID
	 */
	public static final String GETIDBYCITYNAME = URL
			+ "/public2_1_0/getIDByCityName";

	/**
	 * 地区区域 接口
	 */
	public static final String AREALIST = URL
			+ "public/areaList";

	/**
	 * 机构评价列表
	 */
	public static final String COMPANYCOMMENTLIST = URL
			+ "parent2_1_0/companyCommentList";

	/**
	 * 机构评价列表
	 */
	public static final String COMPANYCOMMENTLISTV2 = URL
			+ "parent2_1_0/companyCommentListV2";
	/**
	 * 关注
	 */
	public static final String ATTENTION = URL
			+ "public2_1_0/attention";

	/**
	 * 点评信息列表
	 */
	public static final String MYCOMMENTLIST = URL
			+ "/parent2_1_0/myCommentList";
	/**
	 * 点评信息列表
	 */
	public static final String MYCOMMENTLISTV2 = URL
			+ "/parent2_1_0/myCommentListV2";
	/**
	 * 点赞
	 */
	public static final String POINTPARISE = URL
			+ "/public2_1_0/pointParise";
	/**
	 * 点赞
	 */
	public static final String POINTPARISEV2 = URL
			+ "/public2_1_0/pointPariseV2";
	/**
	 * 回复点评
	 */
	public static final String REPLYCOMMENT = URL
			+ "/public2_1_0/replyComment";
	/**
	 * 回复点评
	 */
	public static final String REPLYCOMMENTV2 = URL
			+ "/public2_1_0/replyCommentV2";
	/**
	 * 删除点评回复
	 */
	public static final String DELETEREPLYCOMMENT = URL
			+ "/public2_1_0/deleteReplyComment";
	/**
	 * 点评详情
	 */
	public static final String COMMENTDETAIL = URL
			+ "/public2_1_0/commentDetail";
	/**
	 * 点评详情
	 */
	public static final String COMMENTDETAILV2 = URL
			+ "/public2_1_0/commentDetailV2";

	/**
	 * 删除点评
	 */
	public static final String DELETECOMMENT = URL
			+ "public2_1_0/deleteComment";
	/**
	 * 保存交易
	 */
	public static final String SAVETRADE = URL
			+ "/parent2_1_0/saveTrade";

	/**
	 * 滚动课程 提交报名信息 接口
	 */
	public static final String REGISTRATIONGUNDONG = URL
			+ "/course2_1_0/registrationGunDong";

	/**
	 * 提交报名信息 接口
	 */
	public static final String REGISTRATION = URL
			+ "/parent2_1_0/registration";

	/**
	 * 提交报名信息 接口
	 */
	public static final String REGISTRATIONV2 = URL
			+ "/parent2_1_0/registrationV2";
	/**
	 * 退出登录
	 */
	public static final String LOGOUT = URL
			+ "user2_1_0/logOut";
	/**
	 * 老师主页
	 */
	public static final String TEACHERCOMMONMAIN = URL
			+ "/teacher2_1_0/teacherCommonMain";
	/**
	 * 托管付款
	 */
	public static final String URL_TUOGUANPAY = URL
			+ "parent2_1_0/saveTradeForTg";
	/**
	 * 分享老师信息
	 */
	public static final String URL_SHARETEACHER = BASE_URL
			+ "H5Company/findTeacherByTeacherId";


}
