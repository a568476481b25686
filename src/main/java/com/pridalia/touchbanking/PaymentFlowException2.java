/*
 * Unchecked exception whose only constructor calls super() and sets no message or cause.
 */
package com.pridalia.touchbanking;

public class PaymentFlowException2 extends RuntimeException
{
   public PaymentFlowException2() {
      super();
   }

}
