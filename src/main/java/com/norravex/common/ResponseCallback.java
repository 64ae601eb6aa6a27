/*
 * A `JsonCallback` that parses bodies as `HttpResponse` and reacts only to status code "501", by
 * showing the message and posting `LogoOutEvent` on the default EventBus. Network failures close
 * the progress dialog and run the same check on an empty response.
 */
package com.norravex.common;

import com.norravex.event.LogoOutEvent;
import com.norravex.http.HttpResponse;
import com.norravex.http.callback.JsonCallback;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.uitls.ProgressDialogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;

public class ResponseCallback extends JsonCallback<HttpResponse> {

  public ResponseCallback() {
    super(HttpResponse.class);
  }

  @Override public void onFailure(IOException e) {
    ProgressDialogUtil.closeProgressDialog();
    onResponse(new HttpResponse());
  }

  @Override public void onResponse(HttpResponse httpResponse) {
    // The constant goes first, so a null status code simply fails the check instead of throwing.
    if ("501".equals(httpResponse.getStatusCode())) {
      ToastUtil.showMessage(httpResponse.message);
      EventBus.getDefault().post(new LogoOutEvent());
    }
  }

}
