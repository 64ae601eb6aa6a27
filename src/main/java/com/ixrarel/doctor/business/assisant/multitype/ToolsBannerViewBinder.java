/*
 * Binds the top card of the tools list: an image banner fed from the item's HomeBanner list, plus
 * a row of shortcut entries. Each bind reconfigures the banner's images, loader and click
 * handling, then restarts it. A banner tap resolves either to a web page through the
 * /common/home_link route or to an in-app route path. Shortcut clicks are wired once per holder.
 * Most open fixed or per-user addresses; the community entry first asks the server for the
 * doctor's community status and picks the screen from the reply.
 */
package com.ixrarel.doctor.business.assisant.multitype;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.norravex.common.ResponseCallback;
import com.norravex.entity.HomeBanner;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.ScreenUtils;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.widget.banner.Banner;
import com.norravex.widget.banner.loader.ImageLoader;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.CommunityStatuEntity;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ToolsBannerViewBinder extends ItemViewBinder<ToolsBannerViewBinder.ToolsBanner, ToolsBannerViewBinder.ViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ToolsBanner item) {
        // The banner is set up again on every bind because holders are reused; start() at the end
        // of the chain begins showing the newly set images.
        holder.banner.setImages(item.getBanners())
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The images handed to the banner are the HomeBanner objects themselves,
                        // so the loader casts path back and loads its imageUrl with Glide.
                        Glide.with(context).load(((HomeBanner) path).imageUrl).into(imageView);
                    }
                })
                .setOnBannerClickListener(position -> {
                    // position indexes this item's banner list. The "http" prefix also matches
                    // https addresses; such links open as a web page with the banner's title as
                    // the header.
                    if (item.getBanners().get(position).linkUrl.startsWith("http")) {
                        ARouter.getInstance().build("/common/home_link")
                                .withString("title", item.getBanners().get(position).title)
                                .withString("url", item.getBanners().get(position).linkUrl)
                                .navigation();
                    }else {
                        // non-web links are treated as in-app router paths
                        try {
                            // The link itself is used as the route path. Any exception from
                            // building or navigating is caught and only logged, so a path that
                            // fails leaves the user on the current screen.
                            ARouter.getInstance().build(item.getBanners().get(position).linkUrl)
                                    .navigation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_tools_banner, parent, false);
        return new ViewHolder(view);
    }

    public static class ToolsBanner {
        private List<HomeBanner> banners;

        public List<HomeBanner> getBanners() {
            // A null list is replaced by a stored empty one, so the banner always receives a
            // non-null image list.
            if (banners == null) {
                banners = new ArrayList<>();
            }

            return banners;
        }

        public void setBanners(List<HomeBanner> banners) {
            this.banners = banners;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Banner banner;

        ViewHolder(final View itemView) {
            super(itemView);
            // The banner is the only view the holder keeps; the shortcut entries need no per-bind
            // data.
            banner = itemView.findViewById(R.id.banner);

            itemView.findViewById(R.id.ll_use_med).setOnClickListener(this);
            itemView.findViewById(R.id.ll_test).setOnClickListener(this);
            itemView.findViewById(R.id.ll_tools).setOnClickListener(this);
            itemView.findViewById(R.id.ll_bigdata).setOnClickListener(this);
            itemView.findViewById(R.id.ll_bigdata_login).setOnClickListener(this);
            itemView.findViewById(R.id.rl_health_info).setOnClickListener(this);
            itemView.findViewById(R.id.ll_dtmps).setOnClickListener(this);
            itemView.findViewById(R.id.ll_aply_device).setOnClickListener(this);
            itemView.findViewById(R.id.ll_tianxia_doctor).setOnClickListener(this);

            // banner keeps a 749:220 aspect ratio at full screen width
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            // Multiplying before dividing keeps integer precision: a screen 1080 px wide gives
            // 1080 * 220 / 749 = 317 px.
            layoutParams.height  =  ScreenUtils.getScreenWidth(banner.getContext()) * 220 / 749;
            banner.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                // The web shortcuts all go through /common/home_link with "url" and "title"
                // strings; titles come from string resources resolved through the tapped view.
                case R.id.ll_use_med:
                    //用药助手
                    ARouter.getInstance().build("/common/home_link")
                            .withString("url", "http://kbs.kbshealth.com:8091/yl/html/searchDiseaseAndDrug.html")
                            .withString("title", v.getResources().getString(R.string.main_home_training_title))
                            .navigation();
                    break;
                case R.id.ll_test:
                    // 自测
                    ARouter.getInstance().build("/common/home_link")
                            .withString("url", "http://m.med66.com/")
                            .withString("title", v.getResources().getString(R.string.main_home_test_title))
                            .navigation();
                    break;
                case R.id.ll_tools:
                    // 医学工具
                    ARouter.getInstance().build("/common/home_link")
                            .withString("url", "http://service.medcalcs.medlive.cn/web/")
                            .withString("title", v.getResources().getString(R.string.main_home_tool_title))
                            .navigation();
                    break;

                // type 2 is this card's value for the list screen; the organisation card passes 1.
                case R.id.rl_health_info:
                    ARouter.getInstance().build("/common/home/health_info_list")
                            .withInt("type", 2)
                            .navigation();
                    break;
                case R.id.ll_bigdata:
                    // TextUtils.isEmpty covers both null and "", so a user without this address
                    // gets a toast and no route is opened.
                    if (TextUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getBigdataUrl())) {
                        ToastUtil.showMessage("平台建设中");
                        return;
                    }

                    ARouter.getInstance().build("/common/home_link")
                            .withString("url", DoctorInfoConfig.instance().getUserInfo().getBigdataUrl())
                            .withString("title", v.getResources().getString(R.string.main_home_bigdata_title))
                            .navigation();
                    break;
                case R.id.ll_bigdata_login:
                    // Same check as above, applied to the login address.
                    if (TextUtils.isEmpty(DoctorInfoConfig.instance().getUserInfo().getBigdataLoginUrl())) {
                        ToastUtil.showMessage("平台建设中");
                        return;
                    }

                    ARouter.getInstance().build("/common/home_link")
                            .withString("url", DoctorInfoConfig.instance().getUserInfo().getBigdataLoginUrl())
                            .withString("title", v.getResources().getString(R.string.main_home_bigdata_title_login))
                            .navigation();
                    break;
                case R.id.ll_dtmps:
                    // The hospital id is turned into a string for the request. The reply arrives
                    // later in the callback, so any screen change happens after this click
                    // returns.
                    Handler_Http.enqueue(NetAdapter.COMMUNITY.communityIn(DoctorInfoConfig.instance().getUserInfo().getHospitalDto().getId() + ""), new ResponseCallback() {
                        @Override
                        public void onFailure(IOException e) {
                            // On failure only the base handling runs and no screen is opened.
                            super.onFailure(e);
                        }

                        @Override
                        public void onResponse(HttpResponse response) {
                            super.onResponse(response);
                            if (response.isSuccess()) {
                                CommunityStatuEntity communityStatuEntity = response.getModel(CommunityStatuEntity.class);
                                // Status 1 opens the community main page. Otherwise is_submit
                                // picks the apply screen variant: 0 passes no type, 1 passes type
                                // 1 and any other value passes type 2, each with the parsed entity
                                // as "data".
                                if (communityStatuEntity.getStatus() == 1) {
                                    ARouter.getInstance().build("/doctor/community/main_page_activity").navigation();
                                } else {
                                    if (communityStatuEntity.getIs_submit() == 0) {
                                        ARouter.getInstance().build("/doctor/community/apply")
                                                .withParcelable("data", communityStatuEntity)
                                                .navigation();
                                    } else {
                                        if (communityStatuEntity.getIs_submit() == 1) {
                                            ARouter.getInstance().build("/doctor/community/apply")
                                                    .withParcelable("data", communityStatuEntity)
                                                    .withInt("type", 1)
                                                    .navigation();
                                        } else {
                                            ARouter.getInstance().build("/doctor/community/apply")
                                                    .withParcelable("data", communityStatuEntity)
                                                    .withInt("type", 2)
                                                    .navigation();
                                        }
                                    }
                                }

                            } else {
                                // An unsuccessful reply shows the server's info message instead of
                                // navigating.
                                ToastUtil.showMessage(response.getInfo());
                            }
                        }
                    });

                    break;
                case R.id.ll_aply_device:
                    // Opens the same device application page as the welfare card, read from the
                    // user's info at tap time.
                    ARouter.getInstance().build("/common/home_link")
                            .withString("url", DoctorInfoConfig.instance().getUserInfo().getDeviceApplyUrl())
                            .withString("title", "数字智能床旁录入设备")
                            .navigation();
                    break;
                case R.id.ll_tianxia_doctor:
                    ARouter.getInstance().build("/common/home_link")
                            .withString("title", "医生门户")
                            .withString("url", " http://www.portal.example/")
                            .navigation();
                    break;
            }
        }
    }

}
