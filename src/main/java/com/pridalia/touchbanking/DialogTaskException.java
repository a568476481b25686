/*
 * Unchecked marker exception; DialogShowTask.run catches and drops it silently.
 */
package com.pridalia.touchbanking;

public class DialogTaskException extends RuntimeException
{
}
