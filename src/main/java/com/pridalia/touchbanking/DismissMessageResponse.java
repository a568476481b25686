/*
 * A message response whose constructor sets its type to the DISMISS label.
 */
package com.pridalia.touchbanking;

public class DismissMessageResponse extends MessageResponse {

    public DismissMessageResponse() {
        type = ResponseType.DISMISS.toString();
    }
}
