/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class RegistrationException2 extends RuntimeException{

  public RegistrationException2(){

  }

}
