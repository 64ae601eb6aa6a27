/*
 * Connects MainActivity's fields to views found under a source view: four TextViews whose taps are
 * forwarded to MainActivity.onClick, and four unread indicators, three TextViews and one
 * ImageView. Taps go through DebouncingOnClickListener, which suppresses a rapid second click.
 * unbind may run only once, and after it all eight fields and the click listeners are cleared.
 */
package com.ixrarel.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The four clickable views are kept here as well as in the target so unbind can remove their
   * click listeners.
   */
  private View mainHomeView;

  private View mainPatientManagerView;

  private View mainNewsView;

  private View mainMineView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view, which
    // covers its whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.mainHome, "field 'mainHome' and method 'onClick'");
    target.mainHome = Utils.castView(view, R.id.mainHome, "field 'mainHome'", TextView.class);
    mainHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainPatientManager, "field 'mainPatientManager' and method 'onClick'");
    target.mainPatientManager = Utils.castView(view, R.id.mainPatientManager, "field 'mainPatientManager'", TextView.class);
    mainPatientManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainNews, "field 'mainNews' and method 'onClick'");
    target.mainNews = Utils.castView(view, R.id.mainNews, "field 'mainNews'", TextView.class);
    mainNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainMine, "field 'mainMine' and method 'onClick'");
    target.mainMine = Utils.castView(view, R.id.mainMine, "field 'mainMine'", TextView.class);
    mainMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unreadNumber1 = Utils.findRequiredViewAsType(source, R.id.unreadNumber1, "field 'unreadNumber1'", TextView.class);
    // unreadNumber2 is cast to ImageView, unlike the other three indicators, so its layout view
    // must be an ImageView.
    target.unreadNumber2 = Utils.findRequiredViewAsType(source, R.id.unreadNumber2, "field 'unreadNumber2'", ImageView.class);
    target.unreadNumber3 = Utils.findRequiredViewAsType(source, R.id.unreadNumber3, "field 'unreadNumber3'", TextView.class);
    target.unreadNumber4 = Utils.findRequiredViewAsType(source, R.id.unreadNumber4, "field 'unreadNumber4'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first means a second unbind call fails here instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainHome = null;
    target.mainPatientManager = null;
    target.mainNews = null;
    target.mainMine = null;
    target.unreadNumber1 = null;
    target.unreadNumber2 = null;
    target.unreadNumber3 = null;
    target.unreadNumber4 = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held through
    // target.
    mainHomeView.setOnClickListener(null);
    mainHomeView = null;
    mainPatientManagerView.setOnClickListener(null);
    mainPatientManagerView = null;
    mainNewsView.setOnClickListener(null);
    mainNewsView = null;
    mainMineView.setOnClickListener(null);
    mainMineView = null;
  }
}
