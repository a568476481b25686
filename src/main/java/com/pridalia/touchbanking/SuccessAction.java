/*
 * RxJava subscriber that casts each emission to Void and calls onDepositSuccess, which clears the
 * view's selected contact; a SuccessFault is discarded.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class SuccessAction implements Action1 {
  private final ReceiveMoneyFlowPresenter presenter;

  public SuccessAction(ReceiveMoneyFlowPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object what) {
    try {
      presenter.onDepositSuccess((Void) what);
    } catch (SuccessFault ignored) {
    }
  }
}
