/*
 * Unchecked exception that AlertDialogConfig's methods catch before carrying on.
 */
package com.pridalia.touchbanking;

public class DialogException4 extends RuntimeException {}
