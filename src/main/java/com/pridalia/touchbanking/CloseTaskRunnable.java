/*
 * Runnable that BaseFragment5 posts after a page finishes loading; when run, it calls
 * releaseActivity on the fragment it holds.
 */
package com.pridalia.touchbanking;

public final class CloseTaskRunnable implements Runnable {
  private final BaseFragment5 fragment;
  
  public CloseTaskRunnable(BaseFragment5 fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void run() {
    try {
      this.fragment.releaseActivity();
    } catch (CloseTaskException closeTaskException) {
      return;
    } 
  }
}
