/*
 * Robolectric tests of myQRActivity against the mall server stub. Each test sets myglobal.user as
 * the sign-in would, then opens the screen. It polls until the named image views hold drawables,
 * then checks the name, both QR images and their square size. It also checks that a user without a
 * Weixin id gets the Weixin row hidden.
 */
package com.elvorio.wsy;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyQRActivityTest {
	private MallServer server;

	@Before
	public void startServer() throws Exception {
		server = new MallServer(new File("stubs/server/data"));
		server.useAsProxy();
	}

	@After
	public void stop() {
		server.stop();
		// ImageLoader is a singleton that outlives a test; destroying it makes MyBaseActivity
		// initialise it afresh for the next one.
		ImageLoader.getInstance().destroy();
	}

	/** Opens the screen and lets the main looper run until the images with the given ids are shown. */
	private myQRActivity open(UserItem user, int... loadedIds) throws InterruptedException {
		// Set before the screen is built, so its creation sees this user.
		myglobal.user = user;
		myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
		// Up to 200 rounds of 50 ms. loaded is recounted from zero each round, and the loop ends
		// once every requested view holds a drawable.
		for (int i = 0, loaded = 0; i < 200 && loaded < loadedIds.length; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			loaded = 0;
			for (int id : loadedIds)
				if (((ImageView) activity.findViewById(id)).getDrawable() != null)
					loaded++;
		}
		return activity;
	}

	@Test
	public void showsTheUserAndBothSquareQrCodes() throws Exception {
		// The QR URL points into the resources path, which the stub serves from its data folder.
		myQRActivity activity = open(new UserItem(7, "张三", "zhangsan_wx",
				"http://app.mallsite.example/YAChatManage/resources/uploads/user/7/weixin_qr.png"),
				R.id.iv_photo, R.id.ivQR1, R.id.ivQR2);
		assertEquals("我的二维码", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("张三", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
		assertNotNull(((ImageView) activity.findViewById(R.id.iv_photo)).getDrawable());
		ImageView weixinQR = activity.findViewById(R.id.ivQR1);
		// the Weixin QR placeholder is 200px square
		assertEquals(200, ((BitmapDrawable) weixinQR.getDrawable()).getBitmap().getWidth());
		assertNotNull(((ImageView) activity.findViewById(R.id.ivQR2)).getDrawable());
		// a 320px wide mdpi screen: (320 - 40) / 2
		for (int id : new int[] {R.id.ivQR1, R.id.ivQR2}) {
			assertEquals(140, activity.findViewById(id).getLayoutParams().width);
			assertEquals(140, activity.findViewById(id).getLayoutParams().height);
		}
		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hidesTheWeixinRowWithoutAWeixinId() throws Exception {
		// Only ivQR2 is awaited, because ivQR1 should stay empty when weixinQR is null.
		myQRActivity activity = open(new UserItem(8, "李四", null, null), R.id.ivQR2);
		assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
		assertNull(((ImageView) activity.findViewById(R.id.ivQR1)).getDrawable());
		assertNotNull(((ImageView) activity.findViewById(R.id.ivQR2)).getDrawable());
	}
}
