/*
 * Static helpers that map integer codes to string resources, build image, crop and QR-code URLs on
 * the app's server, and read and write single values in one private SharedPreferences file named
 * by GlobalConst.PREFERENCE_NAME. Every setter opens that file, writes one key and calls commit(),
 * which writes synchronously. Each getter reads the same key with a fixed default, so it returns
 * that default until the matching setter has run. A few helpers combine stored values: isBlockUrl
 * checks the stored home-page URL against the stored block menu, and getGonggaoImgUrl parses the
 * stored notice text and resolves its filePath through getImgUrl.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class UtilsMe {

	/**
	 * Returns label_nv for 0 and label_nan for 1; any other code returns an empty string, so
	 * callers cannot rely on a non-empty result.
	 */
	public static String getSex(Context context, int nType) {
		String strReturn = "";
		if (nType == 0)
			strReturn = context.getResources().getString(R.string.label_nv);
		else if (nType == 1)
			strReturn = context.getResources().getString(R.string.label_nan);
		return strReturn;
	}

	/**
	 * Maps 1 and 2 to their own labels and every other code, including 0 and negatives, to
	 * label_baomi, so unlike getSex this never returns an empty string.
	 */
	public static String getMarryState(Context context, int nType) {
		String strReturn = "";
		if (nType == 0)
			strReturn = context.getResources().getString(R.string.label_baomi);
		else if (nType == 1)
			strReturn = context.getResources().getString(R.string.label_danshen);
		else if (nType == 2)
			strReturn = context.getResources().getString(R.string.label_yihun);
		else
			strReturn = context.getResources().getString(R.string.label_baomi);
		return strReturn;
	}

    /**
     * Keeps a JSON array of user indices under _miantiimoshi_user_list and treats it as a set:
     * adding an index that is already present returns without writing, and removing deletes only
     * the first match. A missing key starts from an empty array. Any parse or storage exception is
     * printed and swallowed, and the stored list is left unchanged.
     */
    public static void setMiantimoshiYonghu(Context context, long m_lIdx,boolean bAdd) {
    	try {
    		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
				String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
			// If the stored text parses to something other than an array, this cast throws and the
			// catch below skips the write.
			JSONArray jArrUser = (JSONArray)JSONArray.parse(strJsonUserList);	
			if(bAdd) {
				for(int i = 0;i< jArrUser.size();i++) {
					if(m_lIdx == jArrUser.getLongValue(i)) {
						// Returning here skips the commit, since the list has not changed.
						return;
					}
				}
				jArrUser.add(m_lIdx);
			}else {
				for(int i = 0;i< jArrUser.size();i++) {
					if(m_lIdx == jArrUser.getLongValue(i)) {
						// The break stops the loop after the first removal, because removing an
						// element shifts the later ones down; the add path never stores an index
						// twice.
						jArrUser.remove(i);
						break;
					}
				}
			}
			SharedPreferences.Editor editor = _pref.edit();
			editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}			
    }
	/**
	 * Linear search of the list kept by setMiantimoshiYonghu; returns false for an empty list, a
	 * missing key or any parse failure.
	 */
	public static boolean isSetMiantiFalseByUserIdx(Context context, long m_lIdx) {
		try {
			SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
			String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
			JSONArray jArrUser = (JSONArray)JSONArray.parse(strJsonUserList);
			for(int i = 0;i< jArrUser.size();i++) {
				if(m_lIdx == jArrUser.getLongValue(i)) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return false;
	}

public static String getImgUrl(String strFile){
	return (strFile.indexOf("http://")<0 && strFile.indexOf("https://")<0)?String.format("%s%s", "http://app.example:80/chat/resources/",strFile):strFile;
}

/**
 * Wraps an image URL in a request to the server's getCropImage endpoint, with w and h as query
 * parameters; a zero width or height returns the URL unchanged. For example, 750 and 410 give
 * ...getCropImage?url=<url>&w=750&h=410.
 */
public static String getImgCrop(String strImgUrl,int nW,int nH){
	if(nW==0 || nH==0) return strImgUrl;
	return String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/chat/clientAPI/getCropImage",strImgUrl,nW,nH);
}



	/**
	 * Square-crop variant. Each recognised GlobalConst size code sets both sides to the same value
	 * (50, 80, 100, 150 or 200) and builds the same getCropImage URL. An unrecognised code returns
	 * strImgUrl unchanged.
	 */
	public static String getImgCrop(String strImgUrl,int nType){
		int WIDTH = 0;
		int HEIGHT = 0;
		if(nType==GlobalConst.IMG_100){
			WIDTH = HEIGHT = 100;
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/chat/clientAPI/getCropImage",strImgUrl,WIDTH,HEIGHT);
		}else if(nType==GlobalConst.IMG_150){
			WIDTH = HEIGHT = 150;
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/chat/clientAPI/getCropImage",strImgUrl,WIDTH,HEIGHT);
		}else if(nType==GlobalConst.IMG_200){
			WIDTH = HEIGHT = 200;
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/chat/clientAPI/getCropImage",strImgUrl,WIDTH,HEIGHT);
		}else if(nType==GlobalConst.IMG_50){
			WIDTH = HEIGHT = 50;
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/chat/clientAPI/getCropImage",strImgUrl,WIDTH,HEIGHT);
		}
		else if(nType==GlobalConst.IMG_80){
			WIDTH = HEIGHT = 80;
			strImgUrl = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/chat/clientAPI/getCropImage",strImgUrl,WIDTH,HEIGHT);
		}
		return strImgUrl;
	}



    /**
     * Reads the flag written by setIsLogin; it is false until that setter runs.
     */
    public static boolean isLogin(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getBoolean("user_is_login", false);
    } 
    public static void setIsLogin(Context context, boolean bFlag) {
    	SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putBoolean("user_is_login", bFlag);
		editor.commit();
    }


    /**
     * The count and the content are kept per user by appending userId to the key, so userId 42
     * uses pingtai_msg_count42. The count defaults to 0 and the content to an empty string.
     */
    public static int getPinTaiMsgCount(Context context,long userId){
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getInt("pingtai_msg_count"+userId, 0);
	}
	public static void setPinTaiMsgCount(Context context,long userId,int count){
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("pingtai_msg_count"+userId, count);
		editor.commit();
	}
	public static String getPinTaiMsgContent(Context context,long userId){
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("pingtai_msg_content"+userId, "");
	}
	public static void setPinTaiMsgContent(Context context,long userId,String content){
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("pingtai_msg_content"+userId, content);
		editor.commit();
	}

	/**
	 * Creates the cache directory and then the temp directory when they are missing. mkdir creates
	 * only the last element of a path, so each parent must already exist. getGonggaoFilePath
	 * builds its file names inside DIR_TEMP.
	 */
	public static void initStorage() {
		File file = new File(GlobalConst.CACHE_DIR);
		if (!file.exists()) {
			file.mkdir();
		}

		file = new File(GlobalConst.DIR_TEMP);
		if (!file.exists()) {
			file.mkdir();
		}
	}

	/**
	 * Builds the URL of the user's photo.png from the resources base URL and the user index. With
	 * bRefresh, a ts query parameter taken from MyUtil.getTodayTimestamp is appended, so the URL
	 * differs whenever that timestamp differs.
	 */
	public static String getUserImg(long lUserIdx, boolean bRefresh) {
		String s = "";
		if (!bRefresh) {
			s = String.format("%suploads/user/%s/photo.png", "http://app.example:80/chat/resources/", "" + lUserIdx);
		} else {
			long timestamp = MyUtil.getTodayTimestamp();
			s = String.format("%suploads/user/%s/photo.png?ts=%s", "http://app.example:80/chat/resources/", "" + lUserIdx,
					"" + timestamp);
		}
		return s;
	}
	/**
	 * Same pattern as getUserImg, but under uploads/manager with portrait.jpg as the file name.
	 */
	public static String getAdminImg(long lAdminIdx, boolean bRefresh) {
		String s = "";
		if (!bRefresh) {
			s = String.format("%suploads/manager/%s/portrait.jpg", "http://app.example:80/chat/resources/", "" + lAdminIdx);
		} else {
			long timestamp = MyUtil.getTodayTimestamp();
			s = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "http://app.example:80/chat/resources/", "" + lAdminIdx,
					"" + timestamp);
		}
		return s;
	}

	/**
	 * Same pattern as getUserImg for photo_raw.png.
	 */
	public static String getUserImgRaw(long lUserIdx, boolean bRefresh) {
		String s = "";
		if (!bRefresh) {
			s = String.format("%suploads/user/%s/photo_raw.png", "http://app.example:80/chat/resources/", "" + lUserIdx);
		} else {
			long timestamp = MyUtil.getTodayTimestamp();
			s = String.format("%suploads/user/%s/photo_raw.png?ts=%s", "http://app.example:80/chat/resources/", "" + lUserIdx,
					"" + timestamp);
		}
		return s;
	}

	public static String getUserBannerURL(long lUserIdx, String strFilename) {
		return (strFilename.indexOf("http://")<0 && strFilename.indexOf("https://")<0)?String.format("%suploads/user/%s/portrait/%s", "http://app.example:80/chat/resources/", "" + lUserIdx, strFilename):strFilename;
	}

	/**
	 * Resolves the banner URL first and then wraps it in a 750 by 410 crop request through
	 * getImgCrop; both sizes are non-zero, so the crop URL is always produced.
	 */
	public static String getUserBannerCrop(long lUserIdx, String strFilename) {
		String strImgUrl = getUserBannerURL(lUserIdx, strFilename);
		strImgUrl = getImgCrop(strImgUrl,750,410);
		return strImgUrl;
	}

	/**
	 * Same pattern as getUserImg for photo_action.png.
	 */
	public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
		String s = "";
		if (!bRefresh) {
			s = String.format("%suploads/user/%s/photo_action.png", "http://app.example:80/chat/resources/", "" + lUserIdx);
		} else {
			long timestamp = MyUtil.getTodayTimestamp();
			s = String.format("%suploads/user/%s/photo_action.png?ts=%s", "http://app.example:80/chat/resources/",
					"" + lUserIdx, "" + timestamp);
		}
		return s;
	}

	/**
	 * nType picks the folder and lGroupIdx the file name, so type 2 and group 5 give the base
	 * followed by uploads/group2/group5.png, with the optional ts parameter handled as in
	 * getUserImg.
	 */
	public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
		String s = "";
		if (!bRefresh) {
			s = String.format("%suploads/group%d/group%s.png", "http://app.example:80/chat/resources/", nType, "" + lGroupIdx);
		} else {
			long timestamp = MyUtil.getTodayTimestamp();
			s = String.format("%suploads/group%d/group%s.png?ts=%s", "http://app.example:80/chat/resources/", nType,
					"" + lGroupIdx, "" + timestamp);
		}
		return s;
	}

	/**
	 * Builds a checkQRCodeUrl request that carries ConfigInfo.platformId, the kind code and the
	 * index; myQRActivity passes kind 0 with the user's index.
	 */
	public static String getQrcodeUrl(int nKind, long lIdx) {
		return String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", "http://app.example:80/chat/clientAPI/", ConfigInfo.platformId, nKind, "" + lIdx);
	}

	static public void setPingtaiAdminIdx(Context context, long lIdx) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putLong("pingtai_admin_idx", lIdx);
		editor.commit();
	}

	/**
	 * Returns 0 when no admin index has been stored.
	 */
	public static long getPingtaiAdminIdx(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getLong("pingtai_admin_idx", 0);
	}

	static public void setPingtaiOldAdminIdx(Context context, long lIdxOld) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putLong("pingtai_old_admin_idx", lIdxOld);
		editor.commit();
	}

	/**
	 * Also defaults to 0. The current and old indices are stored under separate keys, and neither
	 * setter touches the other key.
	 */
	public static long getPingtaiOldAdminIdx(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getLong("pingtai_old_admin_idx", 0);
	}

	/**
	 * A null strInfo is ignored and the previous value stays; getTabInfoJObj returns {} until a
	 * value is stored.
	 */
	static public void setTabInfoJObj(Context context, String strInfo) {
		if (strInfo == null )
			return;
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("tab_info_jsonobj_info", strInfo);
		editor.commit();
	}

	public static String getTabInfoJObj(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("tab_info_jsonobj_info", "{}");
	}

	/**
	 * Stored as raw text; getGonggaoImgUrl later parses it as a JSON object and reads filePath
	 * from it.
	 */
	static public void setGonggaoInfoJArr(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("gonggao_info_json_info", strInfo);
		editor.commit();
	}


	/**
	 * Returns an empty string when the stored text is empty or the default {}; otherwise it parses
	 * the text and resolves filePath through getImgUrl. A parse error, or a missing filePath
	 * (getImgUrl then receives null and throws), is swallowed, and the result stays empty.
	 */
	public static String getGonggaoImgUrl(Context context) {
		String s = "";
			try {
					String strJsonInfo = getGonggaoInfoJArr(context);
					if (strJsonInfo.equals("") || strJsonInfo.equals("{}")) {
						s = "";
					} else {
						s = getImgUrl(JSONObject.parseObject(strJsonInfo).getString("filePath"));
					}
			} catch (Exception e) {
	
			}
		return s;
	}

	/**
	 * bLoading selects gonggao_loading.jpg, otherwise gonggao.jpg. DIR_TEMP is concatenated
	 * directly, so it must end with a separator for the file to land inside that directory.
	 */
	public static String getGonggaoFilePath(boolean bLoading) {
		if(bLoading) return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
		return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
	}

	public static String getGonggaoInfoJArr(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("gonggao_info_json_info", "{}");
	}

	
	static public void setBlockMenu(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("block_menu_info_json_info", strInfo);
		editor.commit();
	}

	/**
	 * Defaults to {}; isBlockUrl reads this value as a semicolon-separated list, not as JSON.
	 */
	public static String getBlockMenu(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("block_menu_info_json_info", "{}");
	}

	
	static public void setAppData(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("appdata_json_info", strInfo);
		editor.commit();
	}
	/**
	 * Unlike the other stored JSON values, this one defaults to an empty string.
	 */
	public static String getAppData(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("appdata_json_info", "");
	}

	/**
	 * Splits the block menu on semicolons, trims each entry and returns true if any non-empty
	 * entry is a substring of the stored home-page URL. For example, the entries "a; b" and a URL
	 * ending in /b/page match on b. An empty stored URL matches nothing, and any exception yields
	 * false.
	 */
	public static boolean isBlockUrl(Context context) {
			try {
					String strBlockMenu = UtilsMe.getBlockMenu(context);
				String[] lstBlockMenu = strBlockMenu.split(";");
				String strUrl = UtilsMe.getSouyePageUrl(context);
	
				for (int i = 0; i < lstBlockMenu.length; i++) {
					String strMenu = lstBlockMenu[i].trim();
					// Empty entries are skipped because every string contains the empty string, so
					// a trailing semicolon would otherwise block every URL.
					if (!strMenu.isEmpty() && strUrl.contains(strMenu)) {
						return true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		return false;
	}

	/**
	 * Each badge count has its own key and defaults to 0; the setters overwrite the stored count
	 * rather than add to it.
	 */
	static public void setXinpengyouBadge(Context context, int nCnt) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("xinpengyou_badge_cnt", nCnt);
		editor.commit();
	}

	static public int getXinpengyouBadge(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getInt("xinpengyou_badge_cnt", 0);
	}
	
	static public void setPengyouquanBadge(Context context, int nCnt) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("pengyouquan_badge_cnt", nCnt);
		editor.commit();
	}

	static public int getPengyouquanBadge(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getInt("pengyouquan_badge_cnt", 0);
	}


	static public void setFaxianBadge(Context context, int nCnt) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putInt("faxian_badge_cnt", nCnt);
		editor.commit();
	}

	static public int getFaxianBadge(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getInt("faxian_badge_cnt", 0);
	}

	public static void setLanguage(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("_app_language", strInfo);
		editor.commit();
	}
	/**
	 * Defaults to zh when no language has been stored.
	 */
	public static String getLanguage(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("_app_language", "zh");
	}

    public static void setScreenW(Context context, int nW) {
			SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = _pref.edit();
			editor.putInt("my_screen_w_", nW);
			editor.commit();
	}

	/**
	 * The screen width and height default to 0 until setScreenW and setScreenH have run.
	 */
	public static int getScreenW(Context context) {
			SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
			return _pref.getInt("my_screen_w_", 0);
	}

	public static void setScreenH(Context context, int nH) {
			SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = _pref.edit();
			editor.putInt("my_screen_h_", nH);
			editor.commit();
	}

	public static int getScreenH(Context context) {
			SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
			return _pref.getInt("my_screen_h_", 0);
	}


	/**
	 * Stores the home-page URL that isBlockUrl checks; the getter defaults to an empty string.
	 */
	public static void setSouyePageUrl(Context context, String strInfo) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = _pref.edit();
		editor.putString("souye_page_url", strInfo);
		editor.commit();
	}
	public static String getSouyePageUrl(Context context) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString("souye_page_url", "");
	}


}
