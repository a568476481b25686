/*
 * Keeps cookies in memory as a java.net.CookieStore keyed by scheme and host only, so cookies from
 * every path of a host share one list. add and remove work on path-less copies of the cookies they
 * receive, and adding a cookie with an empty value deletes the stored one without replacing it.
 * get and getCookies append the CookieProvider's cookies to the stored ones on every read, while
 * removeAll clears only the map.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookieStoreImpl implements CookieStore {
    private static final String TAG = CookieStoreImpl.class.getSimpleName();
    /**
     * Keys are URIs reduced by schemeAndHostOnly; each list is created on the first add or get for
     * that key.
     */
    private final Map<URI, List<HttpCookie>> cookieMap;
    private final CookieProvider extraCookieSource;

    public CookieStoreImpl(CookieProvider cookieProvider) {
        this.cookieMap = new HashMap<>();
        this.extraCookieSource = cookieProvider;
    }

    @Override
    public void add(URI uri, HttpCookie httpCookie) {
        URI scopedUri = schemeAndHostOnly(uri);
        List<HttpCookie> existingCookies = cookieMap.get(scopedUri);

        if (existingCookies == null) {
            existingCookies = new ArrayList<>();
            cookieMap.put(scopedUri, existingCookies);
        }

        final HttpCookie cookieWithoutPath = copyWithoutPath(httpCookie);

        // Remove the existing cookie, and replace it, or else it will stay with the old value.
        existingCookies.remove(cookieWithoutPath);

        // An empty value acts as a deletion: the old cookie was removed above and nothing is added
        // back, e.g. adding sid with an empty value clears a stored sid=abc.
        if (!cookieWithoutPath.getValue().isEmpty()) {
            existingCookies.add(cookieWithoutPath);
        }
    }

    public static HttpCookie copyWithoutPath(HttpCookie originalCookie) {
        // Cookies are stored per scheme and host, so the path is dropped from a copy
        try {
            // Works on a clone, so the caller's cookie keeps its path.
            HttpCookie cookie = (HttpCookie) originalCookie.clone();
            cookie.setPath(null);
            return cookie;
        } catch (CookieStoreException e) {
            return null;
        }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        URI scopedUri = schemeAndHostOnly(uri);

        List<HttpCookie> cookies = cookieMap.get(scopedUri);

        // A read also creates an empty entry for the host, so getURIs later lists hosts that were
        // only queried.
        if (cookies == null) {
            cookies = new ArrayList<>();
            cookieMap.put(scopedUri, cookies);
        }

        // Returns a new list on each call, so changing it leaves the store untouched; the
        // provider's cookies are added whatever host was asked for.
        final List<HttpCookie> newCookies = new ArrayList<>(cookies);
        newCookies.addAll(extraCookieSource.getCookies());
        return newCookies;
    }

    @Override
    public List<HttpCookie> getCookies() {
        List<HttpCookie> cookies = new ArrayList<>();
        for (List<HttpCookie> entry : cookieMap.values()) {
            cookies.addAll(entry);
        }
        cookies.addAll(extraCookieSource.getCookies());
        return cookies;
    }

    @Override
    public List<URI> getURIs() {
        try {
            List<URI> uris = new ArrayList<URI>();
            // Lists only the scheme-and-host keys held in the map; the provider's cookies have no
            // key here.
            uris.addAll(cookieMap.keySet());
            return uris;
        } catch (CookieStoreException e) {
            return null;
        }
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        URI scopedUri = schemeAndHostOnly(uri);
        List<HttpCookie> cookies = cookieMap.get(scopedUri);
        final HttpCookie cookieWithoutPath = copyWithoutPath(cookie);

        // Matching uses the path-less copy, so a cookie that differs only by path still removes
        // the stored one.
        if (cookies != null && cookies.contains(cookieWithoutPath)) {
            cookies.remove(cookieWithoutPath);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll() {
        try {
            cookieMap.clear();
            return true;
        } catch (CookieStoreException e) {
            return false;
        }
    }

    public static URI schemeAndHostOnly(URI uri) {
        try {
            // Keeps the scheme and host and drops port, path, query and fragment; e.g. an https
            // URI for host h with port 8443 and path /a maps to https with host h alone.
            return new URI(uri.getScheme(), uri.getHost(), null, null);
        } catch (URISyntaxException e) {
            // The error message is built but not logged
            new StringBuilder().append(R$1.toString("", 693)).append(uri).toString();
        }
        // When the reduced URI cannot be built, the original URI is returned unchanged and becomes
        // its own key.
        return uri;
    }
}
