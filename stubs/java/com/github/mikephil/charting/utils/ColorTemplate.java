// Stand-in for MPAndroidChart 2.x's ColorTemplate: a set of pastel colours.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {

    public static final int[] PASTEL_COLORS = {
            0xFFA8D8EA, 0xFFAA96DA, 0xFFFCBAD3, 0xFFFFFFD2, 0xFFB5EAD7
    };

    private ColorTemplate() {
    }
}
