// Stand-in for Fragmentation's SupportActivity: loads root fragments into a container, shows one while
// hiding the others, and routes back presses through onBackPressedSupport.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName()).commitAllowingStateLoss();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment f = toFragments[i];
            ft.add(containerId, f, f.getClass().getName() + i);
            if (i != showPosition) ft.hide(f);
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows this fragment and hides every other fragment of the activity that is showing. */
    public void showHideFragment(SupportFragment showFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        for (Fragment f : fm.getFragments()) {
            if (f != showFragment && f.isAdded() && !f.isHidden()) ft.hide(f);
        }
        ft.commitAllowingStateLoss();
    }

    /** Opens a fragment over the current one, in the same container, on the back stack. */
    public void start(SupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment top = null;
        for (Fragment f : fm.getFragments()) if (f.isAdded() && !f.isHidden() && f.getId() != 0) top = f;
        if (top == null) return;
        fm.beginTransaction().hide(top).add(top.getId(), toFragment, toFragment.getClass().getName())
                .addToBackStack(toFragment.getClass().getName()).commitAllowingStateLoss();
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
