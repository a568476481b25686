/*
 * Response handler for okhttp Responses that TransferService names as the response event of
 * updateInstance; it returns the same resource id as InstanceErrorHandler.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import okhttp3.Response;

public class UpdateErrorHandler extends RestResponseHandler2<Response> {
    private final String lookupKey = R$1.toString("J0%#7!\u0016%/--?'))\u001a=1?!51'", 575);

	@Override
	public int getRawResourceId() {
		return com.pridalia.transfers.R.raw.dma_transfers_errors_gen;
	}

	@Override
	public String getClientId() {
		return StringDecoder.getChars(943, "Z`usgqFu\u007f}}owyyJm!/1%!7");
	}
}
