/*
 * Tests the feedback flow: the visit list under the Feedback category, the questionnaire of
 * FeedBackFragment, the tab screen that also hosts WriteUsFragment, and the request
 * FeedbackActivity sends on start. Fragments are found with fragment(), and lists are laid out
 * with populateItems so getChildAt returns rows by adapter position. Ratings are set straight on
 * each row's RatingBar, submitted, and then read back from the store by visit and question id.
 */
package com.valtefen.vkthpl;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.vkthpl.fragment.FeedBackFragment;
import com.valtefen.vkthpl.fragment.FeedbackVisitHistoryFragment;
import com.valtefen.vkthpl.fragment.WriteUsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import hospital.Store;
import hospital.Visit;
import utils.common_functions.Common_SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Returns the first attached fragment of that type that has a view, or null while none does,
     * which lets await poll on it.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The visit list of the Feedback category, with its rows laid out. */
    private ListView visitList(LandingPage_Activity home) {
        StandIn.tapCategory(home, "Feedback");
        // Waits for both the fragment and its list adapter; the list is fetched again afterwards
        // since the lambda cannot hand it out.
        StandIn.await(() -> fragment(home, FeedbackVisitHistoryFragment.class) != null
                && ((ListView) fragment(home, FeedbackVisitHistoryFragment.class).getView().findViewById(R.id.lv_data)).getAdapter() != null);
        ListView list = fragment(home, FeedbackVisitHistoryFragment.class).getView().findViewById(R.id.lv_data);
        // Robolectric does not lay out ListView rows on its own; populateItems makes getChildAt
        // index match adapter position.
        shadowOf(list).populateItems();
        return list;
    }

    /** Waits for the questionnaire of a FeedBackFragment and lays its rows out. */
    private ListView questions(FeedBackFragment feedback) {
        // The list is fetched before the wait, so the fragment's view must already exist.
        ListView list = feedback.getView().findViewById(R.id.listView);
        StandIn.await(() -> list.getAdapter() != null);
        shadowOf(list).populateItems();
        return list;
    }

    /**
     * Row is a child index, so the list must have been populated by questions() first.
     */
    private void rate(ListView questions, int row, float stars) {
        ((RatingBar) questions.getChildAt(row).findViewById(R.id.ratingbar)).setRating(stars);
    }

    private void awaitSuccessDialog() {
        // A success dialog is one that is showing and has a close button, which rules out an older
        // dismissed dialog or one of another layout.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnClose) != null);
    }

    @Test
    public void feedbackOnPendingVisitIsSavedAndMarked() {
        Store store = StandIn.server().store();
        assertFalse(store.visit("6011").isFeedbackGiven());
        // Login index 1 selects family member 100232, whose visits the list shows.
        LandingPage_Activity home = StandIn.logIn("9876543210", "Mehta@123", 1);
        ListView visits = visitList(home);
        // The row sits at the visit's position in the store's list, and its label numbers from 1,
        // so index 0 reads "1. ".
        int index = store.visits("100232").indexOf(store.visit("6011"));
        View row = visits.getChildAt(index);
        assertEquals((index + 1) + ". 15-11-2026 (OP)", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.not_feedback).getVisibility());
        // Tapping the row of a visit without feedback opens FeedBackFragment.
        row.findViewById(R.id.rl).performClick();

        StandIn.await(() -> fragment(home, FeedBackFragment.class) != null);
        FeedBackFragment feedback = fragment(home, FeedBackFragment.class);
        ListView questions = questions(feedback);
        assertEquals(store.feedbackDepartments().get(0).getDepartmentName(),
                ((TextView) questions.getChildAt(0).findViewById(R.id.tv_title_name)).getText().toString());
        // Only the first question is rated, which is enough for the screen to submit.
        rate(questions, 0, 4f);
        ((EditText) feedback.getView().findViewById(R.id.tv_remarks)).setText("Quick registration");
        feedback.getView().findViewById(R.id.tv_submited).performClick();

        awaitSuccessDialog();
        assertTrue(store.visit("6011").isFeedbackGiven());
        // Answers are stored per visit and sub-department id; the 4-star rating is saved as "4".
        String firstItem = store.feedbackDepartments().get(0).getQuestions().get(0).getSubDepartmentId();
        assertEquals("4", store.feedbackAnswer("6011", firstItem).getRating());
        assertEquals("Quick registration", store.feedbackAnswer("6011", firstItem).getRemarks());
    }

    @Test
    public void visitListMarksGivenVisitsAndRefusesThemAgain() {
        Store store = StandIn.server().store();
        LandingPage_Activity home = StandIn.logIn("9876543210", "Mehta@123", 0);
        ListView visits = visitList(home);
        // Login index 0 lists 100231's visits; each row's feedback mark shows only for visits
        // whose feedback was given.
        List<Visit> expected = store.visits("100231");
        assertEquals(expected.size(), visits.getAdapter().getCount());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).isFeedbackGiven() ? View.VISIBLE : View.GONE,
                    visits.getChildAt(i).findViewById(R.id.feedback).getVisibility());
        }
        // 6002 already has feedback, so the tap only toasts.
        visits.getChildAt(expected.indexOf(store.visit("6002"))).findViewById(R.id.rl).performClick();
        assertEquals("Shared Feedback Already", ShadowToast.getTextOfLatestToast());
        // Idling the main looper runs any pending fragment transaction, so the null check cannot
        // pass just because a transaction has not run yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment(home, FeedBackFragment.class));
    }

    @Test
    public void submitNeedsARatingAndTheServerRefusesZeroStars() {
        LandingPage_Activity home = StandIn.logIn("9876543210", "Mehta@123", 0);
        // The tab activity reads the encounter id from preferences, so it is written before the
        // activity is built.
        new Common_SharedPreference(home).writeFeedbackEncounterId("6001");
        FeedBackWriteusTabsActivity tabs = Robolectric.buildActivity(FeedBackWriteusTabsActivity.class).setup().get();
        StandIn.await(() -> fragment(tabs, FeedBackFragment.class) != null);
        FeedBackFragment feedback = fragment(tabs, FeedBackFragment.class);
        ListView questions = questions(feedback);
        View submit = feedback.getView().findViewById(R.id.tv_submited);
        // Submitting with nothing rated is refused on the screen before any request.
        submit.performClick();
        assertEquals("Please update any rating", ShadowToast.getTextOfLatestToast());

        // Rating 3 then 0 marks the row as changed while leaving zero stars, which gets past the
        // screen's check, so the server's answer is what refuses it.
        rate(questions, 1, 3f);
        rate(questions, 1, 0f);
        submit.performClick();
        // showedToast looks through every toast shown, not only the latest.
        StandIn.await(() -> ShadowToast.showedToast("Please rate from 1 to 5 stars"));
        assertFalse(StandIn.server().store().visit("6001").isFeedbackGiven());
    }

    @Test
    public void tabsHostFeedbackAndWriteUs() {
        Store store = StandIn.server().store();
        LandingPage_Activity home = StandIn.logIn("9876543210", "Mehta@123", 0);
        new Common_SharedPreference(home).writeFeedbackEncounterId("6003");
        // as in a process where no landing page was created
        LandingPage_Activity.txtMenu = null;
        FeedBackWriteusTabsActivity tabs = Robolectric.buildActivity(FeedBackWriteusTabsActivity.class).setup().get();

        StandIn.await(() -> fragment(tabs, FeedBackFragment.class) != null);
        FeedBackFragment feedback = fragment(tabs, FeedBackFragment.class);
        rate(questions(feedback), 2, 5f);
        feedback.getView().findViewById(R.id.tv_submited).performClick();
        awaitSuccessDialog();
        assertTrue(store.visit("6003").isFeedbackGiven());
        // Dismissed so the write-us steps start with no dialog over the pager.
        ShadowDialog.getLatestDialog().dismiss();

        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1 of the pager holds WriteUsFragment, attached only after the switch.
        StandIn.await(() -> fragment(tabs, WriteUsFragment.class) != null);
        // Counting first lets the wait detect the new request and read it at that index.
        int before = store.writeUsRequests().size();
        WriteUsTest.fillAndSubmit(fragment(tabs, WriteUsFragment.class), 1, "Please call about my reports");
        StandIn.await(() -> store.writeUsRequests().size() > before);
        assertEquals("Please call about my reports", store.writeUsRequests().get(before).getRemark());
    }

    /**
     * Retrofit logs nothing, so the request is seen where OkHttp asks the JVM's cookie handler
     * about each URL it sends.
     */
    @Test
    public void feedbackActivityStartsAndAsksForTheQuestionnaire() {
        StandIn.server();
        // Thread-safe list because OkHttp may call the handler off the test thread.
        List<String> asked = new CopyOnWriteArrayList<>();
        CookieHandler.setDefault(new CookieHandler() {
            @Override
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
                // Records each URL asked; the empty answer adds no cookies, and put ignores
                // responses.
                asked.add(uri.toString());
                return Collections.emptyMap();
            }

            @Override
            public void put(URI uri, Map<String, List<String>> headers) {
            }
        });
        try {
            FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            // The progress dialog closing marks the load as finished; no toast afterwards means no
            // error was shown.
            StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertNull(ShadowToast.getTextOfLatestToast());
            // The whole list is the failure message, so a failing run shows every URL that was
            // asked.
            assertTrue(asked.toString(), asked.stream().anyMatch(url -> url.endsWith("/GetPatientFeedback?RegistrationId=500")));
            assertFalse(activity.isFinishing());
        } finally {
            // Clearing the default handler keeps later tests in the same JVM from recording into
            // this list.
            CookieHandler.setDefault(null);
        }
    }
}
