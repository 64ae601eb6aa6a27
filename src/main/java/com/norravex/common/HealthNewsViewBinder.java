/*
 * Renders HealthNews items in a MultiType list: onCreateViewHolder builds a row view in code, and
 * onBindViewHolder fills it from one item and sets its tap action. Each row is a horizontal
 * LinearLayout with a weighted text column holding the title and source line, plus a fixed-size
 * cover on the right. HealthNews can also be written to and read from a Parcel, and its Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.norravex.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One health-news row of the home list: cover, title, source and reads; a web link opens in the
 * app's web page.
 */
public class HealthNewsViewBinder extends ItemViewBinder<HealthNewsViewBinder.HealthNews, HealthNewsViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Builds the row in code from the parent's context, so no layout resource is inflated and
        // the inflater argument is not used.
        return new ViewHolder(parent.getContext());
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HealthNews item) {
        holder.title.setText(item.getTitle());
        // A null source name becomes an empty string. For example, source "Clinic" with 12 reads
        // shows "Clinic  12阅读", and a null source shows "  12阅读".
        holder.source.setText((item.getSourceName() == null ? "" : item.getSourceName()) + "  " + item.getReadTimes() + "阅读");
        // Glide binds this load to the cover's context and puts the result into the same ImageView
        // that the holder reuses.
        Glide.with(holder.cover.getContext()).load(item.getImageUrl()).into(holder.cover);
        // The listener is replaced on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            // startsWith("http") accepts both http and https links. A null, empty or non-web link
            // makes the tap do nothing.
            if (item.getLinkUrl() != null && item.getLinkUrl().startsWith("http")) {
                ARouter.getInstance().build("/common/home_link")
                        .withString("title", item.getTitle())
                        .withString("url", item.getLinkUrl())
                        .navigation();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView source;

        ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Converts 12 dp to pixels and truncates with the cast. At density 2.0 this gives 24
            // px of padding on each side.
            int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
            row.setPadding(pad, pad, pad, pad);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            title.setTextColor(Color.parseColor("#333333"));
            title.setMaxLines(2);
            source = new TextView(context);
            source.setTextColor(Color.GRAY);
            texts.addView(title);
            texts.addView(source);
            // Width 0 with weight 1 gives the text column all the width that the cover leaves
            // free.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover is sized from the same padding unit, 8 by 6 units. At density 2.0 that is
            // 192 by 144 px, which is 96 by 72 dp.
            row.addView(cover, new LinearLayout.LayoutParams(pad * 8, pad * 6));
        }
    }

    /** A health-news article as the server lists it. */
    public static class HealthNews implements Parcelable {
        public int id;
        public String title;
        public String imageUrl;
        public String linkUrl;
        public String sourceName;
        public int readTimes;
        public int contentType;
        public long createTime;

        public HealthNews() {
        }

        /**
         * Reads in the order writeToParcel writes: one int, four strings, two ints, then a long. A
         * change to either side must be made to both.
         */
        protected HealthNews(Parcel in) {
            id = in.readInt();
            title = in.readString();
            imageUrl = in.readString();
            linkUrl = in.readString();
            sourceName = in.readString();
            readTimes = in.readInt();
            contentType = in.readInt();
            createTime = in.readLong();
        }

        public static final Creator<HealthNews> CREATOR = new Creator<HealthNews>() {
            @Override
            public HealthNews createFromParcel(Parcel in) {
                return new HealthNews(in);
            }

            @Override
            public HealthNews[] newArray(int size) {
                return new HealthNews[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the contract that the Parcel constructor depends on.
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(imageUrl);
            dest.writeString(linkUrl);
            dest.writeString(sourceName);
            dest.writeInt(readTimes);
            dest.writeInt(contentType);
            dest.writeLong(createTime);
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getSourceName() {
            return sourceName;
        }

        public int getReadTimes() {
            return readTimes;
        }
    }
}
