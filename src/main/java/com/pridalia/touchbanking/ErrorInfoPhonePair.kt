/*
 * Pairs an AuthChallenge with its RegisteredPhone; neither can be reassigned.
 */
package com.pridalia.touchbanking

public class ErrorInfoPhonePair(public val errorInfo: AuthChallenge,
                                public val phone: RegisteredPhone)
