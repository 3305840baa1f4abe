/*
 * Holds the app's shared constants: server endpoint URLs, JSON keys and result codes, Intent extra
 * keys, broadcast action names, image sizes, storage paths and small type codes. Endpoint URLs are
 * built by concatenating SERVER_ADDR, the YACHATMANAGE_VERSION segment and a path part, so
 * changing the base address or the version segment moves every API and resource URL together.
 * Fields built only from literals are compile-time constants that Java inlines into the classes
 * using them, so changing one requires recompiling those classes. The storage paths are the
 * exception: they are computed from the external storage directory when the class is first
 * initialized.
 */
package com.elvorio.wsy;

import android.os.Environment;

public class GlobalConst {

	// 通用接口
	
	public static final String _STATUS = "result";

	/**
	 * _STATUS names the JSON field holding the result code, and _MSG names the field holding a
	 * text message. AboutUsActivity compares the _STATUS value with RESULT_OK and, when it
	 * differs, shows the _MSG value as a toast.
	 */
	public static final String _MSG = "msg";
	
	/**
	 * Ends with a slash so the version segment can be appended directly; port 80 is the HTTP
	 * default, so it changes nothing about where requests go.
	 */
	public static final String SERVER_ADDR = "http://app.mall.example:80/";
	
	/**
	 * Also ends with a slash, since SERVER_API and SERVER_RESOURCE append "clientAPI/" and
	 * "resources/" straight after it.
	 */
	public static final String YACHATMANAGE_VERSION = "YAChatManage/";
	
	/**
	 * Every API_ constant appends a method name to this base; for example, API_QUN_LIEBIAO ends in
	 * "YAChatManage/clientAPI/getGroupList".
	 */
	public static final String SERVER_API = SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/";
	
	/**
	 * Shares the server and version prefix with SERVER_API and differs only in its final segment,
	 * so both move together when either prefix changes.
	 */
	public static final String SERVER_RESOURCE = SERVER_ADDR + YACHATMANAGE_VERSION + "resources/";
	
	//平台ID
	public static final String platformId = "206";
	// 用户接口
	// 登陆
	public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone";
	// 设置头像
	public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";
	// 用户信息设置
	public static final String API_USER_INFO = SERVER_API + "setUserInfo";
	// 用户信息更新
	public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";
	// 通讯录
	public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums";
	// 用户拉黑
	public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";
	// 用户拉黑列表
	public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList";
	// 隐藏手机号-最终版
	public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API + "setPhoneHidden";
	// 用户头像上传
	public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";
	// 朋友圈朋友列表
	public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";
	// 个人朋友圈列表
	public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";
	// 隐藏朋友圈
	public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";
	// 不看朋友圈列表
	public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";
	// 点赞
	public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";
	// 评论
	public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";
	// 朋友圈详情
	public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";
	// 用户资料查询
	public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";
	// 用户举报
	public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";
	// 朋友圈单张上传
	public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";
	// 朋友圈多张上传
	public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";
	// 朋友圈发布
	public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";
	// 朋友圈删除
	public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";
	// 启动页公告
	public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";
	// 好友列表
	public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";
	// 加好友申请
	public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";
	// 收到的好友申请
	public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";
	// 好友申请同意
	public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";
	// 删除好友
	public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";
	// 好友备注
	public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";
	// 聊天
	public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";
	/**
	 * Paired with the friend variant above; the two differ only in the final method name, one for
	 * friend chats and one for group chats.
	 */
	public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";

	// 群聊接口
	// 群聊列表
	public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";
	// 群聊资料
	public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";
	// 群聊成员列表
	public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";
	// 添加群聊成员
	public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser";
	// 解散群
	public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup";
	// 退出群
	public static final String API_QUN_TUICHU = SERVER_API + "outGroup";
	// 好友群创建
	public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup";
	// 发布群公告
	public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";
	// 修改群头像
	public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";
	// 修改群名称
	public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";
	// 举报群
	public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";

	// 团队群接口
	// 团队创建
	public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";
	// 团队资料
	public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";
	// 团队好友列表
	public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";
	// 团队群列表
	public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList";
	// 团队成员添加
	public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser";
	
	// 应用下载
	public static final String URL_APP_DOWNLOAD = SERVER_ADDR + YACHATMANAGE_VERSION + "App/download";
	// 团队拉黑用户
	public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend";
	// 团队已屏蔽好友列表
	public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList";
	


	//聚合图片优化接口
	//图片裁剪
	public static final String API_IMG_CROP = SERVER_API + "getCropImage";
	//发送反馈图片
	public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack";
	//团队群删除
	public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact";
	//在线评级接口
	public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan";
	//平台客服在线状态
	public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime";
	//获取朋友圈评论次数
	public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount";
	//获取朋友圈评论列表
	public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList";
	//获取朋友圈评论次数清除
	public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp";

	
	//mshop接口
	public static final String API_APPDATA_INFO = SERVER_API + "getAppDataInfo";
	//底部栏接口
	public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo";
	
	//底部栏列表接口
	public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList";
	
	
	/**
	 * link_url and redirect_url name a host separate from SERVER_ADDR, so changing SERVER_ADDR
	 * leaves them untouched.
	 */
	public static final String link_url = "http://showht.vendor.example/weixinpl/mshop/";
	/**
	 * Ends with an empty redirect_url query value, so a caller appends the target address directly
	 * after it.
	 */
	public static final String redirect_url = "http://showht.vendor.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";


	/**
	 * Each IT_KEY_ value equals its own constant name, which keeps the keys distinct from one
	 * another; the sender and the reader of an extra must use the same constant.
	 */
	public static final String IT_KEY_1 = "IT_KEY_1";
	public static final String IT_KEY_2 = "IT_KEY_2";
	public static final String IT_KEY_3 = "IT_KEY_3";
	public static final String IT_KEY_4 = "IT_KEY_4";
	public static final String IT_KEY_5 = "IT_KEY_5";
	public static final String IT_KEY_NAME = "IT_KEY_NAME";
	public static final String IT_KEY_ITEM = "IT_KEY_ITEM";
	public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY";
	public static final String IT_KEY_IDX = "IT_KEY_IDX";
	public static final String IT_KEY_TYPE = "IT_KEY_TYPE";
	/**
	 * Two distinct codes, 0 and 1; a new group kind needs a value not already taken.
	 */
	public static final int GROUP_TUANDUI = 0;
	public static final int GROUP_HAOYOU = 1;

	public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
	public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
	//设置返回信息
	public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
	//进入sucai详情返回需要刷新素材库列表
	public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
	public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";

	/**
	 * Result codes are Strings compared with equals against the _STATUS value. Success is "1", and
	 * the negative values below mark separate failure cases.
	 */
	public static final String RESULT_OK = "1";

	public static final String RESULT_ERROR_PARAM = "-1";
	
	// 用户被冻结
	public static final String RESULT_ERROR_DONGJIE = "-102";
	
	// 用户还未创建，跳转到创建
	public static final String RESULT_ERROR_BUCUNZAI = "-103";
	
	// 其他错误，提示获取用户信息失败
	public static final String RESULT_ERROR_OTHER = "-104";
	
	public static final String PREFERENCE_NAME = "preference_wsy";

	/**
	 * WEB_ keys name Intent extras. AboutUsActivity puts WEB_LOAD_URL, WEB_IF_NOHOME and
	 * WEB_IF_HIDE_TOPRIGHT_ALL into the Intent that starts a web page activity, with both flags
	 * set to true.
	 */
	public static final String WEB_LOAD_URL = "web_load_url";

	// webview是否显示标题
	public static final String WEB_TITLE = "web_title";

	/**
	 * Every broadcast action starts with the package name plus ".broadcast.", which keeps them
	 * distinct from actions of other apps; the sender and the receiver must use the same constant.
	 */
	public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";

	public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";

	public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";

	public static final String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";
	//新朋友申请
	public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";

	public static final String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";
	//用户好友关闭刷新
	public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";
	//用户团队关闭刷新
	public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";


	/**
	 * The two receive actions use a receive_ prefix instead of the page-based names above, so they
	 * never match any of the refresh actions.
	 */
	public static final String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";
	
	public static final String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";

	public static final String WEB_FROM_PT = "web_from_pt";
	// 标题栏是否全部隐藏
	public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all";
	// 标题栏是否只显示分享
	public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture";
	// 标题栏是否只显示文字
	public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text";
	// 是否显示底部全部图片栏
	public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";
	// 是否返回无法回首页
	public static final String WEB_IF_NOHOME = "web_if_nohome";
	// 登录后返回的地址
	public static final String WEB_LOGINRETURN_URL = "login_return_url";
	// 登录后返回的数据
	public static final String WEB_LOGINRETURN_DATA = "login_return_data";
	// 分享平台分享的消息
	public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content";
	// 分享平台分享的图片
	public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture";
	// 广告轮播图延时时间
	public static final int SLIDE_CYCLE_S = 5000;
	// 原图
	public static final int IMG_RAW = 0;
	// 100px
	public static final int IMG_100 = 100;
	// 50px
	public static final int IMG_50 = 50;
	// 200px
	public static final int IMG_200 = 200;
	// 80px
	public static final int IMG_80 = 80;
	// 150px
	public static final int IMG_150 = 150;
	// 用户横幅
	public static final int IMG_USER_BANNER = 10;
	
	/**
	 * Evaluated once, when GlobalConst is first initialized, so the path stays fixed for the life
	 * of the process. Unlike the literal constants, it is not a compile-time constant and is read
	 * from this class at run time.
	 */
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
	
	/**
	 * The leading dot hides the folder in usual file listings; it sits directly under the external
	 * storage root.
	 */
	public static final String CACHE_DIR = ROOT_DIR + "/.wsy";
	
	/**
	 * Ends with a slash so a file name can be appended directly; for example, DIR_TEMP + "a.jpg"
	 * gives ROOT_DIR + "/.wsy/temp/a.jpg".
	 */
	public static final String DIR_TEMP = CACHE_DIR + "/temp/";
	
	// 二维码类型
	public static final int QRCORD_TUANDAI = 3;
	/**
	 * QR code type codes are distinct ints from 0 to 4 with no gaps, declared out of order; a new
	 * type needs a value outside this range.
	 */
	public static final int QRCORD_WODE = 2;
	public static final int QRCORD_PINGGUO = 1;
	public static final int QRCORD_ANZHUO = 0;
	public static final int QRCORD_LIAOTIANSHI = 4;
	
	// 媒体文件
	public static final int MEDIA_TYPE_IMAGE = 0;
	/**
	 * Media kinds are image 0 and video 1, the same numbers as GROUP_TUANDUI and GROUP_HAOYOU, so
	 * a stored int alone cannot tell which set it came from.
	 */
	public static final int MEDIA_TYPE_VIDEO = 1;
}
