// Stand-in for MPAndroidChart 2.x's XAxis: keeps its position; grid lines are accepted and ignored.
package com.github.mikephil.charting.components;

public class XAxis {

    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setDrawGridLines(boolean enabled) {
    }
}
