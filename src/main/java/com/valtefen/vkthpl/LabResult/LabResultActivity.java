package com.valtefen.vkthpl.LabResult;

import androidx.fragment.app.Fragment;

import com.valtefen.vkthpl.VisitTabsActivity;
import com.valtefen.vkthpl.model.DischargeSummaryResponse;

import java.util.ArrayList;

/**
 * Loads the patient's investigation visits and builds one tab of lab tests per visit.
 */
public class LabResultActivity extends VisitTabsActivity {

    @Override
    protected String title() {
        return "Lab Reports";
    }

    @Override
    protected Fragment tab(int position, ArrayList<DischargeSummaryResponse.SummaryResponse> visits) {
        return SelectTabFragment.getInstance(position, visits);
    }
}
