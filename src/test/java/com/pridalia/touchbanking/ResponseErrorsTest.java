package com.pridalia.touchbanking;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** An error response with a challenge but no code field is read and handed on as a challenge to answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseErrorsTest {

    private static AuthChallenge challengeWithoutCode() {
        AuthChallenge challenge = new AuthChallenge();
        challenge.setChallengeId("12");
        challenge.setChallengeState("open");
        return challenge;
    }

    @Test
    public void aChallengeWithoutCodeIsValid() {
        assertEquals(Boolean.TRUE, ResponseErrors.isValidResponse(challengeWithoutCode()));
    }

    @Test
    public void aChallengeWithoutCodeIsBundled() {
        assertNotNull(ResponseErrors.bundleWithExtras("session", challengeWithoutCode(), "message", null));
    }
}
