/*
 * Robolectric tests of AboutUsActivity against the local mall server stub, reached through the JVM
 * HTTP proxy. Each test starts a MallServer and stops it afterwards. The tests open the screen and
 * wait until the waiting view hides. They check the title, version and list rows, and the web
 * screen each row opens. They also check the toasts for an unreachable server, unparsable answers
 * and a refused platform. answerWith swaps in a second local server by repointing the proxy port,
 * so later calls get a fixed body.
 */
package com.elvorio.wsy;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
	private MallServer server;
	private HttpServer answering;

	@Before
	public void startServer() throws Exception {
		server = new MallServer(new File("stubs/server/data"));
		// The proxy properties must be set before the screen opens, so the app's calls to its own
		// host names reach the stub.
		server.useAsProxy();
	}

	@After
	public void stopServers() {
		server.stop();
		// answering exists only in tests that called answerWith.
		if (answering != null)
			answering.stop(0);
	}

	/** Opens the screen and lets the main looper run until the server's answer has been handled. */
	private AboutUsActivity open() throws InterruptedException {
		AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		View waiting = activity.findViewById(R.id.section_progress);
		// Polls up to 200 times at 50 ms, about 10 s. Each idle runs queued main-thread work, so
		// the answer's message gets handled.
		for (int i = 0; i < 200 && waiting.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	/** Has a local server answer every call with body, in place of the mall server. */
	private void answerWith(String body) throws Exception {
		// Port 0 lets the system pick a free loopback port.
		answering = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		answering.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The length is the UTF-8 byte count, not the character count, since bodies may hold
			// Chinese text.
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		answering.start();
		// Only the port changes; http.proxyHost stays localhost from useAsProxy, so every later
		// call reaches this server.
		System.setProperty("http.proxyPort", "" + answering.getAddress().getPort());
	}

	@Test
	public void listsTheServersItemsAndOpensEachLinkInItsWebScreen() throws Exception {
		AboutUsActivity activity = open();
		assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("2.13.2", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());
		ListView list = activity.findViewById(R.id.detail_us_lv);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("用户协议", ((TextView) row.findViewById(R.id.name_aboutusdetail_tv)).getText().toString());

		// Row 0 must open WebviewTabPageActivity and row 1 webviewActivity. Each started intent
		// then builds that screen, whose WebView must have loaded the expected URL.
		String[][] expected = {
				{WebviewTabPageActivity.class.getName(), "https://o2o.mall.example/weixinpl/mshop/about.php"},
				{webviewActivity.class.getName(), "https://help.mallsite.example/agreement.html"}};
		for (int i = 0; i < expected.length; i++) {
			// A null view is accepted; position i and id i reach the list's item listener.
			list.performItemClick(null, i, i);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(expected[i][0], intent.getComponent().getClassName());
			webviewActivity web = (webviewActivity) Robolectric.buildActivity(
					Class.forName(expected[i][0]).asSubclass(webviewActivity.class), intent).setup().get();
			assertEquals(expected[i][1], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
			web.findViewById(R.id.btnBack).performClick();
			assertTrue(web.isFinishing());
		}
		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void failedCallsToastWhatWentWrong() throws Exception {
		// With the mall server stopped, the proxy port refuses connections, which the screen must
		// report as a network failure.
		server.stop();
		open();
		assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());

		// A body that is not JSON must give the parse-failure toast.
		answerWith("<html>busy</html>");
		open();
		assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());

		// A result of 1 with no list is also expected to count as a parse failure.
		answerWith("{\"result\":\"1\"}");
		open();
		assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aResultOtherThanOneToastsTheServersMessage() throws Exception {
		// Any result other than 1 must show the server's msg text as the toast.
		answerWith("{\"result\":\"-1\",\"msg\":\"平台不存在\"}");
		open();
		assertEquals("平台不存在", ShadowToast.getTextOfLatestToast());
	}
}
