/*
 * Response handler for okhttp Responses that TransferService names as the response event of
 * deleteInstance; it returns the same resource id as UpdateErrorHandler.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import okhttp3.Response;

public class InstanceErrorHandler extends RestResponseHandler2<Response> {
    private final String lookupKey = StringDecoder.getChars(-78, "qrzvs{^lnnnxZ~4$&\u00176$(4.,88");

	@Override
	public int getRawResourceId() {
		return com.pridalia.transfers.R.raw.dma_transfers_errors_gen;
	}

	@Override
	public String getClientId() {
		return R$1.toString("vwy{|v]iikmeEcwaaRuigymi\u007f}", 149);
	}
}
