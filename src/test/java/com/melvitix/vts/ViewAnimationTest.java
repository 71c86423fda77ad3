/*
 * Checks the view animation helpers on one 200 by 100 view inside a bare activity. crossFade must
 * bring a gone view in from transparent, and each slide, blink and fade helper must start the same
 * animation as its resource. The two reveal helpers must change visibility and call their callback
 * once, after the effect. The v and a fields are shared with plays, so every helper acts in turn
 * on the same view.
 */
package com.melvitix.vts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import java.time.Duration;
import java.util.function.BiConsumer;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimationTest extends AppTestBase {

    View v;
    Activity a;

    /**
     * Runs helper on the view and compares the animation it started with the one inflated from
     * anim. Clearing first makes getAnimation return what this helper set and not something left
     * from the previous call.
     */
    void plays(BiConsumer<View, Activity> helper, int anim) {
        v.clearAnimation();
        helper.accept(v, a);
        Animation got = v.getAnimation(), want = AnimationUtils.loadAnimation(a, anim);
        assertNotNull(got);
        assertEquals(at(want), at(got));
    }

    /**
     * Fingerprints an animation by its class, its duration and its transformation at 150 ms, for a
     * 200 by 100 view in a 200 by 100 parent, so two animations built from the same resource give
     * equal strings. initialize must come before getTransformation so relative values resolve. A
     * start time of 0 fixes the sample point: for a 300 ms duration with no offset, 150 ms is
     * halfway.
     */
    static String at(Animation an) {
        an.initialize(200, 100, 200, 100);
        an.setStartTime(0);
        Transformation t = new Transformation();
        an.getTransformation(150, t);
        return an.getClass().getSimpleName() + an.getDuration() + t.toShortString();
    }

    @Test
    public void helpersPlayTheirAnimationsAndRevealsCallListenersAtTheEnd() {
        a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        v = new View(a);
        root.addView(v, new FrameLayout.LayoutParams(200, 100));
        a.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs layout; the width check confirms it happened before any helper reads the
        // view.
        assertEquals(200, v.getWidth());

        v.setVisibility(View.GONE);
        ViewAnimationKt.crossFade(v, 300L);
        // crossFade makes a gone view visible at alpha 0 straight away, and 400 ms of looper time
        // is enough for it to reach full alpha with a 300 ms fade.
        assertEquals(View.VISIBLE, v.getVisibility());
        assertEquals(0f, v.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1f, v.getAlpha(), 0f);

        v.setVisibility(View.GONE);
        plays(ViewAnimationKt::upViewAnimation, R.anim.upanim_100);
        // upViewAnimation must also make the gone view visible.
        assertEquals(View.VISIBLE, v.getVisibility());
        plays(ViewAnimationKt::downViewHide, R.anim.d);
        plays(ViewAnimationKt::upViewHide, R.anim.u);
        plays(ViewAnimationKt::upView, R.anim.slideup);
        plays(ViewAnimationKt::downViewHide1, R.anim.d1);
        plays(ViewAnimationKt::downViewZero, R.anim.downzero);
        plays(ViewAnimationKt::blink, R.anim.blink);
        plays(ViewAnimationKt::fadeOut, R.anim.fab_close);
        plays(ViewAnimationKt::fadeIn, R.anim.fab_open);
        plays(ViewAnimationKt::upViewHide1, R.anim.u1);
        assertEquals(View.VISIBLE, v.getVisibility());
        v.clearAnimation();

        int[] hid = {0}, shown = {0};
        // The callback asserts that the view is already invisible when it runs; the counter shows
        // it is not called synchronously and is called exactly once.
        ViewAnimationKt.revealHide(v, () -> { hid[0]++; assertEquals(View.INVISIBLE, v.getVisibility()); return Unit.INSTANCE; });
        assertEquals(0, hid[0]);
        idleUntil(() -> hid[0] > 0);
        assertEquals(1, hid[0]);
        assertEquals(View.INVISIBLE, v.getVisibility());

        ViewAnimationKt.revealShow(v, 300L, () -> { shown[0]++; return Unit.INSTANCE; });
        // revealShow leaves the view invisible until the looper runs, then ends with the view
        // visible and one callback.
        assertEquals(View.INVISIBLE, v.getVisibility());
        idleUntil(() -> shown[0] > 0);
        assertEquals(1, shown[0]);
        assertEquals(View.VISIBLE, v.getVisibility());
    }
}
