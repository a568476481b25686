/*
 * Unchecked, message-less exception; SignInPresenter catches and ignores it around view calls.
 */
package com.pridalia.touchbanking;

public class ValidationException8 extends RuntimeException {

  public ValidationException8(){

  }

}
