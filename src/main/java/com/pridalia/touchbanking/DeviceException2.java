/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class DeviceException2 extends RuntimeException{

  public DeviceException2(){

  }

}
