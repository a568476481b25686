package com.pridalia.touchbanking;

import com.pridalia.restclient.RestClientResponseEvent;

/**
 * Default response event that reports no error.
 */

public class DefaultErrorResponseEvent extends RestClientResponseEvent
{
    @Override
    public LabeledText getError(String tag)
    {
        return null;
    }
}
