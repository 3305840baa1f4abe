package mallserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the mall server, which can't be had here: a local HTTP server on a free port that
 * the app reaches through the JVM's proxy setting, so the app's own server names stay. It answers
 * clientAPI/getAboutUs from the data folder's aboutus.json, clientAPI/checkQRCodeUrl with a
 * QR-code PNG made from the call's values, and resources/PATH from the data folder's resources/
 * files (404 when absent).
 */
public class MallServer {
	private final HttpServer server;
	private final File dataDir;

	public MallServer(File dataDir) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Points the JVM's HTTP proxy at this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		JSONObject query = new JSONObject();
		String rawQuery = exchange.getRequestURI().getQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] nameValue = pair.split("=", 2);
			query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
		}
		int code = 200;
		byte[] body;
		if (path.endsWith("/clientAPI/getAboutUs")) {
			String data = new String(Files.readAllBytes(new File(dataDir, "aboutus.json").toPath()), StandardCharsets.UTF_8);
			JSONArray list = JSONObject.parseObject(data).getJSONArray(query.getString("platformId"));
			JSONObject answer = new JSONObject();
			if (list != null) {
				answer.put("result", "1");
				answer.put("aboutUsList", list);
			} else {
				answer.put("result", "-1");
				answer.put("msg", "平台不存在");
			}
			body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("/clientAPI/checkQRCodeUrl")) {
			String text = "platformId=" + query.getString("platformId") + "&kind=" + query.getString("kind")
					+ "&idx=" + query.getString("idx");
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			try {
				MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300), "png", png);
			} catch (WriterException e) {
				throw new IOException(e);
			}
			body = png.toByteArray();
		} else {
			int at = path.indexOf("/resources/");
			File file = at < 0 ? null : new File(dataDir, path.substring(at + 1));
			if (file != null && file.isFile()) {
				body = Files.readAllBytes(file.toPath());
			} else {
				code = 404;
				body = "not found".getBytes(StandardCharsets.UTF_8);
			}
		}
		System.out.println("mall server: " + code + " " + exchange.getRequestURI());
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
