package com.norravex.business;

import com.ixrarel.doctor.fui.activity.TencentWebActivity;

/**
 * The web page screen its callers open with the "url" and "title" extras: the app's page screen
 * under the name they use.
 */
public class WebActivity extends TencentWebActivity {
}
