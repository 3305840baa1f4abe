/*
 * Pins how NetConfiguration composes clientAPI and resource URLs. It checks absolute API URLs by
 * kind, and user and group portraits with an optional day timestamp. It also covers raw and
 * thumbnail variants, and the empty result for unusable paths.
 */
package org.selrivo.net;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.selrivo.MyUtil;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NetConfigurationTest {
	private static final String RES = "http://app.mallsite.example:80/YAChatManage/resources/";

	@Test
	public void apiAndPortraitUrls() {
		long ts = MyUtil.getTodayTimestamp();
		assertEquals("http://app.mallsite.example:80/YAChatManage/clientAPI/getAboutUs", NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
		// Only API kind 1 is expected to have a base; kind 2 gives empty text.
		assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUs"));
		assertEquals(RES + "uploads/user/7/photo.png?ts=" + ts, NetConfiguration.getPortraitURL(7, 0, true, 80, 80));
		// With the flag false the URL still ends in ?ts= with nothing after it, unlike
		// UtilsMe.getUserImg, which drops the suffix.
		assertEquals(RES + "uploads/user/7/photo.png?ts=", NetConfiguration.getPortraitURL(7, 0, false, 80, 80));
		// A group portrait's folder takes the last three digits of the group index: 12345 goes in
		// group345.
		assertEquals(RES + "uploads/group345/group12345.png?ts=" + ts, NetConfiguration.getPortraitURL(12345, 1, true, 80, 80));
		assertEquals(RES + "uploads/user/7/photo_raw.png?ts=" + ts, NetConfiguration.getLargePortraitURL(7, 0, true, 0, 0));
		assertEquals(RES + "uploads/group345/group12345.png?ts=", NetConfiguration.getLargePortraitURL(12345, 1, false, 0, 0));
	}

	@Test
	public void fileUrlsAndRawAndThumbnailPaths() {
		assertEquals(RES + "a/b.png", NetConfiguration.getImageURL("a/b.png"));
		assertEquals(RES + "a/b.mp4", NetConfiguration.getMediaURL("a/b.mp4"));
		// A width of 0 inserts _raw before the extension; a width of 100 keeps the plain path.
		assertEquals(RES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
		assertEquals(RES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 100, 0));
		// Only the last dot counts, so b.tar.gz becomes b.tar_raw.gz.
		assertEquals("a/b.tar_raw.gz", NetConfiguration.getRawImagePath("a/b.tar.gz"));
		// Null, blank, extension-only and extension-less paths all give empty text from the three
		// helpers.
		for (String bad : new String[] {null, " ", ".png", "noext"}) {
			assertEquals("", NetConfiguration.getRawImagePath(bad));
			assertEquals("", NetConfiguration.getVideoThumbnailURL(bad, 0, 0));
			assertEquals("", NetConfiguration.getLocalVideoThumbnail(bad));
		}
		// Thumbnails swap the file's extension for .jpg.
		assertEquals(RES + "v/clip.jpg", NetConfiguration.getVideoThumbnailURL("v/clip.mp4", 0, 0));
		assertEquals("v/clip.jpg", NetConfiguration.getLocalVideoThumbnail("v/clip.mp4"));
	}
}
