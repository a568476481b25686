/*
 * Unchecked exception with only a no-argument constructor, carrying no message or cause.
 */
package com.pridalia.touchbanking;

public class NetworkStateException2 extends RuntimeException
{public NetworkStateException2() {
   }
   
}
