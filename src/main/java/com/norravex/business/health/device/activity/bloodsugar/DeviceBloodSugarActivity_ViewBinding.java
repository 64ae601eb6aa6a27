/*
 * Binds the views of a blood-sugar device screen onto fields of DeviceBloodSugarActivity and wires
 * two of them to its onViewClicked handler. The constructor looks up each id once in the given
 * root, casts the view and stores it on the target. The two clickable views are also kept here so
 * their listeners can be removed later. unbind undoes all of this and may run only once per
 * binding; after it, the activity's bound view fields are null.
 */
package com.norravex.business.health.device.activity.bloodsugar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.R;

public class DeviceBloodSugarActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the binding as already released.
     */
    private DeviceBloodSugarActivity target;

    /**
     * Kept only so unbind can detach the click listener; it is the same view stored in
     * target.mTvConnectDevice.
     */
    private View connectDeviceView;
    private View voiceView;

    /**
     * Searches the activity's decor view, so it must run after the content view is set, or the
     * required lookups below fail.
     */
    public DeviceBloodSugarActivity_ViewBinding(DeviceBloodSugarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, naming the field in the quoted
     * description, if the id is absent from source or the view has another type. A layout missing
     * any of these ids therefore fails at bind time instead of leaving a null field.
     */
    public DeviceBloodSugarActivity_ViewBinding(final DeviceBloodSugarActivity target, View source) {
        this.target = target;

        target.mImgConnDevice = Utils.findRequiredViewAsType(source, R.id.img_conn_device, "field 'mImgConnDevice'", ImageView.class);
        target.mImgInsertPaper = Utils.findRequiredViewAsType(source, R.id.img_insert_paper, "field 'mImgInsertPaper'", ImageView.class);
        target.mImgInBlood = Utils.findRequiredViewAsType(source, R.id.img_in_blood, "field 'mImgInBlood'", ImageView.class);
        target.mImgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'mImgResult'", ImageView.class);
        target.mTvBlueConnTitle = Utils.findRequiredViewAsType(source, R.id.tv_blue_conn_title, "field 'mTvBlueConnTitle'", TextView.class);
        target.tvDeviceTip = Utils.findRequiredViewAsType(source, R.id.tv_device_tip, "field 'tvDeviceTip'", TextView.class);
        target.mTvPaperName = Utils.findRequiredViewAsType(source, R.id.tv_paper_name, "field 'mTvPaperName'", TextView.class);
        target.mLlConnSucc = Utils.findRequiredViewAsType(source, R.id.ll_conn_succ, "field 'mLlConnSucc'", LinearLayout.class);
        target.mLlWaitMeasure = Utils.findRequiredViewAsType(source, R.id.ll_wait_measure, "field 'mLlWaitMeasure'", LinearLayout.class);
        View view;
        // Fetched untyped first because the same view both fills a field and receives a listener;
        // castView then checks the type.
        view = Utils.findRequiredView(source, R.id.tv_connect_device, "field 'mTvConnectDevice' and method 'onViewClicked'");
        target.mTvConnectDevice = Utils.castView(view, R.id.tv_connect_device, "field 'mTvConnectDevice'", TextView.class);
        connectDeviceView = view;
        // Debounced: clicks that arrive before the listener's posted reset runs are dropped, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvInsertPaperText = Utils.findRequiredViewAsType(source, R.id.tv_insert_paper_text, "field 'mTvInsertPaperText'", TextView.class);
        target.mTvInBloodText = Utils.findRequiredViewAsType(source, R.id.tv_in_blood_text, "field 'mTvInBloodText'", TextView.class);
        target.mTvMeasueResultText = Utils.findRequiredViewAsType(source, R.id.tv_measue_result_text, "field 'mTvMeasueResultText'", TextView.class);
        target.mTvDeviceConnText = Utils.findRequiredViewAsType(source, R.id.tv_device_conn_text, "field 'mTvDeviceConnText'", TextView.class);
        target.mLlConnectDevice = Utils.findRequiredViewAsType(source, R.id.ll_connect_device, "field 'mLlConnectDevice'", LinearLayout.class);
        target.mImgThreeToOneIcon = Utils.findRequiredViewAsType(source, R.id.img_three_to_one_icon, "field 'mImgThreeToOneIcon'", ImageView.class);
        // Routes to the same onViewClicked as the connect button, so that handler must tell the
        // two views apart, for example by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.img_voice, "field 'mImgVoice' and method 'onViewClicked'");
        target.mImgVoice = Utils.castView(view, R.id.img_voice, "field 'mImgVoice'", ImageView.class);
        voiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImgTime = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'mImgTime'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvPaperChange = Utils.findRequiredViewAsType(source, R.id.tv_paper_change, "field 'mTvPaperChange'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads and clears target first, so a second call fails fast instead of touching fields
        // and listeners already cleared.
        DeviceBloodSugarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgConnDevice = null;
        target.mImgInsertPaper = null;
        target.mImgInBlood = null;
        target.mImgResult = null;
        target.mTvBlueConnTitle = null;
        target.tvDeviceTip = null;
        target.mTvPaperName = null;
        target.mLlConnSucc = null;
        target.mLlWaitMeasure = null;
        target.mTvConnectDevice = null;
        target.mTvInsertPaperText = null;
        target.mTvInBloodText = null;
        target.mTvMeasueResultText = null;
        target.mTvDeviceConnText = null;
        target.mLlConnectDevice = null;
        target.mImgThreeToOneIcon = null;
        target.mImgVoice = null;
        target.mImgTime = null;
        target.mTvTime = null;
        target.mTvPaperChange = null;

        // Each anonymous listener captures target, so detaching them keeps the activity from
        // staying reachable through its views.
        connectDeviceView.setOnClickListener(null);
        connectDeviceView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
    }
}
