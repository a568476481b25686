/*
 * Unchecked exception whose only constructor calls super() and sets no message or cause.
 */
package com.pridalia.touchbanking;

public class ValidationException31 extends RuntimeException
{
   public ValidationException31() {
      super();
   }
   
}
