/*
 * Retrofit service interfaces; getAboutUs sends GET getAboutUs with a platformId query, relative
 * to the Retrofit base URL.
 */
package org.selrivo.net;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The calls to the mall server's client API (NetConfiguration.server_api_url).
 */
public class CallUtils {

	// 关于我们列表
	public interface getAboutUs {
		@GET("getAboutUs")
		Call<ResponseBody> getCall(@Query("platformId") String platformId);
	}
}
