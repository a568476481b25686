/*
 * Unchecked exception with no message or cause, caught throughout DepositSubmitPresenter.
 */
package com.pridalia.touchbanking;

public class PresenterException3 extends RuntimeException {
    public PresenterException3() {
        super();
    }
}
