/*
 * Sends HTTP requests through one shared static AsyncHttpClient with a 10-second timeout. Each
 * call goes ahead only when ConnectionChangeReceiver.a is true, and shows a short toast instead
 * when it is false. get takes a complete URL, while post and postJson prefix the relative path
 * with BASE_URL and VER. postJson sends a raw UTF-8 JSON body.
 */
package com.norravex.http;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;

import youyoulive.sdk.http.ConnectionChangeReceiver;

public class NetRestClient {

	/**
	 * Shared by every caller, so header and timeout changes made on it apply to all later
	 * requests.
	 */
	public static AsyncHttpClient client = new AsyncHttpClient();
	public static String VER = "/v2/";
	public static String BASE_URL = "https://open.api-host.example/sdk";

	public static String param_fid = "family_id";
	public static String param_usertoken = "usertoken";

	public static String PER_PAGE = "perpage", PAGE = "page";
	public static int PAGESIZE = 10;

	static {
		client.setTimeout(10000);
		client.setSSLSocketFactory(SSLSocketFactory.getSocketFactory());
	}

	/**
	 * Relative paths meant for post or postJson, which join them as BASE_URL + VER + path.
	 */
	public static String interface_result_getlist = "result/list";
	public static String interface_result_detail = "result/details";

	// 用户绑定
	public static String interface_usersign_isbind = "usersign/isbind";
	public static String interface_usersign_binduser = "usersign/binduser";
	public static String interface_njuserdata_uploadimg = "njuserdata/uploadimg";

	// 提交参数
	public static String interface_url_check = "opensdk/addrecord";
	public static String interface_url_cloudcheck = "opensdk/yunaddrecord";

	public static void get(Context context, String url, RequestParams params,
			JsonHttpResponseHandler replyHandler) {
		// No base URL is added here, so url must already be absolute; when the check fails the
		// request is dropped, not queued.
		if (ConnectionChangeReceiver.a)
			client.get(url, params, replyHandler);
		else
			Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
	}

	private static String getAbsoluteUrl(String url) {
		// For example, result/list becomes BASE_URL followed by /v2/result/list.
		return BASE_URL + VER + url;
	}

	public static void post(Context context, String url, RequestParams params,
			AsyncHttpResponseHandler replyHandler) {
		if (ConnectionChangeReceiver.a) {
			client.post(getAbsoluteUrl(url), params, replyHandler);
			Log.e("TAG", url);
		} else
			Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
	}

	public static void postJson(Activity activity, String url, String json,
			AsyncHttpResponseHandler replyHandler) {
		if (ConnectionChangeReceiver.a) {
			client.setTimeout(10000);
			StringEntity stringEntity = null;
			try {
				stringEntity = new StringEntity(json, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// If encoding fails the entity stays null and nothing is sent, so replyHandler is
			// never called.
			if (stringEntity != null) {
				// Clears any Content-Type header left on the shared client so that the JSON
				// content type passed below is the one sent.
				client.removeHeader("Content-Type");
				client.post(activity, getAbsoluteUrl(url), stringEntity,
						"application/json;charset=UTF-8", replyHandler);
			}
		} else
			Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
	}

}
