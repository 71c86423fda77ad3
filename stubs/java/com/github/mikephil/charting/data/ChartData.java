// Stand-in for MPAndroidChart 2.x's ChartData: keeps the x labels and the one data set; value text settings are accepted and ignored.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<D extends DataSet<?>> {

    private final List<String> xVals;
    private final D dataSet;

    public ChartData(List<String> xVals, D dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public D getDataSet() {
        return dataSet;
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }
}
