// Stand-in for MPAndroidChart's LineData: the data sets of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    private float valueTextSize = 10f;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public void setValueTextSize(float size) {
        // Only stored in this stub; MPAndroidChart passes the size on to each data set.
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
