// Stand-in for MPAndroidChart 2.x's PieDataSet: the slices of a pie chart; slice space is accepted and ignored.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float space) {
    }
}
