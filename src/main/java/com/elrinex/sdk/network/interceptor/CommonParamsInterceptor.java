/*
 * Adds shared parameters to every outgoing OkHttp request: an access_token query parameter from
 * OauthManager and, for URL-encoded form POSTs, an appid form field from the DfthNetwork client
 * id. Requests whose URL contains the auth URL or the access-token URL pass through unchanged.
 * intercept chooses the case and rebuilds the request, and insertBody rebuilds a form body.
 */
package com.elrinex.sdk.network.interceptor;

import com.elrinex.sdk.network.DfthNetwork;
import com.elrinex.sdk.network.OauthManager;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CommonParamsInterceptor extends BasicInterceptor
{

	public CommonParamsInterceptor(DfthNetwork dfthNetwork)
	{
		super(dfthNetwork, "公共参数拦截器");
	}

	/**
	 * Copies each pair with addEncoded so names and values that are already percent-encoded are
	 * not encoded a second time, then appends appid last. A null body or one that is not a
	 * FormBody comes back unchanged.
	 */
	private RequestBody insertBody(final RequestBody request)
	{
		RequestBody newRequestBody = request;
		if (request != null && request instanceof FormBody)
		{
			FormBody.Builder newFormBody = new FormBody.Builder();
			FormBody oldFormBody = (FormBody) request;

			int size = oldFormBody.size();
			for (int i = 0; i < size; ++i)
			{
				newFormBody.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
			}

			newFormBody.addEncoded("appid", mDfthNetwork.getClientId());
			newRequestBody = newFormBody.build();
		}
		return newRequestBody;
	}

	@Override
	public Response intercept(Interceptor.Chain chain)
		throws IOException
	{
		Request oldRequest = chain.request();
		String url = oldRequest.url().url().toString();
		//以下接口不需要带access-token
		if (url.contains(mDfthNetwork.getAuthUrl()))
		{
			return chain.proceed(oldRequest);
		}
		else if (url.contains(mDfthNetwork.getAccessTokenUrl()))
		{
			return chain.proceed(oldRequest);
		}

		HttpUrl.Builder urlBuilder = oldRequest
			.url()
			.newBuilder();
		urlBuilder.addQueryParameter("access_token", OauthManager
			.getOauthInfo()
			.getAccessToken());

		RequestBody oldRequestBody = oldRequest.body();
		// Only POST bodies with subtype x-www-form-urlencoded get appid. JSON, multipart and
		// bodyless requests keep their body but still gain access_token in the URL.
		RequestBody newRequestBody = oldRequest.method().equalsIgnoreCase("post") && oldRequestBody != null
			&& oldRequestBody.contentType() != null && oldRequestBody
			.contentType()
			.subtype()
			.equalsIgnoreCase("x-www-form-urlencoded") ? insertBody(oldRequestBody) : oldRequestBody;

		Request newRequest = oldRequest
			.newBuilder()
			.url(urlBuilder.build())
			.method(oldRequest.method(), newRequestBody)
			.build();
		return chain.proceed(newRequest);
	}
}
