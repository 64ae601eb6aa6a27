/*
 * Binds the two list views of a city activity to its fields and attaches an item-click listener to
 * the province list, then undoes both in unbind. The two-argument constructor does the work; the
 * one-argument form searches from the activity window's decor view.
 */
package com.norravex.business.city;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View view2131493418;

  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.province, "field 'province' and method 'onItemClick'");
    target.province = Utils.castView(view, R.id.province, "field 'province'", ListView.class);
    // Kept so unbind can remove the listener set on the province list.
    view2131493418 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The activity sets the province list's own item listener in onCreate.
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", ListView.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw instead of running twice.
    this.target = null;

    target.province = null;
    target.city = null;

    ((AdapterView<?>) view2131493418).setOnItemClickListener(null);
    view2131493418 = null;
  }
}
