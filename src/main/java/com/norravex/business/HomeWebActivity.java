package com.norravex.business;

/**
 * The web page screen its callers open with the "url" and "title" extras: the app's HomeWebActivity
 * under the name they use.
 */
public class HomeWebActivity extends com.ixrarel.doctor.business.HomeWebActivity {
}
