/*
 * Base for list screens that filter through a drop-down menu and can show a search box. initView
 * collects header titles and popup views from the subclass, creates a pull-to-refresh list already
 * showing its loading state, and passes all three to DropDownMenu. Typing in the search box shows
 * a clear icon; the search key calls onSearch, and emptying the box calls whenSearchTextEmpty,
 * which by default searches "". DropMenuAdapter lists IMenuText items, marks the picked one, and
 * on click sets the tab text, calls changeContent and closes the menu.
 */
package com.ixrarel.doctor.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.kits.widget.DropDownMenu;
import com.norravex.kits.widget.pullrefresh.PullRefreshRecyclerView;
import com.ixrarel.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础下拉菜单界面
 *
 */
public abstract class BaseDropDownMenuActivity extends BaseTitlebarActivity {


    /**
     * The list shown under the menu; subclasses fill it after initView has created it.
     */
    public PullRefreshRecyclerView pullRefreshRecyclerView;
    public DropDownMenu mDropDownMenu;

    /**
     * Menu entries supply the text shown in the list and tab, plus an id for the chosen target.
     */
    public interface IMenuText extends Parcelable {
        String getMenuText();

        String getTargetId();
    }

    /**
     * Builds a white, vertical list that subclasses can add as a popup view in addMenuView.
     */
    public RecyclerView getNewRecycleView() {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        return recyclerView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is fixed here, so the menu and search ids read by initView must exist in it.
        setContentView(R.layout.app2_activity_base_dropmenu);
        initView();
    }

    private View mSearchContainer;
    private EditText mSearchView;
    private ImageView mSearchClear;

    public void initView() {
        mSearchContainer = findViewById(R.id.studio_search_container);
        mDropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        mSearchClear = (ImageView) findViewById(R.id.studio_search_clear);
        mSearchView = (EditText) findViewById(R.id.studio_search);
        List<View> popupViews = new ArrayList<>();
        List<String> headers = new ArrayList<>();
        // Both lists are filled by the subclass before setDropDownMenu receives them.
        addHeaders(headers);
        addMenuView(popupViews);
        pullRefreshRecyclerView = new PullRefreshRecyclerView(mContext);
        pullRefreshRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pullRefreshRecyclerView.showLoading();
        mDropDownMenu.setDropDownMenu(headers, popupViews, pullRefreshRecyclerView);

        // The null checks let the search wiring be skipped when those views are absent.
        if (mSearchView != null) {
            mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    String text = v.getText().toString();
                    // Only the search IME action is consumed; other actions return false so
                    // default handling continues.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        onSearch(text);
                        return true;
                    }
                    return false;
                }
            });
            mSearchView.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Deleting the last character gives length 0, which hides the clear icon and
                    // calls whenSearchTextEmpty, so by default onSearch("") reloads the unfiltered
                    // list.
                    if (s.length() == 0) {
                        whenSearchTextEmpty();
                        mSearchClear.setVisibility(View.GONE);
                    } else {
                        mSearchClear.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        if (mSearchClear != null) {
            mSearchClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting empty text goes through the watcher above, so a clear also hides the
                    // icon and triggers the empty-search callback.
                    mSearchView.setText("");
                }
            });
        }

    }

    protected void onSearch(String searchContent) {

    }

    protected void whenSearchTextEmpty() {
        onSearch("");
    }

    /**
     * Depends on initView having run; the search box stays hidden until this is called.
     */
    protected void openSearch(String hint) {
        mSearchView.setHint(hint);
        mSearchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu and only leaves the screen when none is showing.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
            return;
        }
        super.onBackPressed();
    }

    //添加下拉框标题
    protected abstract void addHeaders(List<String> headers);

    //添加下拉框内容
    protected abstract void addMenuView(List<View> popupViews);


    //处理下拉框点击事件
    protected abstract void changeContent(IMenuText text);


    public class DropMenuAdapter<T extends IMenuText> extends BaseListAdapter<T> {

        /**
         * -1 means nothing picked, and convert then leaves text colour and icon as the layout sets
         * them.
         */
        private int checkItemPosition = -1;

        public DropMenuAdapter(Context context) {
            super(context,R.layout.app2_item_base_list);
        }

        public DropMenuAdapter(Context context, T[] data) {
            super(context, data,R.layout.app2_item_base_list);
        }

        public DropMenuAdapter(Context context, List<T> data) {
            super(context, data,R.layout.app2_item_base_list);
        }

        /**
         * Redraws every row so the old pick loses its tick and the new one gains it.
         */
        public void setCheckItem(int position) {
            checkItemPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void convert(ViewHolder holder, int position, T item) {
            TextView textView = (TextView) holder.getView(R.id.tv_name);
            textView.setText(item.getMenuText());
            if (checkItemPosition != -1) {
                if (checkItemPosition == position) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_app_main));
                    Drawable dra = mContext.getResources().getDrawable(R.mipmap.icon_yes);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, dra, null);
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.black_alpha_40));
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            // The listener captures this row's position and item, so a click checks that row,
            // shows its text on the tab and hands the item to changeContent.
            holder.itemView.setOnClickListener(view -> {
                setCheckItem(position);
                mDropDownMenu.setTabText(item.getMenuText());
                changeContent(item);
                mDropDownMenu.closeMenu();
            });
        }
    }
}
