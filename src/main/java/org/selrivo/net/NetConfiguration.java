/*
 * Builds server URLs from the ConfigInfo base address and holds network constants such as the
 * timeout, message codes and result codes. The base, API and resource prefixes are chained static
 * strings. getAbsoluteUrl appends a relative path to the API prefix, while the other URL helpers
 * build on the resource prefix. The image and video helpers derive variants from a file path by
 * rewriting the part after its last dot.
 */
package org.selrivo.net;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class NetConfiguration {

	public static int VERSION_VALUE;// 标识当前客户端与服务器API接口的版本号
	public static final String VERSION_NAME = "version";
	
	public static boolean DEBUGLOG = true;
	/**
	 * Ten seconds, expressed in milliseconds.
	 */
	public static final long TIMEOUT = 1000 * 10;

	public static final int PasteRefresh = 500;
	public static final int ShowActionMenu = 501;
	public static final int CloseChatWindow = 502;
	public static final int UploadChatVideoStart = 600;
	public static final int UploadChatVideoProgress = 601;
	public static final int UploadChatVideoCancel = 602;

	public static final int UploadChatVideo = 14;

	public static final String YA_LOCK_KEY = "ya_lock_key";
	public static final String YA_SIGN = "ya_sign";

	public static final String link_url = ConfigInfo.link_url;
	public static final String redirect_url = ConfigInfo.redirect_url;

	public static final String server_url = ConfigInfo.SERVER_ADDR;
	/**
	 * SERVER_ADDR ends with a slash, so each segment appended here joins without an extra
	 * separator.
	 */
	public static final String server_base_url = ConfigInfo.SERVER_ADDR + "YAChatManage/";
	public static final String server_api_baseurl = server_base_url + "clientAPI/";

	public static final String server_api_url = server_api_baseurl;

	public static final String server_resource = server_base_url + "resources/";
	public static final String server_resource_url = server_resource;

	/**
	 * Only type 1 is handled, and any other type yields an empty string; for example, type 1 with
	 * "login" gives the API prefix followed by login.
	 */
	public static String getAbsoluteUrl(int type, String url) {
		String full_url = "";
		switch (type) {
		case 1:
			full_url = server_api_url + url;
			break;
		}
		return full_url;
	}

	public static final int NET_RESULT_OK = 0;
	public static final int NET_RESULT_ERROR_SERVER = 1;
	public static final int NET_RESULT_ERROR_CONTENT = 2;

	public static String getPortraitURL(long id, int isGroup, boolean refresh, int width, int height) {
		// The timestamp is appended only when refresh is true; otherwise the query ends with an
		// empty ts= value and the URL stays the same.
		long ts = MyUtil.getTodayTimestamp();
		if (isGroup == 0) {
			return server_resource_url + "uploads/user/" + id + "/photo.png?ts=" + (refresh ? ts : "");
		} else {
			// Groups are spread by id modulo 1000, so id 12345 maps to
			// uploads/group345/group12345.png.
			return server_resource_url + "uploads/group" + (id % 1000) + "/group" + id + ".png?ts=" + (refresh ? ts : "");
		}
	}

	public static String getLargePortraitURL(long id, int isGroup, boolean refresh, int width, int height) {
		long ts = MyUtil.getTodayTimestamp();
		if (isGroup == 0) {
			// The user branch differs from getPortraitURL only by requesting photo_raw.png instead
			// of photo.png.
			return server_resource_url + "uploads/user/" + id + "/photo_raw.png?ts=" + (refresh ? ts : "");
		} else {
			return server_resource_url + "uploads/group" + (id % 1000) + "/group" + id + ".png?ts=" + (refresh ? ts : "");
		}
	}

	public static String getImageURL(String filepath) {
		return server_resource_url + filepath;
	}

	public static String getPhotoURL(String filepath, int width, int height) {
		// When both dimensions are zero, the raw variant is chosen; if getRawImagePath returns an
		// empty string, only the resource prefix remains.
		if (width == 0 && height == 0) {
			return server_resource_url + getRawImagePath(filepath);
		} else {
			return server_resource_url + filepath;
		}
	}
	
	public static final String EMOJI_PATH = "images/large/";

	/**
	 * 把图片路径转为原始图片路径（在扩展名前加 _raw）
	 */
	public static String getRawImagePath(String filepath)
	{
		// A null or whitespace-only path gives an empty string.
		if (filepath == null || filepath.trim().length() == 0) {
			return "";
		}

		int index = filepath.lastIndexOf(".");
		// An index below 1 rejects paths with no dot or a leading dot; lastIndexOf uses the final
		// dot, so a.b.png becomes a.b_raw.png.
		if (index < 1) {
			return "";
		}
		return filepath.substring(0, index) + "_raw" + filepath.substring(index);
	}
	
	/* 获取媒体文件的服务器地址 */
	public static String getMediaURL(String filepath)
	{
		return server_resource_url + filepath;
	}

	/**
	 * 获取视频缩略图的服务器地址
	 */
	public static String getVideoThumbnailURL(String filepath, int width, int height) {
		if (filepath == null || filepath.trim().length() == 0) {
			return "";
		}

		int index = filepath.lastIndexOf(".");
		if (index < 1) {
			return "";
		}
		// The last extension is swapped for .jpg, so video/clip.mp4 becomes video/clip.jpg under
		// the resource prefix.
		String filename = filepath.substring(0, index) + ".jpg";
		return server_resource_url + filename;
	}
		
	/**
	 * 获取视频缩略图的本地路径
	 */
	public static String getLocalVideoThumbnail(String filepath)
	{
		if (filepath == null || filepath.trim().length() == 0) {
			return "";
		}

		int index = filepath.lastIndexOf(".");
		if (index < 1) {
			return "";
		}
		// This applies the same rule as getVideoThumbnailURL but returns the bare path with no
		// server prefix.
		return filepath.substring(0, index) + ".jpg";
	}
	
}
