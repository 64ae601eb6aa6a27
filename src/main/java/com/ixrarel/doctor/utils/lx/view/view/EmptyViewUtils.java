/*
 * Shows the given view when the list is empty and sets it to GONE otherwise. The list must not be
 * null, since size is called on it directly.
 */
package com.ixrarel.doctor.utils.lx.view.view;

import android.view.View;

import java.util.List;

public class EmptyViewUtils {

    public static void setEmptyview(List<?> lists,View view){
        if (lists.size()==0){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }
}
