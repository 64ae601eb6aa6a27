/*
 * Holds a lazily created, process-wide list of knowledge item ids that were recorded successfully.
 */
package com.ixrarel.doctor.adapter;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeData {
    private static List<Long> ids;
    public static List<Long> getIds(){
        if(ids==null){
            ids = new ArrayList<>();
        }
         return ids;
    }
}
