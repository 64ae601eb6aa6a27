/*
 * Loads the string array R.array.user_health_test_answer into the activity's answer field. Only
 * resources are read, so no views are looked up and unbind has nothing to release.
 */
package com.ixrarel.doctor.business.practice.patient;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.ixrarel.doctor.R;

public class PatientSelfCheckActivity_ViewBinding implements Unbinder {
  public PatientSelfCheckActivity_ViewBinding(PatientSelfCheckActivity target) {
    // The activity itself serves as the Context.
    this(target, target);
  }

  @Deprecated
  public PatientSelfCheckActivity_ViewBinding(PatientSelfCheckActivity target, View source) {
    this(target, source.getContext());
  }

  public PatientSelfCheckActivity_ViewBinding(PatientSelfCheckActivity target, Context context) {
    Resources res = context.getResources();
    target.answer = res.getStringArray(R.array.user_health_test_answer);
  }

  @Override
  public void unbind() {
  }
}
