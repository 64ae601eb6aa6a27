/*
 * Loads one advertising space from the server and shows its images in a Banner. setBannerData maps
 * a space name to a numeric space id and calls setBanner, which posts the request through
 * HttpConnection. setBanner hides the banner on failure, on an empty object, on a code other than
 * "200", or when there are no items. When items are present, it fills the shared mBannerList with
 * their image URLs, starts the banner and installs a click handler that opens H5BannerActivity
 * with the tapped item's link.
 */
package com.ixrarel.doctor.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.norravex.http.BaseHttpBean;
import com.norravex.http.HttpConnection;
import com.ixrarel.doctor.bean.AdvertisingSpaceBean;
import com.ixrarel.doctor.business.H5BannerActivity;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.lx.view.EmptyUtils;
import com.ixrarel.doctor.utils.lx.view.IntentUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that loads one ad space into a Banner. Its lists are shared by every
 * caller, so each response replaces their data; click handlers keep their own copy.
 */
public class BannerSetUtils {
    /**
     * Image URLs handed to Banner.setImages; cleared and refilled on each successful response.
     */
    public List<String> mBannerList = new ArrayList<>();
    List<AdvertisingSpaceBean.ObjectBean> objectBeanList = new ArrayList<>();
    private static BannerSetUtils bannerSetUtils;

    /**
     * Created on the first call and returned on every later call; there is no locking around
     * creation.
     */
    public static BannerSetUtils getInstance() {
        if (bannerSetUtils == null) {
            bannerSetUtils = new BannerSetUtils();
        }
        return bannerSetUtils;
    }


    @SuppressLint("WrongConstant")
    public void setBanner(Context context, Banner banner, int userID, int spaceId, String token) {
        // The Context is cast to Activity for HttpConnection.Post, so callers must pass an
        // Activity.
        HttpConnection.getInstance().Post((Activity) context, NetAdapter.DATA.getADVERTISINGSPACE(userID, spaceId, token), new HttpConnection.NetWorkCall() {
            @Override
            public void Faill(String code, String msg) {
                // A failed request leaves no empty banner on screen; the code and message are only
                // logged.
                banner.setVisibility(View.GONE);
                Log.e("广告页错误A", code + msg);
            }

            @Override
            public void OnResponse(BaseHttpBean bean, String Msg) {
                // The response bean is serialized back to JSON. An empty "object" (matched as this
                // exact text, with no spaces) means there is nothing to show, and otherwise the
                // same JSON is parsed as AdvertisingSpaceBean.
                if (!new Gson().toJson(bean).contains("\"object\":{}")) {
                    AdvertisingSpaceBean fuwuyueBean = new Gson().fromJson(new Gson().toJson(bean), AdvertisingSpaceBean.class);
                    // Only the code "200" leads to display; any other code hides the banner.
                    if (fuwuyueBean.getCode().equals("200")) {
                        objectBeanList.clear();
                        // The field is replaced rather than filled. Click handlers read a copy
                        // taken here, so each banner keeps the items of its own response.
                        objectBeanList = fuwuyueBean.getObject();
                        // Each handler reads this snapshot, so a later response that replaces
                        // objectBeanList cannot change which links an existing banner opens.
                        final List<AdvertisingSpaceBean.ObjectBean> spaceList = new ArrayList<>(objectBeanList);
                        mBannerList.clear();
                        // A "200" response with an empty list still hides the banner.
                        if (objectBeanList.size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            for (int i = 0; i < objectBeanList.size(); i++) {
                                mBannerList.add(objectBeanList.get(i).getUrl());
                            }
                            // Images and loader are set before start, because start renders
                            // whatever was configured.
                            banner.setImages(mBannerList).setImageLoader(new GlideImageLoader()).start();
                            // With two or more items, taps go through OnBannerListener by page
                            // position. With exactly one item, a plain click listener on the whole
                            // view always uses index 0.
                            if (objectBeanList.size() > 1) {
                                Log.e("设置监听", "设置监听");
                                banner.setOnBannerListener(new OnBannerListener() {
                                    @SuppressLint("WrongConstant")
                                    @Override
                                    public void OnBannerClick(int position) {
                                        Log.e("点击11", spaceList.get(position).getLink());
                                        // An item with an empty link ignores the tap.
                                        if (!EmptyUtils.isEmpty(spaceList.get(position).getLink())) {
                                            if (spaceList.get(position).getLink().contains("http")) {
                                                IntentUtils.startSingleActivity(context, H5BannerActivity.class, "url", spaceList.get(position).getLink());
                                            } else {
                                                IntentUtils.startSingleActivity(context, H5BannerActivity.class, "url", "https://" + spaceList.get(position).getLink());
                                            }
                                        }
                                    }
                                });
                            } else {
                                Log.e("设置监听22", "设置监听22");
                                banner.setOnClickListener(new View.OnClickListener() {
                                    @SuppressLint("WrongConstant")
                                    @Override
                                    public void onClick(View v) {
                                        Log.e("点击22", spaceList.get(0).getLink());
                                        if (!EmptyUtils.isEmpty(spaceList.get(0).getLink())) {
                                            if (spaceList.get(0).getLink().contains("http")) {
                                                IntentUtils.startSingleActivity(context, H5BannerActivity.class, "url", spaceList.get(0).getLink());
                                            } else {
                                                IntentUtils.startSingleActivity(context, H5BannerActivity.class, "url", "https://" + spaceList.get(0).getLink());
                                            }
                                        }
                                    }
                                });

                            }
                        } else {
                            banner.setVisibility(View.GONE);
                        }

                    } else {
                        banner.setVisibility(View.GONE);
                    }
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void setBannerData(Context mContext, Banner banner, int userID, String token, String SpaceName) {
        // Each known name maps to a fixed space id; for example "肿瘤" requests space 30. Null,
        // empty or unknown names hide the banner without a request.
        if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("心脑血管")) {
            setBanner(mContext, banner, userID, 27, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("糖尿病")) {
            setBanner(mContext, banner, userID, 28, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("糖尿病")) {
            setBanner(mContext, banner, userID, 28, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("四高病症")) {
            setBanner(mContext, banner, userID, 29, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("肿瘤")) {
            setBanner(mContext, banner, userID, 30, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("健康风险筛查与监测")) {
            setBanner(mContext, banner, userID, 15, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("远程监测")) {
            setBanner(mContext, banner, userID, 18, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("私人医生服务包")) {
            setBanner(mContext, banner, userID, 26, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("家庭医生服务包")) {
            setBanner(mContext, banner, userID, 25, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("健康快乐百分包")) {
            setBanner(mContext, banner, userID, 19, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("个人主动健康")) {
            setBanner(mContext, banner, userID, 20, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("家庭主动健康")) {
            setBanner(mContext, banner, userID, 21, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("门诊快诊")) {
            setBanner(mContext, banner, userID, 22, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("合作邀请底部广告位")) {
            setBanner(mContext, banner, userID, 23, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("首页轮播")) {
            setBanner(mContext, banner, userID, 4, token);
        } else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("患者管理推荐服务首页广告")) {
            setBanner(mContext, banner, userID, 32, token);
        }else if (!EmptyUtils.isEmpty(SpaceName) && SpaceName.equals("远程心电广告位")) {
            setBanner(mContext, banner, userID, 24, token);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

}
