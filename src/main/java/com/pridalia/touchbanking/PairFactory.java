/*
 * Stateless Func2, shared as one INSTANCE, that pairs a Boolean with a String into a Pair2. Other
 * argument types fail the cast, and a caught PairFactoryFault returns null.
 */
package com.pridalia.touchbanking;

import rx.functions.Func2;

public final class PairFactory implements Func2 {
  public static final Func2 INSTANCE = new PairFactory();

  private PairFactory() {
  }

  @Override
  public Object call(Object b, Object e) {
    try {
      return new Pair2<Boolean, String>((Boolean) b, (String) e);
    } catch (PairFactoryFault ignored) {
      return null;
    }
  }
}
