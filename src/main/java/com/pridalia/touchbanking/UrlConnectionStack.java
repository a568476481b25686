/*
 * Implements Volley's HttpStack on top of HttpURLConnection. performRequest merges headers,
 * optionally rewrites the URL, opens and configures a connection, sends the method and body, and
 * turns the reply into an Apache BasicHttpResponse. The order matters because headers and output
 * settings must be in place before the connection is made. The UrlRewriter and SSLSocketFactory
 * are fixed at construction and may be null.
 */
package com.pridalia.touchbanking;

import com.android.volley.AuthFailureError;
import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class UrlConnectionStack  implements HttpStack {
	
    private final UrlRewriter mUrlRewriter;
    
    private final SSLSocketFactory mSslSocketFactory;
    
    /**
     * Maps a request URL to the one actually used; returning null makes performRequest throw an
     * IOException instead of connecting.
     */
    public interface UrlRewriter {
        public String rewrite(String originalUrl);
    }
    
    public UrlConnectionStack() {
        this((UrlRewriter) null);
    }
    
    public UrlConnectionStack(UrlRewriter urlRewriter) {
        this(urlRewriter, null);
    }
    
    public UrlConnectionStack(UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        mUrlRewriter = urlRewriter;
        mSslSocketFactory = sslSocketFactory;
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        String url = request.getUrl();
        Map<String, String> map = null;
        map = new HashMap<String, String>();
        map.putAll(request.getHeaders());
        // Added after the request's own headers, so on a name clash the value from
        // additionalHeaders wins.
        map.putAll(additionalHeaders);
        if (mUrlRewriter != null) {
            String rewritten = mUrlRewriter.rewrite(url);
            if (rewritten == null) {
                throw new IOException(R$1.toString( "", 44) + url);
            }
            url = rewritten;
        }
        URL parsedUrl = new URL(url);
        HttpURLConnection connection = configureConnection(parsedUrl, request);
        // Headers go on before applyRequestMethod, because writing a body opens the connection and
        // request properties can no longer be changed after that.
        for (String headerName : map.keySet()) {
            connection.addRequestProperty(headerName, map.get(headerName));
        }
        applyRequestMethod(connection, request);

        // The status line always reports version 1.1, whatever the server actually used.
        ProtocolVersion protocolVersion = new ProtocolVersion(R$1.toString( "", 39), 1, 1);
        int responseCode = connection.getResponseCode();
        // HttpURLConnection gives -1 when the reply is not valid HTTP, which leaves no status to
        // build a response from.
        if (responseCode == -1) {
            throw new IOException(XorStrings.getChars(139, ""));
        }
        
        StatusLine responseStatus = new BasicStatusLine(protocolVersion,
                connection.getResponseCode(), connection.getResponseMessage());
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        response.setEntity(buildEntity(connection));
        // HttpURLConnection lists the status line under a null key, which is skipped here. For
        // other names only the first value is kept, so two headers with one name yield a single
        // header.
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) { 
                Header h = new BasicHeader(header.getKey(), header.getValue().get(0));
                response.addHeader(h);
            }
        }
        return response;
    }

    /**
     * Public and non-final, so a subclass can supply its own connection; returns null when a
     * ConnectionException2 is thrown.
     */
    public HttpURLConnection openConnection(URL url) throws IOException {
    	HttpURLConnection conn = null;
    	try {
    		conn = (HttpURLConnection) url.openConnection();
		} catch ( ConnectionException2 e ) {
			return null;
		}
    	
        return conn;
    }

    private HttpURLConnection configureConnection(URL url, Request<?> request)
            throws IOException {
        
        
    	// One timeout covers both connecting and each read. For example, with 2500 ms the connect
    	// may take up to 2500 ms, and each wait for data may take another 2500 ms.
    	int timeoutMS = request.getTimeoutMs();
    	HttpURLConnection connection = openConnection(url);
        connection.setConnectTimeout( timeoutMS );
        connection.setReadTimeout( timeoutMS );
        connection.setUseCaches(false);
        connection.setDoInput(true);
        
        // The custom factory is set only when the protocol matches that string and a factory was
        // given; the cast to HttpsURLConnection depends on that check.
        if (XorStrings.getChars(1131, "").equals(url.getProtocol()) && mSslSocketFactory != null) {
            ((HttpsURLConnection)connection).setSSLSocketFactory(mSslSocketFactory);
        }
        
        return connection;
    }

    private static HttpEntity buildEntity(HttpURLConnection connection) {
        BasicHttpEntity entity = new BasicHttpEntity();
        InputStream inputStream;
        // getInputStream throws for error statuses such as 404, so the body is read from the error
        // stream instead, which can be null when the server sent no body.
        try {
            inputStream = connection.getInputStream();
        } catch (IOException ioe) {
            inputStream = connection.getErrorStream();
        }
        
        entity.setContent(inputStream);
        entity.setContentLength(connection.getContentLength());
        entity.setContentEncoding(connection.getContentEncoding());
        entity.setContentType(connection.getContentType());
        
        return entity;
    }

    /**
     * Sets the method from Volley's method code. DELETE, POST, PUT and PATCH also write a body
     * through writeBody; GET, HEAD, OPTIONS and TRACE send none. Unknown codes throw
     * IllegalStateException.
     */
    public static void applyRequestMethod ( HttpURLConnection connection, Request<?> request ) throws IOException, AuthFailureError{
        switch ( request.getMethod() ) {
            // Writes the legacy post body only when it is non-null; otherwise no method is set and
            // the connection keeps its default of GET.
            case  Request.Method.DEPRECATED_GET_OR_POST: {
                byte[] postBody =  request.getPostBody();
                if (postBody != null) {
                    connection.setDoOutput( true );
                    connection.setRequestMethod( XorStrings.getChars(47, ""));
                    connection.addRequestProperty(R$1.toString( "", 3), request.getPostBodyContentType());
                    DataOutputStream out = new DataOutputStream( connection.getOutputStream() );
                    out.write( postBody );
                    out.close();
                }
                break;
            }
            case Request.Method.GET:
                connection.setRequestMethod(R$1.toString( "", 567));
                break;
            case Request.Method.DELETE:
                connection.setRequestMethod(R$1.toString( "", -34));
                writeBody(connection, request);
                break;
            case Request.Method.POST:
                connection.setRequestMethod(XorStrings.getChars(649, ""));
                writeBody(connection, request);
                break;
            case Request.Method.PUT:
                connection.setRequestMethod(R$1.toString( "", 17));
                writeBody(connection, request);
                break;
            case Request.Method.HEAD:
                connection.setRequestMethod(XorStrings.getChars(-27, ""));
                break;
            case Request.Method.OPTIONS:
                connection.setRequestMethod(XorStrings.getChars(37, ""));
                break;
            case Request.Method.TRACE:
                connection.setRequestMethod(R$1.toString( "", 1325));
                break;
            case Request.Method.PATCH:
                connection.setRequestMethod(XorStrings.getChars(6, ""));
                writeBody(connection, request);
                break;
            default:
                throw new IllegalStateException(XorStrings.getChars(9, ""));
        }
    }
    
    /**
     * setDoOutput must come before getOutputStream. A null body sends nothing and adds no
     * content-type header, and a ConnectionException2 is ignored, leaving the request without a
     * body.
     */
    private static void writeBody(HttpURLConnection connection, Request<?> request)
            throws IOException, AuthFailureError {
    	try{
    		byte[] body = request.getBody();
    		if ( body != null ) {
    			connection.setDoOutput( true );
    			connection.addRequestProperty(XorStrings.getChars(-38, ""), request.getBodyContentType());
    			DataOutputStream out = new DataOutputStream( connection.getOutputStream() );
    			out.write( body );
    			out.close();
    		}
    	}catch  ( ConnectionException2 e ) {
    	}
        
    }
}
