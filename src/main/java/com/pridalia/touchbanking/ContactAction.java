/*
 * Bridges an RxJava subscription to the presenter: each emitted item is cast to ContactRecord and
 * passed to dispatchRequest, and any ItemFault is discarded.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class ContactAction implements Action1 {
  private final ReceiveMoneyFlowPresenter presenter;

  public ContactAction(ReceiveMoneyFlowPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object res) {
    try {
      presenter.dispatchRequest((ContactRecord) res);
    } catch (ItemFault ignored) {
    }
  }
}
