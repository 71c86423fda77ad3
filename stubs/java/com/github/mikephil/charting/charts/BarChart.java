// Stand-in for MPAndroidChart 2.x's BarChart: keeps what it is given; look settings are accepted and ignored; no renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private float visibleXRangeMaximum;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * Only stores the value; in the library this limits zooming out so that at most that many x
     * values are visible.
     */
    public void setVisibleXRangeMaximum(float max) {
        visibleXRangeMaximum = max;
    }

    public float getVisibleXRangeMaximum() {
        return visibleXRangeMaximum;
    }

    public void animateY(int durationMillis) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }
}
