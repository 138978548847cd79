/*
 * Page transformer for a ViewPager: pages from -1 to 0 keep their normal look, pages from 0 to 1
 * fade, shrink and hold in place, and pages beyond either side are hidden.
 */
package com.valtefen.vkthpl.other;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        // The hidden branches set only alpha, so translation and scale keep their last values.
        if (position < -1)
            view.setAlpha(0);
        else if (position <= 0) {
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) {
            view.setAlpha(1 - position);
            view.setTranslationX(pageWidth * -position);

            // At position 0.5 the page gets alpha 0.5, shifts back half its width, and scales to
            // 0.75 + 0.25 × 0.5 = 0.875.
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }

        else {
            view.setAlpha(0);
        }

    }
}
