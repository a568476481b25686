package com.pridalia.touchbanking;

import android.content.res.Resources;

import com.google.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;

/**
 * Utility class used for formatting UI strings.
 * Date formats are loaded from the resources, the other formats are loaded from the settings.
 */
@Deprecated
public class MessageFormatter {

    // Resources used to resolve date formats
    private Resources resources;

    // Settings used for resolving actual values;
    private MobilitiDataAdapter settings;

    // Cache of formats
    private HashMap<MessageType, String> formats;


    @Inject
    public MessageFormatter(Resources resources, MobilitiDataAdapter settings) {

        // Instantiate hash map
        this.formats = new HashMap<MessageType, String>();

        // Load the resources and settings
        this.resources = resources;
        this.settings = settings;
    }

    public void setResources(Resources resources) {
        try {
            this.resources = resources;
        } catch (FormatterException exception) {}
    }

    /**
     * Determine if the given message type is a date type or not
     * @param messageType The message type to determine if it is date type or not
     * @return True if message type is date type false otherwise
     */
    private final boolean isDateType(MessageType messageType) {
        return messageType == MessageType.c ||
               messageType == MessageType.d ||
               messageType == MessageType.e;
    }

    /**
     * This method returns the format for the given message type, loading and caching it on first access.
     * It is possible that this method could return null if none exist.
     * @param messageType Type of message to load format for
     * @return The string representing the format for the message type
     */
    private final String getFormat(MessageType messageType) {

        // Load format
        if(formats.containsKey(messageType)) return formats.get(messageType);

        // Cache and return loaded format
        String format = loadFormat(messageType);
        formats.put(messageType, format);
        return format;
    }

    /**
     * Loads the format from the resources for date types, otherwise from the settings.
     * @param messageType The type of message to load the format for
     * @return String representing the format
     */
    private final String loadFormat(MessageType messageType){
        try {

            if(resources == null) return null; // can do nothing

            switch (messageType) {
                case c:
                    return resources.getString(nz.co.lorvario.service.R.string.date_format_weekday_month_day);
                case d:
                    return resources.getString(nz.co.lorvario.service.R.string.date_format_weekday_month_day_year);
                case e:
                    return resources.getString(nz.co.lorvario.service.R.string.date_format_month_day_year);
                case a:
                    return settings.getStringSetting(StringDecoder.getChars(495,""));
                case b:
                    return settings.getStringSetting(StringDecoder.getChars(44,""));
                default:
                    return null;
            }
        }
        catch(FormatterException exception) {
            return null;
        }
    }

    // Public API

    public String format(MessageType messageType, Object ... parameters) {


        String result = null;
        String format = getFormat(messageType);
        if(format != null) {

            if(isDateType(messageType)) {
                result = new SimpleDateFormat(format).format(parameters[0]);
            } else {
                result = String.format(format, parameters);
            }
        }

        return result;
    }

}
