// Stand-in for Google Maps' BitmapDescriptor: names the marker image (a drawable id, or 0 with a hue for the default marker).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    public final int resourceId;
    public final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
