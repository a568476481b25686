/*
 * Shared stateless dialog click listener that passes each click, with its button index, to
 * PermissionUtils.dismissDialog.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DialogInterface.OnClickListener INSTANCE;
  
  static {
    // INSTANCE stays null if construction throws DismissDialogException, so callers get the one
    // shared listener or null.
    DialogInterface.OnClickListener instance = null;
    try {
      instance = new DismissDialogListener();
    } catch (DismissDialogException dismissDialogException) {}
    INSTANCE = instance;
  }
  
  private DismissDialogListener() {}
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      PermissionUtils.dismissDialog(dialog, which);
    } catch (DismissDialogException dismissDialogException) {
      return;
    } 
  }
}
