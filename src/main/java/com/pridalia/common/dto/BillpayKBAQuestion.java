/*
 * One question read from JSON with its id, its text and its answer options. It also holds answer
 * state that local code records through three setters. The same object thus carries both the
 * received question and the chosen answer, and each can be read back through the matching getters.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillpayKBAQuestion implements Serializable {
    @Expose
    @SerializedName("QuestionId")
    private String QuestionId;
    @Expose
    @SerializedName("QuestionText")
    private String QuestionText;
    @Expose
    @SerializedName("Options")
    private List<BillpayKBAQuestionOption> Options;
    /**
     * Primitive boolean, so it reads false when the JSON has no Answered key.
     */
    @Expose
    @SerializedName("Answered")
    private boolean Answered;
    /**
     * Nothing here checks that AnsweredString or AnsweredStringId matches an entry of Options.
     */
    @Expose
    @SerializedName("AnsweredString")
    private String AnsweredString;
    @Expose
    @SerializedName("AnsweredStringId")
    private String AnsweredStringId;

    public String getQuestionId() {
        return this.QuestionId;
    }

    public String getQuestionText() {
        return this.QuestionText;
    }

    public List<BillpayKBAQuestionOption> getOptions() {
        return this.Options;
    }

    public boolean isAnswered() {
        return this.Answered;
    }

    public String getAnsweredString() {
        return this.AnsweredString;
    }

    public String getAnsweredStringId() {
        return this.AnsweredStringId;
    }

    public void setAnswered(boolean answered) {
        this.Answered = answered;
    }

    public void setAnsweredString(String answeredString) {
        this.AnsweredString = answeredString;
    }

    public void setAnsweredStringId(String answeredStringId) {
        this.AnsweredStringId = answeredStringId;
    }
}
