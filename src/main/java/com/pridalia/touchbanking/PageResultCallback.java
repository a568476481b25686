package com.pridalia.touchbanking;

/**
 * Simple interface for implementing as a callback for returned pages
 */
public interface PageResultCallback {
  /**
   * Handles a returned page.
   *
   * @param page concrete class containing the returned page data
   * @param title display name of the item that was opened
   */
  public void onResultReceived(SsoPage page, String title);

  public int getRequestCode();
}
