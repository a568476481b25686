/*
 * Endpoint whose URL is read from a string setting through MobilitiDataAdapter on every call.
 * Nothing is cached, so a changed setting takes effect on the next request.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.restclient.Endpoint;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class SettingsEndpoint extends Endpoint {
    @Override
    public String url() {
        try {
            final MobilitiDataAdapter settings = ServiceLocator.getInstance(MobilitiDataAdapter.class);
            final String endpoint = settings.getStringSetting(R$1.toString("", 51));

            return endpoint;
        } catch (final SettingFailure ex) {
            return null;
        }
    }
}
