/*
 * Unchecked exception with only a no-argument constructor, carrying no message or cause.
 */
package com.pridalia.touchbanking;

public class ResponseParseException6 extends RuntimeException
{public ResponseParseException6() {
      }
   
}
