/*
 * Base for list adapters: it holds a List of items, inflates the layout the subclass picks for
 * each view type, and binds rows through the generic CommonViewHolder. The holder caches child
 * views by id after the first findViewById and offers chained setters, so subclasses can write
 * setText(...).setVisiable(...) in onBindViewHolder. add, clear and addAll change fDataList in
 * place and redraw the whole list, so the list passed in must allow changes. fastClick is a shared
 * time gate that subclasses can query to drop repeated taps.
 */
package com.ixrarel.doctor.fui.fadater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class FBaseRecycleAdapter<T> extends RecyclerView.Adapter<FBaseRecycleAdapter<T>.CommonViewHolder> {
    /**
     * Used by setBgColor to resolve colors and as the Glide context for image loads.
     */
    protected Context fContext;
    protected LayoutInflater inflater;
    /**
     * The list the caller passed, not a copy; subclasses may replace it.
     */
    protected List<T> fDataList;

    /**
     * Both constructors do the same work; this one is chosen when the argument's static type is
     * ArrayList.
     */
    public FBaseRecycleAdapter(Context context, ArrayList<T> lists) {
        this.fContext = context;
        this.fDataList = lists;
        inflater = LayoutInflater.from(context);
    }

    public FBaseRecycleAdapter(Context context, List<T> fdataLists) {
        this.fContext = context;
        this.fDataList = fdataLists;
        inflater = LayoutInflater.from(context);
    }

    //获取布局id
    protected abstract int getItemLayoutID(int viewType);

    /**
     * Appends one item and redraws every row rather than only the new one.
     */
    public void add(T dataList) {
        fDataList.add(dataList);
        notifyDataSetChanged();
    }

    public void clear() {
        fDataList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> lists) {
        fDataList.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Time of the previous fastClick call in milliseconds; it starts at 0, so the first call is
     * never fast.
     */
    long lastClickTime;

    /**
     * 防止多次点击
     */
    public boolean fastClick() {
        // Reports whether this call comes within 1000 ms of the previous one and records this
        // call's time either way. Example: calls at 10000, 10400 and 11500 ms give false, true,
        // false, because each gap is measured from the call just before, fast or not.
        long time = System.currentTimeMillis();
        boolean isFast = time - lastClickTime < 1000;
        lastClickTime = time;
        return isFast;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return fDataList == null ? 0 : fDataList.size();
    }

    @Override
    public FBaseRecycleAdapter<T>.CommonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed only for layout parameters; RecyclerView attaches the view itself,
        // hence false.
        View view = inflater.inflate(getItemLayoutID(viewType), viewGroup, false);
        return new CommonViewHolder(view);
    }

    /**
     * 缓存 ViewHolder
     */
    public class CommonViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view as the inherited itemView; getView searches under it.
         */
        private View itemView;
        /**
         * Child views keyed by id. An id that is not found is stored as null, so it is searched
         * again on every call.
         */
        private SparseArray<View> mViews = null;

        public CommonViewHolder(View itemView) {
            super(itemView);
            mViews = new SparseArray<View>();
            this.itemView = itemView;
        }

        /**
         * The cast to the caller's expected type is unchecked, so a wrong type fails with
         * ClassCastException where the result is used.
         */
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }


        /**
         * addTextChangedListener adds a watcher rather than replacing one, so watchers pile up
         * when a reused holder is bound again.
         */
        public FBaseRecycleAdapter<T>.CommonViewHolder addTextChangeListener(int viewId, TextWatcher watcher) {
            View view = getView(viewId);
            if (view != null && view instanceof EditText) {
                ((EditText) view).addTextChangedListener(watcher);
            }
            return this;
        }

        //设置 view setText
        public FBaseRecycleAdapter<T>.CommonViewHolder setText(int viewId, String charSequence) {
            // Ids with no view, or with a view that shows no text, are ignored without error.
            View view = getView(viewId);
            if (view != null && view instanceof TextView) {
                ((TextView) view).setText(charSequence);
            } else if (view != null && view instanceof EditText) {
                ((EditText) view).setText(charSequence);
            }
            return this;
        }

        //设置 view setOnclickListener
        public FBaseRecycleAdapter<T>.CommonViewHolder setOnclickListener(int viewId, View.OnClickListener onClickListener) {
            // Passing null removes the click listener.
            View view = getView(viewId);
            if (view != null) view.setOnClickListener(onClickListener);
            return this;
        }

        //设置 view setOnLongClickListener
        public FBaseRecycleAdapter<T>.CommonViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener onLongClickListener) {
            View view = getView(viewId);
            if (view != null) view.setOnLongClickListener(onLongClickListener);
            return this;
        }

        //设置 view setVisibility
        public FBaseRecycleAdapter<T>.CommonViewHolder setVisiable(int viewId, int visiable) {
            View view = getView(viewId);
            if (view != null) view.setVisibility(visiable);
            return this;
        }

        public FBaseRecycleAdapter<T>.CommonViewHolder setBgColor(int viewId, int colorState) {
            View view = getView(viewId);
            // Takes a color resource id and resolves it through fContext; setTextColor takes a
            // color value that is already resolved.
            view.setBackgroundColor(fContext.getResources().getColor(colorState));

            return this;
        }

        public FBaseRecycleAdapter<T>.CommonViewHolder setBackGround(int viewId, int background) {
            if (getView(viewId) instanceof ImageView) {
                ((ImageView) getView(viewId)).setBackgroundResource(background);
            } else {
                // Both branches set the same background resource; the ImageView check changes only
                // the type of the cast.
                getView(viewId).setBackgroundResource(background);
            }
            return this;
        }

        public FBaseRecycleAdapter<T>.CommonViewHolder setBackGroudnDrawable(int viewId, Drawable drawable) {
            View view = getView(viewId);
            view.setBackgroundDrawable(drawable);
            return this;
        }

        public FBaseRecycleAdapter<T>.CommonViewHolder setImageResource(int viewId, int resourceId) {
            // Expects an ImageView; any other view type fails on the cast.
            ImageView view = (ImageView) getView(viewId);
            view.setImageResource(resourceId);
            return this;
        }

        public FBaseRecycleAdapter<T>.CommonViewHolder setTextColor(int viewId, int colorState) {
            TextView view = getView(viewId);
            // Takes a color int, not a resource id, unlike setBgColor.
            view.setTextColor(colorState);
            return this;
        }

        public FBaseRecycleAdapter<T>.CommonViewHolder setHintText(int viewId, String text) {
            View view = getView(viewId);
            // Ignores views that cannot show a hint, so the chain continues.
            if (view instanceof TextView) {
                ((TextView) view).setHint(text);
            } else if (view instanceof EditText) {
                ((EditText) view).setHint(text);
            }
            return this;
        }

        public FBaseRecycleAdapter<T>.CommonViewHolder setEnabled(int viewId, boolean state) {
            View view = getView(viewId);
            if (view != null)
                view.setEnabled(state);
            return this;
        }

        ///加载网络图片
        public FBaseRecycleAdapter<T>.CommonViewHolder loadImgWithGlid(int viewId, String imgUrl) {
            View view = getView(viewId);
            // Views that are not ImageViews are skipped, so one layout can reuse this helper.
            if (view instanceof ImageView)
                Glide.with(fContext)
                        .load(imgUrl)
                        .into((ImageView) view);
            return this;
        }

        ///加载网络视频封面
        public FBaseRecycleAdapter<T>.CommonViewHolder loadVideoImgWithGlid(int viewId, String imgUrl) {
            View view = getView(viewId);
            if (view instanceof ImageView)
                Glide.with(fContext)
                        .load(imgUrl)
                        .apply(new RequestOptions().frame(5000000).centerCrop())
                        .into((ImageView) view);
            return this;
        }

        //监听多选按钮状态
        public FBaseRecycleAdapter<T>.CommonViewHolder setOnTogBtnCheckListener(int viewId, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
            View view = getView(viewId);
            // Only ToggleButtons are wired; other compound buttons under this id are ignored.
            if (view != null && view instanceof ToggleButton) {
                ((ToggleButton) view).setOnCheckedChangeListener(onCheckedChangeListener);
            }
            return this;
        }


        //设置选中/非选
        public FBaseRecycleAdapter<T>.CommonViewHolder setCheckedTogbtn(int viewId, boolean isCheck) {
            View view = getView(viewId);
            // Setting the checked state also fires any listener already attached through
            // setOnTogBtnCheckListener.
            if (view != null && view instanceof ToggleButton) {
                ((ToggleButton) view).setChecked(isCheck);
            }
            return this;
        }

        //设置 view 全局布局监听
        public FBaseRecycleAdapter<T>.CommonViewHolder setGlobalLayoutListener(int viewId, ViewTreeObserver.OnGlobalLayoutListener listener) {
            View view = getView(viewId);
            // Listeners are added rather than replaced, so each bind of the same holder adds one
            // more unless the listener removes itself.
            if (view != null) view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            return this;
        }
    }
}
