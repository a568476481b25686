/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class ConfigurationException3 extends RuntimeException{

  public ConfigurationException3(){

  }

}
