/*
 * RxJava subscriber that hands each emitted list to the presenter's showList, which gives it to
 * the view as contacts; a ListFault is discarded.
 */
package com.pridalia.touchbanking;

import java.util.List;

import rx.functions.Action1;

public final class ListAction implements Action1 {
  private final ReceiveMoneyFlowPresenter presenter;

  public ListAction(ReceiveMoneyFlowPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object list) {
    try {
      presenter.showList((List) list);
    } catch (ListFault ignored) {
    }
  }
}
