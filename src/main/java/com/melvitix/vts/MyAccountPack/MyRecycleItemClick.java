/*
 * Detects single taps on RecyclerView rows by passing intercepted events to a GestureDetector and
 * finding the child under the touch. It only observes the touches. onInterceptTouchEvent always
 * returns false, so scrolling and the rows' own click handling still work, and the other two
 * callbacks do nothing.
 */
package com.melvitix.vts.MyAccountPack;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Calls the listener with the row and its adapter position when a row is tapped. */
public class MyRecycleItemClick implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector detector;

    public MyRecycleItemClick(Context context, OnItemClickListener listener) {
        this.listener = listener;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true marks the lift of a single tap as handled, which is what makes
                // detector.onTouchEvent return true below.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector sees an event only when a row is under it and a listener is set, because &&
        // stops at the first false.
        if (child != null && listener != null && detector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // NO_POSITION appears while a row is being removed or the adapter has pending changes,
            // and such taps are dropped.
            if (position != RecyclerView.NO_POSITION) listener.onItemClick(child, position);
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
