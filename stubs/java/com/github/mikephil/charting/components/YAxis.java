// Stand-in for MPAndroidChart 2.x's YAxis: grid lines are accepted and ignored.
package com.github.mikephil.charting.components;

public class YAxis {

    public void setDrawGridLines(boolean enabled) {
    }
}
