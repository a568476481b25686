/*
 * Parses a response stream into the requested type with Gson, resolving polymorphic Credentials
 * and Token values. Each call builds two RuntimeTypeAdapterFactory instances that pick a subclass
 * from a type field in the JSON, registers both on a fresh GsonBuilder and reads the stream into
 * the given type.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.DefaultJsonBodyConverter;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public class GsonResponseBodyConverter extends DefaultJsonBodyConverter {

    @Override
    public Object convertResponseBody( final InputStream stream, Type type ) throws WrappedCheckedException {
        // An InputStreamReader created without a charset decodes with the platform default.
        final BufferedReader reader = new BufferedReader( new InputStreamReader( stream ) );
        
        // Each subtype's label is the string form of its Kind constant, so a JSON object whose
        // type field holds that label becomes that subclass.
        final RuntimeTypeAdapterFactory credsAdapter = RuntimeTypeAdapterFactory.of( Credentials.class, XorStrings.getChars(83, "%1'%>77\u001939>5\r%27/0") )
            .registerSubtype( Credentials.PasswordCredentials.class, String.valueOf( Credentials.Kind.PASSWORD ) )
            .registerSubtype( Credentials.PasscodeCredentials.class, String.valueOf( Credentials.Kind.PASSCODE ) )
            .registerSubtype( Credentials.BiometricCredentials.class, String.valueOf( Credentials.Kind.BIOMETRIC ) )
            .registerSubtype( Credentials.ChallengeCredentials.class, String.valueOf( Credentials.Kind.CHALLENGE ) )
            .registerSubtype( Credentials.DeviceCredentials.class, String.valueOf( Credentials.Kind.DEVICE ) );
        
        final RuntimeTypeAdapterFactory tokenAdapter = RuntimeTypeAdapterFactory.of( Token.class, XorStrings.getChars(25, "viMyomvooAkafmUmz\u007fgx") )
            .registerSubtype( Token.AccessToken.class, String.valueOf( Token.Kind.ACCESS ) )
            .registerSubtype( Token.RefreshToken.class, String.valueOf( Token.Kind.REFRESH ) )
            .registerSubtype( Token.DeviceToken.class, String.valueOf( Token.Kind.DEVICE ) )
            .registerSubtype( Token.ElevationToken.class, String.valueOf( Token.Kind.ELEVATION ) );
        
        final GsonBuilder gsonBuilder = new GsonBuilder();
        
        gsonBuilder.registerTypeAdapterFactory(credsAdapter);
        gsonBuilder.registerTypeAdapterFactory(tokenAdapter);
        
        try {
            // JsonSyntaxException and JsonIOException extend JsonParseException, so both malformed
            // JSON and read failures leave wrapped in WrappedCheckedException.
            return gsonBuilder.create().fromJson(reader, type);
        } catch (JsonParseException e) {
            throw new WrappedCheckedException(e);
        }
    }

}
