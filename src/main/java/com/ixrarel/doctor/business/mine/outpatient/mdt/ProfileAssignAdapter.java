/*
 * Binds each team member to a row with head image, name and an editable fee, and writes every edit
 * of that fee back into the row's ProfileBean. After each accepted edit, the TextChangeListener
 * passed in at construction is notified so the host screen can recalculate totals. A row's watcher
 * is kept in the EditText's tag, because rows are reused across items and each bind must detach
 * the watcher left by the previous item.
 */
package com.ixrarel.doctor.business.mine.outpatient.mdt;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import com.norravex.base.adapter.BaseListAdapter;
import com.norravex.base.adapter.ViewHolder;
import com.norravex.glide.GlideUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.bean.ProfileBean;
import com.ixrarel.doctor.utils.MyUtil;

public class ProfileAssignAdapter extends BaseListAdapter<ProfileBean> {
    private TextChangeListener listener;

    public ProfileAssignAdapter(Context context, TextChangeListener listener) {
        super(context, R.layout.adapter_profile_assign);

        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, int position, ProfileBean item) {
        ImageView head = holder.getView(R.id.profile_assign_doctor_head);
        GlideUtils.setDoctorHeadImage(head, item.getHeadImageUrl());

        holder.setText(R.id.profile_assign_doctor_name, item.getDoctorName());
        EditText editText = holder.getView(R.id.et_profile_assign);
        // The watcher stored by the previous bind is removed before setText, so filling this
        // reused field does not fire a watcher that still writes into another item's bean; the new
        // watcher is only attached after the text is set.
        TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.et_profile_assign);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        // Writes "0" into the field when the item has no price yet, otherwise the item's price.
        editText.setText(TextUtils.isEmpty(item.getDoctorPrice()) ? "0" : item.getDoctorPrice());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared field stores "0" in the item rather than an empty price, so the host
                // still counts this member.
                if (TextUtils.isEmpty(s.toString())) {
                    item.setDoctorPrice("0");
                    listener.onChange();
                    return;
                }
                try{
                    String str = s.toString();
                    // Text with a decimal point is stored after MyUtil.formatMoney, and whole
                    // numbers are stored exactly as typed. Input that fails to parse, such as a
                    // lone ".", throws into the catch: the item keeps its previous price and the
                    // listener is not called.
                    if(str.contains(".")) {
                        item.setDoctorPrice(""+ MyUtil.formatMoney(Double.parseDouble(str)));
                    } else {
                        item.setDoctorPrice(str);
                    }
                    listener.onChange();
                }catch (Exception e) {
                    Log.e("", "");
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // Stored under the same id it is read back from above, so the next bind of this view can
        // detach it.
        editText.setTag(R.id.et_profile_assign, watcher);
    }

    public interface TextChangeListener {
        void onChange();
    }
}
