/*
 * Unchecked, message-less exception that the AuthChallenge setters catch and ignore.
 */
package com.pridalia.touchbanking;

public class ChallengeFieldException2 extends RuntimeException {
    public ChallengeFieldException2(){}
}
