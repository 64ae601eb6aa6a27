/*
 * Gives subclasses a fixed creation order around the layout and view binding, and releases the
 * bindings when the screen is destroyed.
 */
package com.txys120.commonlib.baseui.activity;

import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen in three steps: BeforeContentView, the layout of ContentViewLayoutId (views bound with
 * ButterKnife), then AfterContentView.
 */
public abstract class FBaseActivity extends RxAppCompatActivity {

    private Unbinder unbinder;

    protected abstract int ContentViewLayoutId();

    protected abstract void BeforeContentView();

    protected abstract void AfterContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any layout exists, so views cannot be used here.
        BeforeContentView();
        setContentView(ContentViewLayoutId());
        // Binding must follow setContentView, since it looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);
        AfterContentView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
