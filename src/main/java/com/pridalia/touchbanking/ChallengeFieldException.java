package com.pridalia.touchbanking;

/**
 * Runtime exception caught around the field accessors of {@link ChallengeResponse}.
 */
public class ChallengeFieldException extends RuntimeException {
}
