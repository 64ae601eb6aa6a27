/*
 * Wires the home fragment's layout to its fields using ButterKnife. The constructor looks up each
 * required view in source by id, casts it to the field's type and stores it on the target. For
 * eight clickable views it also installs a debouncing listener that forwards every click to the
 * fragment's single onViewClicked handler. unbind reverses this by nulling every field on the
 * fragment and detaching each stored listener, and it may be called only once per binding.
 */
package com.ixrarel.doctor.business.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;
import com.ixrarel.doctor.widget.SuperSwipeRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private HomeFragment target;

  /**
   * Clickable view kept only so unbind can reach it again and clear its listener; each view field
   * below plays the same role for one other clickable view.
   */
  private View view2131296950;

  private View view2131296954;

  private View view2131296952;

  private View view2131296945;

  private View view2131296948;

  private View view2131296947;

  private View view2131296953;

  private View view2131297376;

  /**
   * Each findRequiredView call throws if the id is missing from source, and castView throws if the
   * view is not the declared class. The quoted description names the field or method that needed
   * the view, so a layout change that drops or retypes one of these ids fails here when the view
   * is bound, not later on use.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable lookup because the same View is needed three
    // times: cast into the field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.homeLocation, "field 'homeLocation' and method 'onViewClicked'");
    target.homeLocation = Utils.castView(view, R.id.homeLocation, "field 'homeLocation'", TextView.class);
    view2131296950 = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still pending,
    // so a rapid double tap reaches onViewClicked once. The shared handler must tell views apart
    // by the clicked argument's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step and need no kept reference,
    // since unbind only nulls the field.
    target.homeInputSearch = Utils.findRequiredViewAsType(source, R.id.homeInputSearch, "field 'homeInputSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.homeScan, "field 'homeScan' and method 'onViewClicked'");
    target.homeScan = Utils.castView(view, R.id.homeScan, "field 'homeScan'", ImageView.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.homeMyService, "field 'homeMyService' and method 'onViewClicked'");
    target.homeMyService = Utils.castView(view, R.id.homeMyService, "field 'homeMyService'", RelativeLayout.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeButtonDetection, "field 'homeButtonDetection' and method 'onViewClicked'");
    target.homeButtonDetection = Utils.castView(view, R.id.homeButtonDetection, "field 'homeButtonDetection'", LinearLayout.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeKeyPrescription, "field 'homeKeyPrescription' and method 'onViewClicked'");
    target.homeKeyPrescription = Utils.castView(view, R.id.homeKeyPrescription, "field 'homeKeyPrescription'", RelativeLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeInterpretationTest, "field 'homeInterpretationTest' and method 'onViewClicked'");
    target.homeInterpretationTest = Utils.castView(view, R.id.homeInterpretationTest, "field 'homeInterpretationTest'", RelativeLayout.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeRemoteConsultation, "field 'homeRemoteConsultation' and method 'onViewClicked'");
    target.homeRemoteConsultation = Utils.castView(view, R.id.homeRemoteConsultation, "field 'homeRemoteConsultation'", LinearLayout.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeMoreInfo = Utils.findRequiredViewAsType(source, R.id.homeMoreInfo, "field 'homeMoreInfo'", TextView.class);
    target.homeListView = Utils.findRequiredViewAsType(source, R.id.homeListView, "field 'homeListView'", RecyclerView.class);
    target.unreadNumber = Utils.findRequiredViewAsType(source, R.id.unreadNumber, "field 'unreadNumber'", TextView.class);
    target.analyserUnReadNumber = Utils.findRequiredViewAsType(source, R.id.analyserUnReadNumber, "field 'analyserUnReadNumber'", TextView.class);
    target.serviceUnReadNumber = Utils.findRequiredViewAsType(source, R.id.serviceUnReadNumber, "field 'serviceUnReadNumber'", TextView.class);
    target.healthTabs = Utils.findRequiredViewAsType(source, R.id.healthTabs, "field 'healthTabs'", TabLayout.class);
    target.healthPage = Utils.findRequiredViewAsType(source, R.id.healthPage, "field 'healthPage'", ViewPager.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.doctorSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.doctorSwipeRefresh, "field 'doctorSwipeRefresh'", SuperSwipeRefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toOneLayout = Utils.findRequiredViewAsType(source, R.id.toOneLayout, "field 'toOneLayout'", RelativeLayout.class);
    target.toDetalis = Utils.findRequiredViewAsType(source, R.id.toDetalis, "field 'toDetalis'", ImageView.class);
    // more_information is bound to a click only, not to any field, so its View is held solely in
    // view2131297376 for unbind.
    view = Utils.findRequiredView(source, R.id.more_information, "method 'onViewClicked'");
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must run at most once per binding, after which the fragment's bound fields are all null and
   * must not be used.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws instead of silently passing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referring to the fragment even
    // while the rest of the teardown runs.
    this.target = null;

    target.homeLocation = null;
    target.homeInputSearch = null;
    target.homeScan = null;
    target.homeBanner = null;
    target.homeMyService = null;
    target.homeButtonDetection = null;
    target.homeKeyPrescription = null;
    target.homeInterpretationTest = null;
    target.homeRemoteConsultation = null;
    target.homeMoreInfo = null;
    target.homeListView = null;
    target.unreadNumber = null;
    target.analyserUnReadNumber = null;
    target.serviceUnReadNumber = null;
    target.healthTabs = null;
    target.healthPage = null;
    target.bottomLayout = null;
    target.doctorSwipeRefresh = null;
    target.appbar = null;
    target.toOneLayout = null;
    target.toDetalis = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // the fragment reachable and stops late clicks from calling onViewClicked after its fields are
    // null.
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
  }
}
