/*
 * Backs a ListView-style widget with a private list of items and one layout resource per view
 * type, and leaves the binding of each row to subclasses through convert. For each row, getView
 * asks ViewHolder for a freshly inflated view from the layout that getItemViewType selects, then
 * calls convert with that holder and the item from getItem. ViewHolder tags its root view with
 * itself and caches child views by id, which lets notifyDataSetChanged(ListView, int) rebind one
 * visible row in place. Every mutator changes the list and then calls notifyDataSetChanged so the
 * widget redraws.
 */
package com.norravex.base.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 重构Adapter
 *
 */

public abstract class BbAdapter<DATA> extends BaseAdapter {

    /**
     * Used by every ViewHolder to inflate rows and to resolve strings.
     */
    protected Context mContext;

    /**
     * The adapter's own list: the constructors copy the caller's items into it, but getData hands
     * this same list out.
     */
    protected List<DATA> mDatas;

    /**
     * Indexed by view type, and getViewTypeCount returns its length, so at least one layout id
     * must be given, and every type a subclass returns must be below the length.
     */
    protected final int[] mItemLayoutId;

    /**
     * 加载不可缺省的ItemViewType和ViewLayoutId
     *
     * @param context
     * @param itemLayoutIds
     */
    public BbAdapter(Context context, int... itemLayoutIds) {
        mContext = context;

        mDatas = new ArrayList<DATA>();
        mItemLayoutId = itemLayoutIds;
    }

    /**
     * 加载不可缺省的默认值和ItemViewType和ViewLayoutId
     *
     * @param context
     * @param datas
     * @param itemLayoutIds
     */
    public BbAdapter(Context context, List<DATA> datas, int... itemLayoutIds) {
        mContext = context;

        mDatas = new ArrayList<DATA>();
        // A null list leaves the adapter empty instead of failing.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mItemLayoutId = itemLayoutIds;
    }

    /**
     * 加载不可缺省的默认值和ItemViewType和ViewLayoutId
     *
     * @param context
     * @param data
     * @param itemLayoutIds
     */
    public BbAdapter(Context context, DATA[] data, int... itemLayoutIds) {
        mContext = context;

        // The items are copied into the adapter's own list, which can grow and shrink.
        mDatas = new ArrayList<DATA>(Arrays.asList(data));
        mItemLayoutId = itemLayoutIds;
    }

    /**
     * 返回显示Item布局的ViewHolder
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    private ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        // getItemViewType is not overridden here, so unless a subclass overrides it, BaseAdapter
        // reports type 0 and the first layout id is used.
        return ViewHolder.get(mContext, convertView, parent, mItemLayoutId[getItemViewType(position)], position);
    }

    /**
     * 重构列表数据的视图数据
     * ViewHolder convertView上的holder  DATA  单行对象数据
     *
     * @param holder
     * @param item
     */
    public abstract void convert(ViewHolder holder, DATA item);

    /**
     * 添加一条数据
     * 默认添加在最后边
     *
     * @param item
     */
    public void addData(DATA item) {
        // -1 is the marker for appending at the end.
        addData(item, -1);
    }

    public void addData(DATA item, int location) {
        if (this.mDatas == null) {
            this.mDatas = new ArrayList<DATA>();
        }
        // Any other value is an insert index from 0 to size: with [a, b], addData(c, 1) gives [a,
        // c, b], while 3 makes ArrayList throw IndexOutOfBoundsException.
        if (location != -1) {
            this.mDatas.add(location, item);
        } else {
            this.mDatas.add(item);
        }
        notifyDataSetChanged();
    }

    public void addDataFirst(DATA item) {
        addData(item, 0);
    }

    /**
     * 添加一组数据
     * 默认添加在最后边
     *
     * @param items
     */

    public void addDataList(List<DATA> items) {
        addDataList(items, -1);
    }

    public void addDataList(List<DATA> items, int location) {
        if (this.mDatas == null) {
            this.mDatas = new ArrayList<DATA>();
        }
        // Same -1 rule as addData; otherwise the items go in starting at location and keep their
        // order.
        if (location != -1) {
            this.mDatas.addAll(location, items);
        } else {
            this.mDatas.addAll(items);
        }

        notifyDataSetChanged();
    }

    public void addDataListFirst(List<DATA> items) {
        addDataList(items, 0);
    }

    /**
     * 重置全部数据
     *
     * @param item
     */
    public void setData(DATA item) {
        if (mDatas == null) {
            mDatas = new ArrayList<DATA>();
        }
        // Replaces the whole list with at most one item; a null item leaves it empty, and the
        // widget is notified either way.
        mDatas.clear();
        if (item != null) {
            mDatas.add(item);
        }
        notifyDataSetChanged();
    }

    public void setData(DATA item, int location) {
        if (mDatas == null) {
            mDatas = new ArrayList<DATA>();
        }
        // Replaces the item at location in place; -1 does nothing and sends no notification, and
        // other out-of-range indexes make ArrayList.set throw.
        if (location != -1) {
            mDatas.set(location, item);
            notifyDataSetChanged();
        }
    }

    /**
     * 重置全部数据
     *
     * @param items
     */
    public void setData(List<DATA> items) {
        if (mDatas == null) {
            mDatas = new ArrayList<DATA>();
        }
        mDatas.clear();
        // A null list simply clears the adapter.
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取全部数据
     *
     * @return
     */
    public List<DATA> getData() {
        // Returns the live list, not a copy, so changes made through it reach the widget only
        // after the caller calls notifyDataSetChanged.
        return mDatas;
    }


    /**
     * -remove datas object
     */
    public void removeData(int location) {
        // Indexes at or past the end are ignored without a notification.
        if (location < mDatas.size()) {
            mDatas.remove(location);
            notifyDataSetChanged();
        }
    }

    /**
     * -remove datas object
     */
    public void removeData(DATA item) {
        // Removes the first element equal to item by equals; the widget is notified even when
        // nothing matched.
        mDatas.remove(item);
        notifyDataSetChanged();
    }

    /**
     * -remove  object
     */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }


    /**
     * 刷新ListView中指定位置的可见Item
     *
     * @param listView
     * @param position
     */
    public void notifyDataSetChanged(ListView listView, int position) {
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        // Only rows on screen have a child view, so positions outside the visible range are
        // skipped.
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            // Children are numbered from the first visible row: with first visible 10 and position
            // 12 this reads child 2.
            View view = listView.getChildAt(position - firstVisiblePosition);
            // The tag check skips row views that were not inflated through ViewHolder.
            if (view != null && view.getTag() instanceof ViewHolder) {
                ViewHolder holder = (ViewHolder) view.getTag();
                // The position is set before convert so a subclass reading holder.getPosition sees
                // the row being rebound.
                holder.setPosition(position);
                convert(holder, getItem(position));
            }
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public DATA getItem(int position) {
        // Positions at or past the end return null instead of throwing: with 3 items, position 3
        // gives 3 + 1 > 3 and null, and convert then receives null.
        if (position + 1 > mDatas.size())
            return null;
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id shifts when items are inserted or removed
        // above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder and view are built on every call, so the holder's view cache starts empty
        // each time.
        ViewHolder viewHolder = getViewHolder(position, convertView, parent);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    @Override
    public int getViewTypeCount() {
        return mItemLayoutId.length;
    }

    /**
     * Wraps one inflated row, holding its root view, its position and a cache of child views found
     * by id, with chained setters that do nothing when the id is not found.
     */
    public static class ViewHolder {
        private Context context;
        private final SparseArray<View> mViews;
        private int mPosition;
        private View mConvertView;

        public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
            this.context = context;
            this.mPosition = position;
            this.mViews = new SparseArray<View>();
            // attachToRoot is false, so the parent's layout params are applied but the list still
            // adds the row itself.
            mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);

            // The tag is how notifyDataSetChanged(ListView, int) finds this holder from a visible
            // row.
            mConvertView.setTag(this);
        }

        public static ViewHolder get(Context context, View convertView,
                                     ViewGroup parent, int layoutId, int position) {
            // convertView is not passed on, so each call inflates layoutId anew.
            ViewHolder holder = new ViewHolder(context, parent, layoutId,
                    position);
            return holder;
        }

        /**
         * 获取全局Context
         *
         * @return
         */
        public Context getContext() {
            return context;
        }

        /**
         * 获取缓存的View
         *
         * @return
         */
        public View getConvertView() {
            return mConvertView;
        }

        /**
         * 获取当前的position
         *
         * @return
         */
        public int getPosition() {
            return mPosition;
        }

        public String getString(int resId, Object... formatArgs) {
            return context.getString(resId, formatArgs);
        }

        /**
         * 通过ViewId获取控件
         *
         * @param viewId
         * @return
         */
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            // A missing id stores null, which reads back as a miss, so that id is searched again
            // on the next call.
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // Unchecked cast: asking for the wrong view class fails with ClassCastException where
            // the result is assigned, not here.
            return (T) view;
        }


        /**
         * 为ImageView设置图片
         *
         * @param viewId
         * @param bitmap
         * @return
         */
        public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
            ImageView view = getView(viewId);
            if (view != null) {
                view.setImageBitmap(bitmap);
            }
            return this;
        }

        public ViewHolder setImageByUrl(int viewId, String url) {
            ImageView view = getView(viewId);
            if (view != null) {
                // Glide is bound to the view's own Context, and the request loads into this
                // ImageView.
                Glide.with(view.getContext()).load(url).into(view);
            }
            return this;
        }

        public ViewHolder setImageResource(int viewId, int resId) {
            ImageView view = getView(viewId);
            if (view != null) {
                view.setImageResource(resId);
            }
            return this;
        }

        /**
         * 给View设置监听
         *
         * @param viewId
         * @param listener
         * @return
         */
        public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
            View view = getView(viewId);
            if (view != null) {
                view.setOnClickListener(listener);
            }

            return this;
        }

        public ViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
            View view = getView(viewId);
            if (view != null) {
                view.setOnLongClickListener(listener);
            }

            return this;
        }

        public void setPosition(int position) {
            this.mPosition = position;
        }

        /**
         * 为TextView设置字符串
         *
         * @param viewId
         * @param text
         * @return
         */
        public ViewHolder setText(int viewId, CharSequence text) {
            TextView view = getView(viewId);
            if (view != null) {
                view.setText(text);
            }
            return this;
        }

        public ViewHolder setTextColor(int viewId, int textColorId) {
            TextView view = getView(viewId);
            if (view != null) {
                // textColorId is a color resource id resolved through the Context's resources, not
                // an ARGB value.
                view.setTextColor(getContext().getResources().getColor(textColorId));
            }

            return this;
        }

        public ViewHolder setVisibility(int viewId, int visibility) {
            View view = getView(viewId);
            if (view != null) {
                view.setVisibility(visibility);
            }

            return this;
        }

        public ViewHolder setText(int viewId, int stringId) {
            TextView view = getView(viewId);
            if (view != null) {
                // stringId is a string resource id that the TextView resolves itself.
                view.setText(stringId);
            }
            return this;
        }

        public ViewHolder setText(int viewId, int stringId, Object... formatArgs) {
            TextView view = getView(viewId);
            if (view != null) {
                // Formats the string resource with formatArgs through Context.getString before
                // setting it.
                view.setText(context.getString(stringId, formatArgs));
            }
            return this;
        }


    }
}
