/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class SessionException8 extends RuntimeException{

  public SessionException8(){

  }
}
