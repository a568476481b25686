/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class TokenException2 extends RuntimeException{
  public TokenException2(){

  }

}
