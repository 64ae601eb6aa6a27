/*
 * Callback giving the index of the item a looping scroll view has selected.
 */
package com.ixrarel.doctor.widget.datePicker;

public interface LoopScrollListener {
    void onItemSelect(int item);
}
