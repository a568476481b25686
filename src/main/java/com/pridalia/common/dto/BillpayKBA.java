/*
 * A reply carries a status code, a reference id and a list of BillpayKBAQuestion entries, and the
 * two answer-id arrays are set on the same object before it is serialized again. The received
 * parts have only getters, and the answer arrays have only setters.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillpayKBA implements Serializable {
    @Expose
    @SerializedName("StatusCode")
    private String StatusCode;
    /**
     * Integer rather than int, so it is null when the reply has no ReferenceId key.
     */
    @Expose
    @SerializedName("ReferenceId")
    private Integer ReferenceId;
    @Expose
    @SerializedName("KbaQuestions")
    private List<BillpayKBAQuestion> KbaQuestions;
    @Expose
    @SerializedName("AnsweredQuestionIds")
    private String[] AnsweredQuestionIds;
    @Expose
    @SerializedName("SingleAnswersIds")
    private String[] SingleAnswersIds;

    public String getStatusCode() {
        return this.StatusCode;
    }

    public Integer getReferenceId() {
        return this.ReferenceId;
    }

    public List<BillpayKBAQuestion> getKbaQuestions() {
        return this.KbaQuestions;
    }

    public void setAnsweredQuestionIds(String[] answeredQuestionIds) {
        this.AnsweredQuestionIds = answeredQuestionIds;
    }

    public void setSingleAnswersIds(String[] singleAnswersIds) {
        this.SingleAnswersIds = singleAnswersIds;
    }
}
