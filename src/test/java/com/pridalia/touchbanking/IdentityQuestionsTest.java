/*
 * Draws rows from BillpayKbaOptionAdapter and KbaQuestionAdapter inside an activity, and checks
 * that what a row shows depends only on its position. Neither earlier draws nor the reused view
 * should change it. Questions and options are built from JSON with Gson, using the field names the
 * DTOs read. One test redraws the first option after the second and expects the letter "a" again.
 * The other reuses the answered first question's row for the unanswered second question and
 * expects the answer text to be hidden.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridalia.common.dto.BillpayKBAQuestion;
import com.pridalia.common.dto.BillpayKBAQuestionOption;
import com.pridalia.fsvframework.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The identity (KBA) questions: each answer option is lettered by its place in the list, however often its row is drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdentityQuestionsTest {

    /**
     * Built through Robolectric, so the adapters get a real activity context. Service names the
     * platform does not know fall back to the layout inflater.
     */
    public static class QuestionActivity extends Activity {
        @Override public Object getSystemService(String name) { // the adapter asks for its inflater by a name of its own
            Object service = super.getSystemService(name);
            return service != null ? service : super.getSystemService(LAYOUT_INFLATER_SERVICE);
        }
    }

    private static BillpayKBAQuestionOption option(String text) {
        // Only OptionText is set; every other field keeps its Gson default.
        return new Gson().fromJson("{\"OptionText\":\"" + text + "\"}", BillpayKBAQuestionOption.class);
    }

    @Test public void anOptionKeepsItsLetterWhenItsRowIsDrawnAgain() {
        Activity activity = Robolectric.buildActivity(QuestionActivity.class).create().get();
        BillpayKbaOptionAdapter adapter = new BillpayKbaOptionAdapter(activity, R.layout.bp_kba_option_item,
                Arrays.asList(option("Elm Street"), option("Oak Road")));
        ListView list = new ListView(activity);
        adapter.getView(0, null, list);
        adapter.getView(1, null, list);
        // Drawing position 1 in between must not shift the letter of position 0. The letter "a"
        // placed before the option text gives "aElm Street".
        TextView redrawn = adapter.getView(0, null, list).findViewById(R.id.optionText);
        assertEquals("aElm Street", redrawn.getText().toString());
    }

    @Test public void aRecycledRowHidesTheAnswerOfItsEarlierQuestion() {
        Activity activity = Robolectric.buildActivity(QuestionActivity.class).create().get();
        Gson gson = new Gson();
        String options = "\"Options\":[{\"OptionText\":\"Elm Street\"}]";
        KbaQuestionAdapter adapter = new KbaQuestionAdapter(activity, R.layout.bp_kba_question_answer_list, Arrays.asList(
                gson.fromJson("{\"QuestionText\":\"Street?\",\"Answered\":true,\"AnsweredString\":\"Elm Street\"," + options + "}", BillpayKBAQuestion.class),
                gson.fromJson("{\"QuestionText\":\"Town?\"," + options + "}", BillpayKBAQuestion.class)));
        ListView list = new ListView(activity);
        // Row 0 is drawn first and passed back as the view to reuse for row 1. The answer that was
        // visible for the answered question must therefore be reset for the unanswered one.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        assertEquals(View.GONE, row.findViewById(R.id.answerText).getVisibility());
    }
}
