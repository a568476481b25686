/*
 * RxJava subscriber that casts each emission to a Boolean/String Pair2 and passes it to
 * onEndpointChanged, discarding any LookupException2.
 */
package com.pridalia.touchbanking;

import rx.functions.Action1;

public final class PairConsumer2 implements Action1 {
  private final PaymentPresenter target;

  public PairConsumer2(PaymentPresenter target) {
    this.target = target;
  }

  @Override public void call(Object p) {
    try {
      target.onEndpointChanged((Pair2<Boolean, String>) p);
    } catch (LookupException2 ignored) {
    }
  }
}
