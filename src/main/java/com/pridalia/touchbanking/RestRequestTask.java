package com.pridalia.touchbanking;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.android.volley.R$1;
import com.pridalia.restclient.Cache;
import com.pridalia.restclient.RestClientBodyConverter;
import com.pridalia.restclient.RestClientCallback;
import com.pridalia.restclient.RestClientResponseEvent;
import com.pridalia.restclient.http.Pulling;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RestRequestTask extends AsyncTask<RequestTracker, Response, RestClientResponseEvent> {
	
	public static String logTag;
	private RestClientCallback callback;
	private RequestTracker requestContext;
	private OkHttpClient httpClient;

	static {
		try {
			logTag = RestRequestTask.class.getSimpleName();
		} catch (RequestTaskException2 ignored) {}
	}
	
	public RestRequestTask(RestClientCallback callback, OkHttpClient httpClient) {
		this.callback = callback;
		this.httpClient = httpClient;
	}
	
	@Override
	public RestClientResponseEvent doInBackground(RequestTracker... trackers) {
		try {
			return this.fetch(trackers);
		} catch (RequestTaskException2 e) {
			return null;
		}
	}	

	@Override
    public void onPostExecute(RestClientResponseEvent restResponseEvent) {
		try {
			this.deliverResult(restResponseEvent);
		} catch (RequestTaskException2 ignored) {}
    }

	/* include this handler to provide a way to deliver intermediate progress events for a long running task
	 */
	@Override
    public void onProgressUpdate(Response... values) {
		try {
			this.deliverProgress(values);
		} catch (RequestTaskException2 ignored) {}
    }
	
	public RestClientResponseEvent fetch(RequestTracker... trackers) {
		this.requestContext = trackers[0];
		
    	RestMethodMetadata callME = this.requestContext.getCallback();
    	Class<?> restApiClass = callME.getMethod().getDeclaringClass();
    	Request request = this.requestContext.getRequest();
    	// debug text is built but not written anywhere
    	new StringBuilder().append(StringDecoder.getChars(1591, "E}ho~oi$?J")).append(request).toString();
    	new StringBuilder().append(StringDecoder.getChars(-27, "ef/-(..>>toZ")).append(request.headers()).toString();
    	Cache cache = ResponseCache.getInstance();
    	boolean useCache = request.method().equalsIgnoreCase(StringDecoder.getChars(90, "\u001d\u001e\b")) && this.requestContext.getCallback().isCacheable();
    	Object cachedResponseBody = (useCache ? cache.getCacheDataForResourcePath(restApiClass, request.url().toString()) : null);
    	Response httpResponse = null;
    	RestClientResponseEvent restClientResponseEvent = null;
    	Exception anyException = null;
    	String error2sBody = null;

    	try {
    		restClientResponseEvent = RestUtils.instantiate(this.requestContext.getCallback().getResponseEventClass());
    		
			if (cachedResponseBody != null) {
        		new StringBuilder().append(R$1.toString("V`rrzgcek-mnsyww4gsdmun!<", 4)).append(cachedResponseBody.toString()).toString();
        		restClientResponseEvent.setResult(cachedResponseBody);
                okhttp3.Response.Builder responseBuilder = new okhttp3.Response.Builder();
                responseBuilder.message(R$1.toString("656'Khicii", 4)).code(200).request(request);
        		httpResponse = responseBuilder.protocol(Protocol.HTTP_1_1).build();
        	} else {
				httpResponse = executeWithPolling(request);

	        	if (!httpResponse.isSuccessful()) {
	        		error2sBody = httpResponse.body().string();
	        	} else {
	            	Type responseType = this.requestContext.getCallback().getResponseType();
	            	if (responseType.equals(Response.class)) {
	            		restClientResponseEvent.setResult(httpResponse);
	            		restClientResponseEvent.setRawResponseBody(httpResponse.body().string());
	            	} else {
	                	try {
	                		RestClientBodyConverter bodyConverter = RestUtils.instantiate(this.requestContext.getCallback().getBodyConverterClass());
	                		Object responseBody = bodyConverter.convertResponseBody(httpResponse.body().byteStream(), responseType);
	                		restClientResponseEvent.setResult(responseBody);
	                		
	                		if (useCache) {
	                			cache.cacheDataForResourcePath(restApiClass, httpResponse.request().url().toString(), restClientResponseEvent.getResult(), this.requestContext.getCallback().isCacheAll());
	                		}
	                	} catch (JsonIOException | JsonSyntaxException | WrappedCheckedException ce) {
	                		anyException = ce;
	                	}
	            	}
	        	}
        	}
		} catch (InstantiationException | IllegalAccessException | IOException e) {
			anyException = e;
			R$1.toString("F|fcw|`ee,zff|t2uqau\u007fqw};nxmoooqf", 3);
		}
    	
    	if (anyException != null) {
    		RestUtils.logException(anyException, request.url().toString());
    		restClientResponseEvent.setResult(null);
    		restClientResponseEvent.setException(anyException);
    	}

    	restClientResponseEvent.setRawHttpResponse(httpResponse);
    	restClientResponseEvent.setErrorResponseBody(error2sBody);
    	return restClientResponseEvent;
	}
	
	private final Response executeWithPolling(Request request) throws IOException {
		long startTime = System.nanoTime();
		Response httpResponse = httpClient.newCall(request).execute();
		// debug text is built but not written anywhere
		new StringBuilder().append(StringDecoder.getChars(4, "V`uwggyn,naku+2")).append(httpResponse.code()).toString();
		new StringBuilder().append(StringDecoder.getChars(1127, "\u0015-::$\">+o84371'%mx")).append(httpResponse.headers()).toString();

		if (!requestContext.getCallback().isPulling()) {
			return httpResponse;
		}

		Pulling pulling = requestContext.getCallback().getPulling();
		long timeEnd = startTime + pulling.maxTimeInMillis() * 1000000L;
		while (httpResponse.code() == pulling.httpStatusCode()) {
			if (System.nanoTime() > timeEnd) {
				if (pulling.timeoutHttpCode() > 0) {
					okhttp3.Response.Builder responseBuilder = new okhttp3.Response.Builder();
					responseBuilder.request(httpResponse.request())
							.code(pulling.timeoutHttpCode())
							.protocol(httpResponse.protocol())
							.body(ResponseBody.create(null, ""))
							.message(pulling.timeoutHttpCode() + StringDecoder.getChars(6, "&Sadodyy"));
					httpResponse.body().close();
					httpResponse = responseBuilder.build();
				}
				break;
			}

			StringDecoder.getChars(323, "\u00131)*.&.j\"?m<*!$;!11xw\u000b:2>8(26.&b0%(#g:,;>)>:a");

			//continue pulling
			publishProgress(httpResponse);
			SystemClock.sleep(pulling.intervalInMillis());
			httpResponse.body().close();
			httpResponse = httpClient.newCall(request).execute();
		}

		return httpResponse;
	}

	public void deliverResult(RestClientResponseEvent restResponseEvent) {
		if (!requestContext.isUntracked()) {
			callback.handleResponse(restResponseEvent);
            this.requestContext.finish();
		}
	}

	public void deliverProgress(Response... values) {
		if (!requestContext.isUntracked()) {
			RestClientResponseEvent rcrE = new DefaultErrorResponseEvent();
			rcrE.setRawHttpResponse(values[0]);
			callback.handleResponse(rcrE);
		}
	}
	
}
