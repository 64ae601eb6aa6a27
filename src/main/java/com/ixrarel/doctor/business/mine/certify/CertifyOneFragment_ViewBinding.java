/*
 * Binds and unbinds the seven @BindView fields of CertifyOneFragment. The constructor looks each
 * view up by id in the given root with Utils.findRequiredViewAsType, which requires the view to
 * exist and have the stated type; the quoted field name goes into the error raised when it does
 * not. unbind clears the stored target first and then nulls each field, so a second call finds
 * target null and throws IllegalStateException.
 */
package com.ixrarel.doctor.business.mine.certify;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class CertifyOneFragment_ViewBinding implements Unbinder {
    private CertifyOneFragment target;

    public CertifyOneFragment_ViewBinding(CertifyOneFragment target, View source) {
        this.target = target;

        target.imgDoctor1 = Utils.findRequiredViewAsType(source, R.id.img_doctor1, "field 'imgDoctor1'", ImageView.class);
        target.linDoctor1 = Utils.findRequiredViewAsType(source, R.id.lin_doctor1, "field 'linDoctor1'", LinearLayout.class);
        target.imgDoctor2 = Utils.findRequiredViewAsType(source, R.id.img_doctor2, "field 'imgDoctor2'", ImageView.class);
        target.linDoctor2 = Utils.findRequiredViewAsType(source, R.id.lin_doctor2, "field 'linDoctor2'", LinearLayout.class);
        target.imgDoctor3 = Utils.findRequiredViewAsType(source, R.id.img_doctor3, "field 'imgDoctor3'", ImageView.class);
        target.linDoctor3 = Utils.findRequiredViewAsType(source, R.id.lin_doctor3, "field 'linDoctor3'", LinearLayout.class);
        target.rvDoctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor, "field 'rvDoctor'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CertifyOneFragment target = this.target;
        // This guard turns a second unbind, for example from onDestroyView running twice, into an
        // exception instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgDoctor1 = null;
        target.linDoctor1 = null;
        target.imgDoctor2 = null;
        target.linDoctor2 = null;
        target.imgDoctor3 = null;
        target.linDoctor3 = null;
        target.rvDoctor = null;
    }
}
