/*
 * Empty unchecked exception that ChallengePresenter methods catch and ignore.
 */
package com.pridalia.touchbanking;

public class PresenterException4 extends RuntimeException {

}
