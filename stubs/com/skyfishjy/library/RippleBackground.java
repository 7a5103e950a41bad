// Stand-in for the RippleBackground library view, whose AAR Debian's aapt cannot build here: a
// FrameLayout whose ripple is a repeating pulse of its own transparency.
package com.skyfishjy.library;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RippleBackground extends FrameLayout {
    private ObjectAnimator ripple;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRippleAnimation() {
        if (ripple == null) {
            ripple = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);
            ripple.setDuration(800);
            ripple.setRepeatCount(ValueAnimator.INFINITE);
            ripple.setRepeatMode(ValueAnimator.REVERSE);
            ripple.start();
        }
    }

    public void stopRippleAnimation() {
        if (ripple != null) {
            ripple.cancel();
            ripple = null;
            setAlpha(1f);
        }
    }
}
