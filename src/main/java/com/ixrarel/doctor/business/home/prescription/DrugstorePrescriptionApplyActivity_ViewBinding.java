/*
 * Binds the drugstore prescription apply screen: five read-only TextViews, two EditTexts, two
 * upload ImageViews, the commit view and a back view. It can bind against the activity's own decor
 * view or an explicit source view, and in either case every required view must exist there. Clicks
 * on four views go to the activity's onClick. unbind undoes all of this in one pass that may run
 * only once.
 */
package com.ixrarel.doctor.business.home.prescription;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrarel.doctor.R;

public class DrugstorePrescriptionApplyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind. A null here means the bindings
     * are already released.
     */
    private DrugstorePrescriptionApplyActivity target;

    /**
     * view2131298629 through view2131297071 keep the four clicked views so unbind can detach their
     * listeners. The first three are also stored in activity fields; the last is not.
     */
    private View view2131298629;

    private View view2131298630;

    private View view2131296650;

    private View view2131297071;

    /**
     * Uses the window's decor view as the search root, so it must be called after setContentView.
     * Before that the lookups find nothing and throw.
     */
    public DrugstorePrescriptionApplyActivity_ViewBinding(DrugstorePrescriptionApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DrugstorePrescriptionApplyActivity_ViewBinding(final DrugstorePrescriptionApplyActivity target,
                                                          View source) {
        this.target = target;

        View view;
        // Lookups run in declaration order. The first missing id throws and leaves the later
        // fields unset.
        target.userTel = Utils.findRequiredViewAsType(source, R.id.userTel, "field 'userTel'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.orgName = Utils.findRequiredViewAsType(source, R.id.orgName, "field 'orgName'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.applyStatus = Utils.findRequiredViewAsType(source, R.id.applyStatus, "field 'applyStatus'", TextView.class);
        target.userPost = Utils.findRequiredViewAsType(source, R.id.userPost, "field 'userPost'", EditText.class);
        target.userEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'userEmail'", EditText.class);
        // uploadLicense, uploadProof and commitApply are each both a field and a click source. All
        // three, plus iv_back, call onClick, which has to branch on the view passed in.
        view = Utils.findRequiredView(source, R.id.uploadLicense, "field 'uploadLicense' and method 'onViewClicked'");
        target.uploadLicense = Utils.castView(view, R.id.uploadLicense, "field 'uploadLicense'", ImageView.class);
        view2131298629 = view;
        // The listener captures the final target parameter, so until unbind this view keeps the
        // activity reachable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uploadProof, "field 'uploadProof' and method 'onViewClicked'");
        target.uploadProof = Utils.castView(view, R.id.uploadProof, "field 'uploadProof'", ImageView.class);
        view2131298630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commitApply, "field 'commitApply' and method 'onViewClicked'");
        // commitApply must be a TextView in the layout, or the cast throws.
        target.commitApply = Utils.castView(view, R.id.commitApply, "field 'commitApply'", TextView.class);
        view2131296650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back is found but not cast, so any View type works for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131297071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DrugstorePrescriptionApplyActivity target = this.target;
        // A second unbind fails here, before any view reference is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userTel = null;
        target.userName = null;
        target.orgName = null;
        target.title = null;
        target.applyStatus = null;
        target.userPost = null;
        target.userEmail = null;
        target.uploadLicense = null;
        target.uploadProof = null;
        target.commitApply = null;

        // Detaching uses this binder's own view copies, not the activity fields nulled just above,
        // so the order of these two blocks does not matter.
        view2131298629.setOnClickListener(null);
        view2131298629 = null;
        view2131298630.setOnClickListener(null);
        view2131298630 = null;
        view2131296650.setOnClickListener(null);
        view2131296650 = null;
        view2131297071.setOnClickListener(null);
        view2131297071 = null;
    }
}
