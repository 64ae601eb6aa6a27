/*
 * Shows a grid of uploaded images (type 0) and videos (type 1). When hasAction is set, a trailing
 * type -1 cell is added that forwards taps to OnUploadClickListener. In that mode a long press on
 * an item reveals its delete button, which removes the item from the list. A tap on an item opens
 * a PhotoShowDialog or an FVideoDialog, and getCurrentUrlStr joins the URLs of all items.
 */
package com.ixrarel.doctor.fui.fadater;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.fadater.adBean.ShowItemBean;
import com.ixrarel.doctor.fui.fdialog.PhotoShowDialog;
import com.ixrarel.doctor.fui.fwidget.FVideoDialog;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoAndImgItemAdapter extends FBaseRecycleAdapter<ShowItemBean> {

    public VideoAndImgItemAdapter(Context fContext, ArrayList<ShowItemBean> fDataList,boolean hasAction) {
        super(fContext, fDataList);
        if(fDataList == null){
            fDataList = new ArrayList<>();
        }
        needAction = hasAction;
        // The action cell is a bare bean with type -1 appended to the caller's list;
        // onBindViewHolder recognises it only in the last position.
        if(needAction){
            ShowItemBean showItemBean = new ShowItemBean();
            showItemBean.setType(-1);
            fDataList.add(showItemBean);
        }
        this.fDataList = fDataList;
        notifyDataSetChanged();
    }

    /**
     * The list passed in is used directly and has the action cell appended to it when needAction
     * is set, so that cell stays last after each reload.
     */
    public void addAll(ArrayList<ShowItemBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if(needAction){
            ShowItemBean showItemBean = new ShowItemBean();
            showItemBean.setType(-1);
            data.add(showItemBean);
        }
        this.fDataList = data;
        notifyDataSetChanged();
    }

    /**
     * Each item contributes its image URL, or its video URL if the image URL is empty, followed by
     * a comma. For example, an image "a" and a video "v" give "a,v,", with a trailing comma.
     */
    public String getCurrentUrlStr() {


        String lastStr = "";
        for (int i = 0; i < fDataList.size(); i++) {
            ShowItemBean showItemBean = fDataList.get(i);
            if (!TextUtil.isEmpty(showItemBean.getImgUrl())) {
                lastStr = lastStr + showItemBean.getImgUrl() + ",";
            } else if (!TextUtil.isEmpty(showItemBean.getVideoUrl())) {
                lastStr = lastStr + showItemBean.getVideoUrl() + ",";
            }

        }
        return lastStr;
    }
    @Override
    protected int getItemLayoutID(int viewType) {
        return R.layout.item_show_video_and_img;
    }

    @Override
    public int getItemCount() {
        return fDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_DATA;
    }

    private static int ITEM_TYPE_DATA = 1;

    private boolean needAction = false;

    @Override
    public void onBindViewHolder(CommonViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Holders are never reused, so the delete-button visibility and the listeners bound to one
        // item cannot carry over to another item.
        holder.setIsRecyclable(false);
        ShowItemBean showItemBean = fDataList.get(position);

        // The check on both position and type means a type -1 bean anywhere else falls into the
        // else branch and matches neither media branch.
        if (position == fDataList.size() - 1 && showItemBean.getType() == -1) {
            holder.setVisiable(R.id.iv_action, View.VISIBLE);
            holder.setVisiable(R.id.iv_img, View.GONE);
            holder.setVisiable(R.id.fl_video, View.GONE);
            holder.setOnclickListener(R.id.iv_action, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onUploadClickListener == null) return;
                    onUploadClickListener.onUploadClick();
                }
            });
        } else {
            if (showItemBean.getType() == 0) {
                holder.setVisiable(R.id.iv_action, View.GONE);
                holder.setVisiable(R.id.iv_img, View.VISIBLE);
                holder.setVisiable(R.id.fl_video, View.GONE);
                Log.e("架子图片",showItemBean.getImgUrl());
                // fContext must be an Activity, because it is cast here and again for the photo
                // and video dialogs.
                Glide.with((Activity)fContext).load(showItemBean.getImgUrl()).into((ImageView) holder.getView(R.id.iv_img));
            } else if (showItemBean.getType() == 1) {
                holder.setVisiable(R.id.iv_action, View.GONE);
                holder.setVisiable(R.id.iv_img, View.GONE);
                holder.setVisiable(R.id.fl_video, View.VISIBLE);
                holder.loadVideoImgWithGlid(R.id.iv_video,showItemBean.getVideoUrl());
            }

        }
        holder.setOnclickListener(R.id.grid_work_room_item_member_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.setVisiable(R.id.image_delete, View.GONE);
            }
        });
        // Long-press delete is wired only when needAction is set; without it the delete button is
        // never shown, so taps always open the viewer.
        if(needAction){
            holder.setOnLongClickListener(R.id.fl_video, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    holder.setVisiable(R.id.image_delete, View.VISIBLE);

                    return true;
                }
            });

            holder.setOnLongClickListener(R.id.iv_img, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    holder.setVisiable(R.id.image_delete, View.VISIBLE);
                    return true;
                }
            });
            holder.setOnclickListener(R.id.image_delete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Removal is by equals on the bean and is followed by a full refresh; because
                    // the action cell is never removed here, it stays last.
                    fDataList.remove(showItemBean);
                    notifyDataSetChanged();
                }
            });
        }

        holder.setOnclickListener(R.id.fl_video, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the delete button is showing, a tap only hides it; the next tap opens the
                // viewer.
                if (holder.getView(R.id.image_delete).getVisibility() == View.VISIBLE) {
                    holder.setVisiable(R.id.image_delete, View.GONE);
                } else {
                    playVideoShow(showItemBean);
                }
            }
        });
        holder.setOnclickListener(R.id.iv_img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getView(R.id.image_delete).getVisibility() == View.VISIBLE) {
                    holder.setVisiable(R.id.image_delete, View.GONE);
                } else {
                    List<String> picUrls = new ArrayList<>();
                    picUrls.add(showItemBean.getImgUrl());
                    new PhotoShowDialog((Activity) fContext, picUrls, 0).show();
                }
            }
        });
    }

    /**
     * Shows a toast and stops when the item has no video URL; otherwise it opens FVideoDialog with
     * an empty title and a no-op callback.
     */
    public void playVideoShow(ShowItemBean showItemBean){
        if(TextUtil.isEmpty(showItemBean.getVideoUrl())){
            ToastUtil.showMessage("无法找到视频链接!");
            return;
        }
        FVideoDialog fVideoDialog = new FVideoDialog((Activity) fContext,
                showItemBean.getVideoUrl(),
                "",
                0,
                false,
                (type, flag) -> {
                });
        fVideoDialog.show();
    }

    public interface OnUploadClickListener {
        void onUploadClick();
    }

    public OnUploadClickListener getOnUploadClickListener() {
        return onUploadClickListener;
    }

    public void setOnUploadClickListener(OnUploadClickListener onUploadClickListener) {
        this.onUploadClickListener = onUploadClickListener;
    }

    OnUploadClickListener onUploadClickListener;

    public boolean isNeedAction() {
        return needAction;
    }

    /**
     * Only changes the flag; the action cell is added or left out only when the constructor or
     * addAll next builds the list.
     */
    public void setNeedAction(boolean needAction) {
        this.needAction = needAction;
    }
}
