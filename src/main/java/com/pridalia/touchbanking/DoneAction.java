/*
 * RxJava subscriber that casts each emission to Void and calls the presenter's onDone, which
 * clears the view's error; a DoneFault is discarded.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class DoneAction implements Action1 {
  private final ReceiveMoneyFlowPresenter presenter;

  public DoneAction(ReceiveMoneyFlowPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object what) {
    try {
      presenter.onDone((Void) what);
    } catch (DoneFault ignored) {
    }
  }
}
