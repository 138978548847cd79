/*
 * Test screen for SegmentView: it inflates a layout holding the control and registers a listener
 * that shows a short toast with the index of each tapped segment.
 */
package com.valtefen.vkthpl.custom_widgets;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valtefen.vkthpl.R;

public class SegmentTestActivity extends AppCompatActivity {
    private SegmentView segmentView;
    private Context mContext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.segment_test_activity);

        // Kept in a field so that the anonymous listener below can build its toast from it.
        mContext = this;
        segmentView = (SegmentView)findViewById(R.id.segment_view);
        segmentView.setOnSegmentSelectedListener(new OnSegmentSelectedListener() {
            @Override
            public void onSegmentSelected(int position) {
                Toast.makeText(mContext, "Segment selected at Index : " +position, Toast.LENGTH_SHORT).show();
            }
        });

    }
}
