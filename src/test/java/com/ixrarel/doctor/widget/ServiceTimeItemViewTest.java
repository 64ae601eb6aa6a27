/*
 * Builds a ServiceTimeItemView in a bare activity and opens its time dialog by clicking the row.
 * The test sets the dialog's number pickers and confirms, then checks the row's time and how often
 * the listener reported a change. After each click the dialog is taken as Robolectric's latest
 * dialog.
 */
package com.ixrarel.doctor.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

import com.ixrarel.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A day's service hours are set in the time dialog: its start and end (half of the day, hour,
 * minute) come back to the day's row as "HH:mm-HH:mm"; a range under ten minutes is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTimeItemViewTest {

    /**
     * Sets the half-of-day, hour and minute pickers for one end of the range. The hour counts
     * within the half, so slot 1 with hour 6 stands for 18.
     */
    private static void pick(Dialog dialog, int slotId, int hourId, int minId, int slot, int hour, int min) {
        ((NumberPicker) dialog.findViewById(slotId)).setValue(slot);
        ((NumberPicker) dialog.findViewById(hourId)).setValue(hour);
        ((NumberPicker) dialog.findViewById(minId)).setValue(min);
    }

    private static Dialog openDialog(ServiceTimeItemView row) {
        row.findViewById(R.id.click_to_set_one_day_service_time).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickedHoursBecomeTheDaysServiceTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceTimeItemView row = new ServiceTimeItemView(activity, Robolectric.buildAttributeSet().build());
        List<String> changes = new ArrayList<>();
        row.setOnChangeListener(new ServiceTimeItemView.OnChangedListener() {
            @Override
            public void onTimeChanged(String time) {
                changes.add(time);
            }

            @Override
            public void onCheckedChanged(boolean checked) {
            }
        });

        Dialog dialog = openDialog(row);
        // Before anything is picked, the start hour opens at 8.
        assertEquals(8, ((NumberPicker) dialog.findViewById(R.id.start_select_hour)).getValue());
        pick(dialog, R.id.start_select_slot, R.id.start_select_hour, R.id.start_select_min, 0, 9, 30);
        pick(dialog, R.id.end_select_slot, R.id.end_select_hour, R.id.end_select_min, 1, 6, 0);
        dialog.findViewById(R.id.confirm).performClick();
        // Start slot 0, hour 9, minute 30 gives 09:30; end slot 1, hour 6, minute 0 gives 18:00.
        assertEquals("09:30-18:00", row.getTime());

        dialog = openDialog(row);
        // Only the end moves, to 09:35 in the first half. After confirming, the row's time stays
        // the same and the listener has still fired only once.
        pick(dialog, R.id.end_select_slot, R.id.end_select_hour, R.id.end_select_min, 0, 9, 35);
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("09:30-18:00", row.getTime());
        assertEquals(1, changes.size());
    }
}
