/*
 * Mutable holder for one session's id, message, code, prompt links, reference, and pending and
 * flagged markers. Callers set these piecemeal through setters and clear them with reset. Nothing
 * here is synchronized, so sharing an instance across threads needs outside coordination.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.List;

public class SessionState {

    @SuppressWarnings("CanBeFinal")
    private String sessionId;

    private String message;
    private String code;
    private List<Link> promptsLink;
    private String reference;
    private boolean pending = false;
    private boolean flagged;

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setPromptsLink(List<Link> promptsLink) {
        this.promptsLink = promptsLink;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    /**
     * True whenever a non-null reference was set. reset clears it in both of its modes.
     */
    public boolean hasReference() {
        return reference != null;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public String getReference() {
        return reference;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Always clears reference, flagged, pending and code. Only when includeErrors is true does it
     * also drop sessionId and promptsLink and replace message with the helper's text, so
     * reset(false) keeps the session id, prompts and message.
     */
    public void reset(boolean includeErrors) {
        if (includeErrors) {
            sessionId = null;
            promptsLink = null;
            message = R$1.toString("", 667);
        }
        reference = null;
        flagged = false;
        pending = false;
        code = null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Link> getPromptsLink() {
        return promptsLink;
    }

    public String getMessage() {
        return message;
    }

    public boolean isPending() {

        return pending;
    }

    public String getCode() {
        return code;
    }


}
