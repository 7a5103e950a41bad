// Stand-in for AndroidX ConstraintLayout, whose AAR Debian's aapt cannot build here: a plain
// LinearLayout that stacks its children in the layout's android:orientation.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
