/*
 * Callback through which a segment control reports the tapped segment's index.
 */
package com.valtefen.vkthpl.custom_widgets;

public interface OnSegmentSelectedListener {
    void onSegmentSelected(int position);
}
