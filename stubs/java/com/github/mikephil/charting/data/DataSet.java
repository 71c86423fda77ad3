// Stand-in for MPAndroidChart 2.x's DataSet: keeps its entries, label and colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {

    private final List<E> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<E> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColors(int[] colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) this.colors.add(c);
    }

    public List<Integer> getColors() {
        return colors;
    }

    /**
     * Ignores its argument; in MPAndroidChart this switches the drawing of value labels on or off.
     */
    public void setDrawValues(boolean enabled) {
    }
}
