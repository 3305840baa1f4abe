/*
 * Robolectric tests of UtilsMe's static helpers and of MyUtil.getTodayTimestamp. They pin label
 * fallbacks and the do-not-disturb user list. They check how image, crop and QR URLs are built on
 * the resources and clientAPI bases, and that stored session values read back with their defaults.
 * They also cover the start-up notice's URL and file names, and the menu block list.
 */
package com.elvorio.wsy;

import android.content.Context;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {
	/**
	 * The resource and crop prefixes that the expected URLs below are built from.
	 */
	private static final String RES = "http://app.example:80/chat/resources/";
	private static final String CROP = "http://app.example:80/chat/clientAPI/getCropImage";
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void profileLabelsFallBackAsWritten() {
		assertEquals("女", UtilsMe.getSex(context, 0));
		assertEquals("男", UtilsMe.getSex(context, 1));
		// A sex value other than 0 or 1 is expected to give empty text; marriage states other than
		// 1 and 2 give the same label as 0.
		assertEquals("", UtilsMe.getSex(context, 2));
		assertEquals("保密", UtilsMe.getMarryState(context, 0));
		assertEquals("单身", UtilsMe.getMarryState(context, 1));
		assertEquals("已婚", UtilsMe.getMarryState(context, 2));
		assertEquals("保密", UtilsMe.getMarryState(context, 3));
	}

	@Test
	public void doNotDisturbListAddsNoDuplicateAndRemoves() {
		UtilsMe.setMiantimoshiYonghu(context, 5, true);
		// The repeated add of 5 must leave one entry, since a single remove below has to clear 5
		// entirely.
		UtilsMe.setMiantimoshiYonghu(context, 5, true);
		UtilsMe.setMiantimoshiYonghu(context, 6, true);
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
		UtilsMe.setMiantimoshiYonghu(context, 5, false);
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 6));
		// 7 was never added, so it reads false.
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 7));
	}

	@Test
	public void imageUrlsAndCrops() {
		// Read first so the ts suffixes expected below equal the day's start, which stays the same
		// all day.
		long ts = MyUtil.getTodayTimestamp();
		assertEquals(RES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
		// Absolute URLs pass through unchanged; relative paths get the resources base.
		assertEquals("https://x.example/b.png", UtilsMe.getImgUrl("https://x.example/b.png"));
		// A width of 0 means no crop, so the path comes back as is.
		assertEquals("x.png", UtilsMe.getImgCrop("x.png", 0, 80));
		assertEquals(CROP + "?url=x.png&w=100&h=80", UtilsMe.getImgCrop("x.png", 100, 80));
		// IMG_150 is expected to give a 150x150 crop, while IMG_USER_BANNER gives the plain path.
		assertEquals(CROP + "?url=x.png&w=150&h=150", UtilsMe.getImgCrop("x.png", GlobalConst.IMG_150));
		assertEquals("x.png", UtilsMe.getImgCrop("x.png", GlobalConst.IMG_USER_BANNER));
		assertEquals(RES + "uploads/user/7/photo.png", UtilsMe.getUserImg(7, false));
		// With the flag true, ?ts= and today's start are appended, so the URL changes once a day.
		assertEquals(RES + "uploads/user/7/photo.png?ts=" + ts, UtilsMe.getUserImg(7, true));
		assertEquals(RES + "uploads/manager/3/portrait.jpg?ts=" + ts, UtilsMe.getAdminImg(3, true));
		assertEquals(RES + "uploads/user/7/photo_raw.png", UtilsMe.getUserImgRaw(7, false));
		assertEquals("http://x.example/b.png", UtilsMe.getUserBannerURL(7, "http://x.example/b.png"));
		// A relative banner name goes under the user's portrait folder and is cropped to 750x410;
		// a full URL, above, passes through unchanged.
		assertEquals(CROP + "?url=" + RES + "uploads/user/7/portrait/b.png&w=750&h=410", UtilsMe.getUserBannerCrop(7, "b.png"));
		assertEquals(RES + "uploads/user/7/photo_action.png?ts=" + ts, UtilsMe.getUserPengyouquanBannerUrl(7, true));
		// Group images sit under a folder named by the second argument: group 15 with 2 gives
		// group2/group15.png.
		assertEquals(RES + "uploads/group2/group15.png", UtilsMe.getGroupImg(15, 2, false));
		// The QR URL carries platformId 41 and the kind and index given.
		assertEquals("http://app.example:80/chat/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=9", UtilsMe.getQrcodeUrl(0, 9));
	}

	@Test
	public void refreshTimestampIsTodaysStart() {
		long ts = MyUtil.getTodayTimestamp();
		Calendar start = Calendar.getInstance();
		start.setTimeInMillis(ts);
		// The four fields cannot be negative, so a zero sum proves all of them are zero.
		assertEquals(0, start.get(Calendar.HOUR_OF_DAY) + start.get(Calendar.MINUTE) + start.get(Calendar.SECOND) + start.get(Calendar.MILLISECOND));
		// Matching today's day of year shows the timestamp is today's start, not another day's.
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
	}

	@Test
	public void sessionValuesRoundTripWithTheirDefaults() {
		// These defaults hold for fresh preferences, which Robolectric gives each test.
		assertFalse(UtilsMe.isLogin(context));
		assertEquals(0, UtilsMe.getPinTaiMsgCount(context, 12));
		assertEquals("", UtilsMe.getPinTaiMsgContent(context, 12));
		assertEquals("{}", UtilsMe.getTabInfoJObj(context));
		assertEquals("", UtilsMe.getAppData(context));
		assertEquals("zh", UtilsMe.getLanguage(context));
		assertEquals("", UtilsMe.getSouyePageUrl(context));

		UtilsMe.setIsLogin(context, true);
		UtilsMe.setPinTaiMsgCount(context, 12, 4);
		UtilsMe.setPinTaiMsgContent(context, 12, "hi");
		UtilsMe.setPingtaiAdminIdx(context, 21);
		UtilsMe.setPingtaiOldAdminIdx(context, 20);
		UtilsMe.setTabInfoJObj(context, "{\"a\":1}");
		// Setting null must not wipe the stored value: {"a":1} is still expected afterwards.
		UtilsMe.setTabInfoJObj(context, null);
		UtilsMe.setAppData(context, "{\"b\":2}");
		UtilsMe.setXinpengyouBadge(context, 1);
		UtilsMe.setPengyouquanBadge(context, 2);
		UtilsMe.setFaxianBadge(context, 3);
		UtilsMe.setLanguage(context, "en");
		UtilsMe.setScreenW(context, 1080);
		UtilsMe.setScreenH(context, 1920);
		UtilsMe.setSouyePageUrl(context, "https://o2o.mall.example/");

		assertTrue(UtilsMe.isLogin(context));
		assertEquals(4, UtilsMe.getPinTaiMsgCount(context, 12));
		// Counts are kept per platform index, so 13 still reads the default 0.
		assertEquals(0, UtilsMe.getPinTaiMsgCount(context, 13));
		assertEquals("hi", UtilsMe.getPinTaiMsgContent(context, 12));
		assertEquals(21, UtilsMe.getPingtaiAdminIdx(context));
		assertEquals(20, UtilsMe.getPingtaiOldAdminIdx(context));
		assertEquals("{\"a\":1}", UtilsMe.getTabInfoJObj(context));
		assertEquals("{\"b\":2}", UtilsMe.getAppData(context));
		assertEquals(1, UtilsMe.getXinpengyouBadge(context));
		assertEquals(2, UtilsMe.getPengyouquanBadge(context));
		assertEquals(3, UtilsMe.getFaxianBadge(context));
		assertEquals("en", UtilsMe.getLanguage(context));
		assertEquals(1080, UtilsMe.getScreenW(context));
		assertEquals(1920, UtilsMe.getScreenH(context));
		assertEquals("https://o2o.mall.example/", UtilsMe.getSouyePageUrl(context));
		// Reads the raw store: the count for platform 12 sits under key pingtai_msg_count12 in the
		// app's preference file.
		assertEquals(4, context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getInt("pingtai_msg_count12", 0));
	}

	@Test
	public void startUpNoticeUrlAndFiles() {
		assertEquals("", UtilsMe.getGonggaoImgUrl(context));
		// The stored notice is one JSON object, and its filePath is resolved against the resources
		// base.
		UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"uploads/notice.jpg\"}");
		assertEquals(RES + "uploads/notice.jpg", UtilsMe.getGonggaoImgUrl(context));
		// Empty text, an object without filePath and text that is not JSON must all give an empty
		// URL, not an error.
		for (String stored : new String[] {"", "{\"title\":\"t\"}", "not json"}) {
			UtilsMe.setGonggaoInfoJArr(context, stored);
			assertEquals("", UtilsMe.getGonggaoImgUrl(context));
		}
		assertEquals(GlobalConst.DIR_TEMP + "gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
		assertEquals(GlobalConst.DIR_TEMP + "gonggao.jpg", UtilsMe.getGonggaoFilePath(false));
		// initStorage is expected to create the DIR_TEMP directory.
		UtilsMe.initStorage();
		assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
	}

	@Test
	public void blockMenuIsKept() {
		assertEquals("{}", UtilsMe.getBlockMenu(context));
		UtilsMe.setBlockMenu(context, "pay;share");
		assertEquals("pay;share", UtilsMe.getBlockMenu(context));
		UtilsMe.setSouyePageUrl(context, "https://o2o.mall.example/home");
		// The menu is a semicolon-separated list of words, and the home URL is blocked when it
		// contains one: share is found in /share/home but not in /home.
		assertFalse(UtilsMe.isBlockUrl(context));
		UtilsMe.setSouyePageUrl(context, "https://o2o.mall.example/share/home");
		assertTrue(UtilsMe.isBlockUrl(context));
		UtilsMe.setBlockMenu(context, "pay; ;");
		// The blank entries in "pay; ;" must match nothing, leaving only pay, which this URL
		// lacks.
		assertFalse(UtilsMe.isBlockUrl(context));
	}
}
