package com.ixrarel.doctor.business.diss.view

/**
 * Route paths of the service screens that OrderSDMContentView opens through ARouter. No screen of
 * this app registers them, so ARouter reports the route as lost.
 */
object RouterHelper {
    const val app_PreDetailActivity = "/app/PreDetailActivity"
    const val app_ServiceItemOneActivity = "/app/ServiceItemOneActivity"
    const val app_ServiceOpenActivity = "/app/ServiceOpenActivity"
}
