/*
 * Adapts IntentHandler.onDelayed to Runnable so it can be posted; the handler is fixed at
 * construction.
 */
package com.pridalia.touchbanking;

/**
 * Runs handler.onDelayed, silently discarding a RunnableException thrown there.
 */
public final class IntentDelayedRunnable implements Runnable {
   private final IntentHandler handler;

   public IntentDelayedRunnable(IntentHandler handler) {
      this.handler = handler;
   }

   @Override
   public void run() {
      try {
         this.handler.onDelayed();
      } catch (RunnableException e) {
         // Nothing follows the call, so run then returns normally.
         ;
      }

   }
}
