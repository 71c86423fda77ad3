// Stand-in for MPAndroidChart 2.x's Chart: the chart views' base; keeps data, description, legend, listener and highlight; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {

    private final Legend legend = new Legend();
    private T data;
    private String description = "";
    private OnChartValueSelectedListener listener;
    private Highlight highlighted;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the data and only invalidates; the library's setData also works out the value ranges
     * and offsets the chart is drawn with.
     */
    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Ignored here; the library applies the size to the description's paint.
     */
    public void setDescriptionTextSize(float size) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return listener;
    }

    public void highlightValue(Highlight highlight) {
        highlighted = highlight;
        invalidate();
    }

    public Highlight getHighlighted() {
        return highlighted;
    }
}
