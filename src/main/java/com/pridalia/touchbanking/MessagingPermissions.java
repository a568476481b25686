/*
 * Holds the app's C2D message permission name as a string constant.
 */
package com.pridalia.touchbanking;

public final class MessagingPermissions {
  
  public static final class C2dMessage {
    public static final String C2D_MESSAGE_PERMISSION = "com.example.mobile.permission.C2D_MESSAGE";
  }
}
