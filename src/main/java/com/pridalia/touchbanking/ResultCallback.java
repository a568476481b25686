/*
 * Callback that receives a sender string and an AuthChallenge as its result.
 */
package com.pridalia.touchbanking;

public interface ResultCallback {

    public void onResult(String sender, AuthChallenge authChallenge);
	
}
