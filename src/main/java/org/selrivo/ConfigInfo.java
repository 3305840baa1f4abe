/*
 * Holds fixed app-wide constants: the display name, the server base address, the shop link and
 * redirect prefixes, and the platform number that the network configuration reads.
 */
package org.selrivo;

public final class ConfigInfo {

	public static final String APP_NAME = "示例商城";	// 软件名称
	public static final String SERVER_ADDR = "http://app.mallsite.example:80/";

	// 这个链接是商城内部链接
	public static final String link_url = "https://o2o.mallsite.example/weixinpl/mshop/";
	// 跳转链接前缀
	public static final String redirect_url = "https://o2o.mallsite.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";

	/** 平台号 */
	public static final String platformId = "41";

	public static final String YYB_CHANNELID = "";	// 应用宝的渠道编号
}
