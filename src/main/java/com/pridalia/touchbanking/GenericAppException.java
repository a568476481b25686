/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class GenericAppException extends RuntimeException{

  public GenericAppException(){

  }

}
