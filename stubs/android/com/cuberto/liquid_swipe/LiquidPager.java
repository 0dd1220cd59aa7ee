// Stand-in for com.cuberto.liquid_swipe.LiquidPager (Cuberto liquid-swipe library, not served here):
// the tutorial's pager. A plain ViewPager; the library's liquid page-reveal drawing is left out.
package com.cuberto.liquid_swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LiquidPager extends ViewPager {

    public LiquidPager(Context context) {
        super(context);
    }

    public LiquidPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
