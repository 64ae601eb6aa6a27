/*
 * Fills the doctor-detail fragment's image and text fields from the source view tree. Clicks on
 * btn_remote and left_icon both go to the fragment's onClick, which has to tell them apart by the
 * view it receives. unbind must follow the constructor exactly once: it drops the fields, detaches
 * both listeners, and throws if repeated.
 */
package com.ixrarel.doctor.business.home.outpatient.remote;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.widget.CircleImageView;
import com.ixrarel.doctor.R;

public class DoctorDetailFragment_ViewBinding implements Unbinder {
  private DoctorDetailFragment target;

  private View view2131296510;

  private View view2131297191;

  public DoctorDetailFragment_ViewBinding(final DoctorDetailFragment target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.iv_expert_head, "field 'headView'", CircleImageView.class);
    target.hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'hospitalName'", TextView.class);
    target.keShi = Utils.findRequiredViewAsType(source, R.id.tv_hospital_keshi, "field 'keShi'", TextView.class);
    target.zhiCheng = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'zhiCheng'", TextView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'doctorName'", TextView.class);
    // Each lookup searches only source, so an id shared with other layouts, such as title,
    // resolves to the view inside this fragment's tree.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleName'", TextView.class);
    target.beGoodAt = Utils.findRequiredViewAsType(source, R.id.be_good_at, "field 'beGoodAt'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    // btn_remote is both the btnRemote field and a click source. The cast requires a Button, or it
    // throws.
    view = Utils.findRequiredView(source, R.id.btn_remote, "field 'btnRemote' and method 'onClick'");
    target.btnRemote = Utils.castView(view, R.id.btn_remote, "field 'btnRemote'", Button.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_icon keeps no field. view2131297191 is the only handle unbind has for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onClick'");
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorDetailFragment target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails fast instead of reaching a
    // null view2131296510.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.hospitalName = null;
    target.keShi = null;
    target.zhiCheng = null;
    target.doctorName = null;
    target.titleName = null;
    target.beGoodAt = null;
    target.introduce = null;
    target.btnRemote = null;

    // Removing the listeners releases the captured fragment from views that may outlive the
    // binding.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
  }
}
