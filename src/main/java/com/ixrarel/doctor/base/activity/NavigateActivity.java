/*
 * Shows the fragment of one Navigate entry: onCreate looks up the entry by the id in its Intent,
 * registers itself as host so Navigate.pop can finish it, builds a bar over a container and adds a
 * new fragment tagged with the same id. The entry leaves Navigate's table only when the activity
 * is finishing.
 */
package com.ixrarel.doctor.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixrarel.doctor.base.annotation.HasToolBar;
import com.ixrarel.doctor.base.annotation.TitleName;
import com.norravex.widget.NavigationBar;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The screen Navigate.push opens: a NavigationBar (left button goes back, title from the
 * fragment's @TitleName; none with @HasToolBar(hasBar = false)) over the pushed fragment.
 */
public class NavigateActivity extends SupportActivity {

    Navigate navigate;
    private int navigateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigateId = getIntent().getIntExtra(Navigate.EXTRA_ID, 0);
        navigate = Navigate.get(navigateId);
        // No entry for the id: there is nothing to show, so the screen closes at once.
        if (navigate == null) {
            finish();
            return;
        }
        navigate.host = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        NavigationBar bar = new NavigationBar(this);
        bar.setLeftButtonOnClickListener(v -> onBackPressed());
        TitleName title = navigate.fragmentClass.getAnnotation(TitleName.class);
        if (title != null) {
            bar.setTitle(title.value());
        }
        HasToolBar hasToolBar = navigate.fragmentClass.getAnnotation(HasToolBar.class);
        if (hasToolBar != null && !hasToolBar.hasBar()) {
            bar.setVisibility(View.GONE);
        }
        navigate.bar = bar;
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        // Height 0 with weight 1 lets the container take all space below the bar.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // After recreation the fragment manager restores the fragment, so a new one is added only
        // on first creation.
        if (savedInstanceState == null) {
            Fragment fragment;
            try {
                // The fragment class needs a public no-argument constructor.
                fragment = navigate.fragmentClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot create " + navigate.fragmentClass, e);
            }
            Bundle arguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
            // Navigate.getInstance reads this id from the arguments to find the entry.
            arguments.putInt(Navigate.EXTRA_ID, navigateId);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroy for a configuration change keeps the entry, so the recreated activity finds it
        // again.
        if (isFinishing()) {
            Navigate.remove(navigateId);
        }
    }
}
