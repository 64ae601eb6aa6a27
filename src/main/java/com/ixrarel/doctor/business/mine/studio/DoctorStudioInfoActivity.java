/*
 * Reuses the studio info screen and overrides only the edit action, which opens
 * StudioCreateActivity in edit mode with the current studio data, expecting a result under request
 * code 20.
 */
package com.ixrarel.doctor.business.mine.studio;

import android.content.Intent;
import android.os.Bundle;

import com.norravex.business.studio.StudioInfoActivity;

public class DoctorStudioInfoActivity extends StudioInfoActivity {

    @Override
    public void editStudio() {
        Intent intent = new Intent(DoctorStudioInfoActivity.this, StudioCreateActivity.class);
        intent.putExtra("data", mStudioBean);
        intent.putExtra("edit", true);
        startActivityForResult(intent, 20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
