/*
 * Turns fragment visibility into hooks for pages held in a pager. setUserVisibleHint calls
 * lazyLoad when the hint is true and stopLoad when it is false. Hint changes while resumed, plus
 * onResume and onPause on the visible page, go through onVisibilityChangedToUser to visibleToUser
 * or inVisibleToUser.
 */
package com.ixrarel.doctor.fui.ffragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

public abstract class BasePageFragment extends Fragment {

    protected String TAG="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set to the concrete subclass's simple name, so every page logs its own name when
        // created.
        TAG = getClass().getSimpleName();
        Log.e("界面",TAG);
    }

    protected boolean mIsprepared;
    /**
     * Mirrors the latest user-visible hint set in setUserVisibleHint.
     */
    protected boolean mIsVisible;
    protected boolean mHasLoadedOnce;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected abstract void lazyLoad();

    protected void onInvisible() {
        stopLoad();
    }

    protected void stopLoad() {

    }



    @Override
    public void onPause() {
        super.onPause();
        // Only the page the user can see is told it became invisible; hidden pages in a pager get
        // no call on pause.
        if(getUserVisibleHint()){
            onVisibilityChangedToUser(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getUserVisibleHint()){
            onVisibilityChangedToUser(true);
        }
    }

    /**
     * 对用户可见性变化时回调
     */
    public void onVisibilityChangedToUser(boolean isVisible){
        if(isVisible) {
            visibleToUser();
        }else {
            inVisibleToUser();
        }
    }

    protected void visibleToUser() {

    }

    protected void inVisibleToUser() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs on every true hint, not just the first, because mHasLoadedOnce is not
        // checked here.
        if (getUserVisibleHint()) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
        // Before the fragment is resumed the change is not reported here; onResume reports it
        // instead if the hint is still true.
        if(isResumed()){
            onVisibilityChangedToUser(isVisibleToUser);
        }
    }

}
