/*
 * Read-only holder of the MessageData list that explains a Status. It has only a getter, so it
 * returns whatever list the field holds, or null if none.
 */
package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.List;

/** The messages that explain a status. */
public class StatusDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<MessageData> messageData;

    public List<MessageData> getMessageData() {
        return messageData;
    }
}
