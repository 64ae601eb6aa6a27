/*
 * Provides the splash screen's banner. It requests the banner list for the DOCTOR_SPLASH position
 * and emits only its first entry.
 */
package com.ixrarel.doctor.business;

import com.norravex.business.splash.BaseSplashActivity;
import com.norravex.constant.BannerPositionType;
import com.norravex.entity.HomeBanner;
import com.ixrarel.doctor.business.api.ApiHelper;
import com.ixrarel.doctor.business.api.DoctorApiHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class DoctorSplashActivity extends BaseSplashActivity {
    @Override
    protected Observable<HomeBanner> getSplashUrl() {
        // For three banners [a, b, c], only a is emitted. A null or empty list maps to
        // Observable.empty(), which completes without emitting any banner.
        return ApiHelper.INSTANCE.getBannerPage(BannerPositionType.DOCTOR_SPLASH)
                .flatMap((Function<List<HomeBanner>, ObservableSource<HomeBanner>>) s -> (s == null || s.isEmpty()) ? Observable.empty() :
                        Observable.just(s.get(0)));
    }
}
