package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.List;

public class TransferListResponse extends RestResponseHandler2<List<RecurringTransfer>> {
	private final String lookupKey = R$1.toString("//?/%\u001e*>5;=3\u0001$66*<>..", 2793);

	@Override
	public int getRawResourceId() {
		return com.pridalia.transfers.R.raw.dma_transfers_errors_gen;
	}

	@Override
	public String getClientId() {
		return StringDecoder.getChars(3087, "iueq{Dpxsqw}On|plfdpp");
	}
}
