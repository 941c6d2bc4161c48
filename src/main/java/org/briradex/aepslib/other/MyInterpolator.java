/*
 * Maps animation time through 1 − e^(−t/amplitude)·cos(frequency·t). An instance holds no state
 * beyond its two constructor values.
 */
package org.briradex.aepslib.other;

import android.view.animation.Interpolator;

/** A damped bounce: overshoots and settles at 1. */
public class MyInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At t=0 the result is 0, because e^0·cos 0 = 1. A larger amplitude slows the decay toward
        // 1.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
