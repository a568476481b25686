/*
 * One identity verification message: a message id, a reference id and a sequence id as strings,
 * plus the list of IDVQuery items it carries. Each field has a plain getter and setter with no
 * checks.
 */
package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.List;

public class IDVMessage implements Serializable {

    private String messageId;
    private String idvReferenceId;
    private String idvSequenceId;
    /**
     * Stored by reference, so a caller that changes the list after setQueryList also changes this
     * message.
     */
    private List<IDVQuery> queryList;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getIdvReferenceId() {
        return idvReferenceId;
    }

    public void setIdvReferenceId(String idvReferenceId) {
        this.idvReferenceId = idvReferenceId;
    }

    public String getIdvSequenceId() {
        return idvSequenceId;
    }

    public void setIdvSequenceId(String idvSequenceId) {
        this.idvSequenceId = idvSequenceId;
    }

    public List<IDVQuery> getQueryList() {
        return queryList;
    }

    public void setQueryList(List<IDVQuery> queryList) {
        this.queryList = queryList;
    }
}
