/*
 * Unchecked exception with only a no-argument constructor, carrying no message or cause.
 */
package com.pridalia.touchbanking;

public class ResourceLookupException3 extends RuntimeException
{public ResourceLookupException3() {
   }

}
