/*
 * An ApiResponse2 for Bitmap results, supplying a raw resource id and a client id string.
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;

import com.android.volley.R$1;

public class ErrorBitmapRequest extends ApiResponse2<Bitmap> {

	private final String label = XorStrings.getChars(899, "");
	
	public ErrorBitmapRequest(){
	}
		
	@Override
	public int getRawResourceId() {
		return com.pridalia.accounts.R.raw.dma_accounts_errors_gen;
	}

	@Override
	public String getClientId() {
		return R$1.toString("", 265);
	}
	
}
