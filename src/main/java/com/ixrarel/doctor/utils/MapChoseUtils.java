/*
 * Offers a bottom popup with three map-app choices and opens the chosen app at a given latitude,
 * longitude and address. showMap fills a shared label list, inflates the popup through
 * PopWindowUtils and binds it to a PopChoiceAdapter. The item listener then checks installation
 * with PackageUtils.isAvilible and either starts the app through its URI scheme or shows an
 * install toast. Every item tap and the cancel text dismiss the popup.
 */
package com.ixrarel.doctor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.utils.lx.view.PopWindowUtils;
import com.ixrarel.doctor.utils.lx.view.ViewAttributeUtils;
import com.ixrarel.doctor.utils.lx.view.adapter.PopChoiceAdapter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapChoseUtils {
    private static MapChoseUtils mapChoseUtils;
    /**
     * Lazily creates one shared instance on the first call; later calls return the same object,
     * and with it the same listTerm list.
     */
    public static MapChoseUtils getInstance(){
        if (mapChoseUtils==null){
            mapChoseUtils=new MapChoseUtils();
        }
        return mapChoseUtils;
    }
    /**
     * Label list shared across calls; showMap clears and refills it each time, and the click
     * handler looks labels up in it by the tapped position.
     */
    List<String> listTerm=new ArrayList<>();
    public void showMap(Context context,double lat,double lon, String adress){
        listTerm.clear();
        listTerm.add("高德地图");
        listTerm.add("百度地图");
        listTerm.add("腾讯地图");
        // The context is cast to Activity, so passing any other Context type throws
        // ClassCastException.
        PopupWindow popupWindow= PopWindowUtils.showBottom((Activity) context,R.layout.pop_choice);
        ListView listView=popupWindow.getContentView().findViewById(R.id.listview);
        TextView tvCancel=popupWindow.getContentView().findViewById(R.id.tv_cancel);
        if (listTerm.size()>6){
            ViewAttributeUtils.setHeightLinearLayout(listView,R.dimen.size_dp300);
        }
        BaseAdapter adapter=new PopChoiceAdapter(context,listTerm);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is made by comparing label text, so each branch must match a string
                // added above exactly.
                if (listTerm.get(position).equals("高德地图")){
                    if (PackageUtils.isAvilible(context,"com.autonavi.minimap")){
                        Intent intent;
                        try {
                            // The address goes through Uri.encode while the coordinates are
                            // appended with Double's default formatting. If the string fails to
                            // parse, the exception is only printed and nothing starts, but the
                            // popup is still dismissed below.
                            intent=Intent.getIntent("androidamap://viewMap?sourceApplication=appname&poiname="+Uri.encode(adress)+"&lat="+lat+"&lon="+lon+"&dev=0");
                            context.startActivity(intent);

                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }else {
                        ToastUtil.showMessage("请安装地高德地图");
                    }
                }else if(listTerm.get(position).equals("百度地图")){
                    if (PackageUtils.isAvilible(context,"com.baidu.BaiduMap")){
                        Uri uri=Uri.parse("baidumap://map/direction?destination=latlng:"+lat+","+lon+"|name:"+Uri.encode(adress)+"&mode=driving");
                        Intent intent=new Intent("android.intent.action.VIEW",uri);
                        context.startActivity(intent);
                    }else {
                        ToastUtil.showMessage("请安装地百度地图");
                    }
                }else if(listTerm.get(position).equals("腾讯地图")){
                    if (PackageUtils.isAvilible(context,"com.tencent.map")){
                        Intent intent=new Intent("android.intent.action.VIEW");
                        // The route starts at a fixed placeholder origin with coordinates 0,0 and
                        // ends at the encoded address positioned at lat,lon.
                        intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from="+"我的位置"+"&fromcoord=0,0&to="+Uri.encode(adress)+"&tocoord="+lat+","+lon+"&policy=1&referer=myapp"));
                        context.startActivity(intent);
                    }else {
                        ToastUtil.showMessage("请安装地腾讯地图");
                    }
                }
                // Runs after every branch, including the not-installed toasts.
                popupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

}
