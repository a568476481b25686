/*
 * Fetches the payee list with a signed GET and stores the result as JSON in EncryptedPreferences.
 * fetchPayees builds the URL from a stored base value plus a fixed suffix, then queues a
 * JsonRequest whose success and error listeners are this object. onResponse serialises a Payee
 * array and writes it under a fixed preference key. Errors produce no action.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridalia.common.dto.Payee;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PayeeListLoader implements Response.Listener, Response.ErrorListener {

    private EncryptedPreferences callback;
    private RequestQueue requestQueue;
    private JsonRequest request;

    public PayeeListLoader(EncryptedPreferences callback, RequestQueue requestQueue) {
        this.callback = callback;
        this.requestQueue = requestQueue;
    }

    /**
     * build the payee list request and queue it
     */
    public void fetchPayees() {
        // Left empty, so the signed query carries no extra parameters.
        ArrayList<NameValuePair> params = new ArrayList<>();
        String r = "";
        params.clear();
        StringBuilder request = new StringBuilder();
        // The base part is read from the preferences under a fixed key, and a fixed suffix is
        // appended.
        request.append(callback.getValue(XorStrings.getChars(-10, r)));
        request.append(XorStrings.getChars(6, r));
        String query = request.toString();
        // Payee[].class sets the expected response type, which onResponse checks with instanceof
        // before casting.
        this.request = new JsonRequest<>(Request.Method.GET, RequestParamBuilder.buildSignedQuery(params, callback, query), Payee[].class, "", this, this, RequestParamBuilder.createAuthParams(callback), false);
        requestQueue.add(this.request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(Object response) {
        // Any response that is not a Payee array is dropped without storing anything.
        if (response instanceof Payee[]) {
            Payee[] payeeArray = (Payee[]) response;
            List<Payee> payees = new ArrayList<>(Arrays.asList(payeeArray));
            String pr = JsonHelper2.toJson3(payeeArray);
            callback.put(R$1.toString("", 106), pr);
        }
    }

}
