/*
 * Runnable that forwards each run call to the given IntentHandler's onDeferred and ignores any
 * ViewException3 thrown there.
 */
package com.pridalia.touchbanking;

public final class IntentDeferredRunnable implements Runnable {
   private final IntentHandler handler;

   public IntentDeferredRunnable(IntentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void run() {
      try {
         this.handler.onDeferred();
      } catch (ViewException3 e) {
         ;
      }

   }
}
