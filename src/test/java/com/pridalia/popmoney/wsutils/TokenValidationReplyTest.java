package com.pridalia.popmoney.wsutils;

import android.support.v4.app.Fragment;
import com.pridalia.popmoney.fragment.ReceivePaymentSuccess;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A checked receive-money code opens the deposit result only when the reply carries a code block that passed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TokenValidationReplyTest {

    /** The code screen: keeps the screens it is asked to open. */
    public static class CodeScreen extends TouchBankingFragment {
        final List<Fragment> opened = new ArrayList<>();
        @Override public void replaceFragment(Fragment to, int containerId, boolean addToBackStack) { opened.add(to); }
    }

    private final List<String> marked = new ArrayList<>();

    /** The helper's reply handling, with the reply parsed as doInBackground parses it. */
    private List<Fragment> validate(String replyJson) {
        CodeScreen screen = new CodeScreen();
        screen.sessionHolder = screen.new SessionHolder(0);
        TokenValidationAsyncHelper helper = new TokenValidationAsyncHelper(screen, "", false, false, true,
                (email, twoFa) -> marked.add(email.getStatus().getStatusCode()), "token", true);
        ReflectionHelpers.setField(helper, "reply",
                ProcessWebServiceData.process(replyJson, new TokenValidationAsyncHelper.ValidationReply()));
        Result result = new Result();
        result.setSuccess(true);
        result.setSuccessMessage(replyJson);
        helper.onPostExecute(result);
        return screen.opened;
    }

    @Test public void onlyAReplyWithAPassedCodeOpensTheDepositResult() {
        assertTrue(validate("{\"other\":{}}").isEmpty()); // neither code block: no pass
        assertTrue(marked.isEmpty());

        String ok = XorStrings.getChars(6, ""); // the OK status code, as the helper reads it
        List<Fragment> opened = validate("{\"validateEmailWSRs\":{\"status\":{\"statusCode\":\"" + ok + "\"}}}");
        assertEquals(1, opened.size());
        assertTrue(opened.get(0) instanceof ReceivePaymentSuccess);
        assertEquals(1, marked.size());
    }
}
