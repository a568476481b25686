/*
 * Builds a list of HttpCookie objects. The first call made while the service kernel exists fills a
 * cached list with three cookies, taken from the data adapter and the branding flag. Every call
 * returns a new list: an optional bank-identifier cookie first, then the cached cookies.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class CookieProvider {

    private List<HttpCookie> cookies;

    public List<HttpCookie> getCookies() {
        List<HttpCookie> cookies = new ArrayList<>();

        if (ServiceLocator.getKernel() != null) {
            // The cache is filled once, so the cached cookies keep the values read at that time.
            if (this.cookies == null) {
                this.cookies = new ArrayList<>();
                MobilitiDataAdapter dataAdapter = ServiceLocator.getInstance(MobilitiDataAdapter.class);
                this.cookies.add(new HttpCookie(StringDecoder.getChars(113, ""), dataAdapter.get(StringDecoder.getChars(80, ""), false)));
                this.cookies.add(new HttpCookie(StringDecoder.getChars(222, ""), dataAdapter.getForKey(StringDecoder.getChars(1025, ""))));
                this.cookies.add(new HttpCookie(R$1.toString("", 4),String.valueOf( BrandingSettings.isBrandedApp())));
            }
            // Read again on every call, unlike the cached cookies, and skipped when null or empty.
            String bankInternalIdentifier = ServiceLocator.getInstance(StringSource.class).getString(R.string.bankInternalIdentifier);
            if (null != bankInternalIdentifier && !bankInternalIdentifier.isEmpty()) {
                cookies.add(new HttpCookie(R$1.toString("", 6), bankInternalIdentifier));
            }
        }
        // Without a kernel, a list cached earlier is still returned. If none was cached, the
        // result is empty.
        if (this.cookies != null) {
            cookies.addAll(this.cookies);
        }
        return cookies;
    }

}
