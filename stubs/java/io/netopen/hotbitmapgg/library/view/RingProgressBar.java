// Stand-in for RingProgressBar (not served): an empty View; callers only show or hide it.
package io.netopen.hotbitmapgg.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RingProgressBar extends View {

    public RingProgressBar(Context context, AttributeSet attrs) {
        // Attributes only reach View here, unlike the library's RingProgressBar, which reads its
        // ring settings from them.
        super(context, attrs);
    }
}
