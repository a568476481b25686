/*
 * Holds a message code and a description; neither has a setter, so both are filled by field
 * mapping or stay null.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

/** One message of a status detail. */
public class MessageData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String messageCode;
    private String messgaeDesc;

    public String getMessageCode() {
        return messageCode;
    }

    public String getMessgaeDesc() {
        return messgaeDesc;
    }
}
