/*
 * Gives typed access to sections of the UI configuration. Every getter walks the same chain,
 * ConfigManager.getInstance(context).getConfig().getUiConfiguration(), then reads one section, and
 * returns null when a ConfigLookupException is thrown along the way; any other exception reaches
 * the caller. Nothing is cached, so each call repeats the full lookup and sees whatever
 * configuration ConfigManager holds at that moment.
 */
package com.pridalia.touchbanking;

import android.content.Context;

public class ConfigProvider2  {
    /**
     * Context passed to ConfigManager.getInstance on every lookup; it is held for the lifetime of
     * this provider.
     */
    private Context mContext;

    public ConfigProvider2(Context context) {
        this.mContext = context;
    }

    public BackgroundPositionConfig getBackgroundPosition() {
        try {
            return ConfigManager.getInstance(mContext).getConfig().getUiConfiguration().getCustomButtonConfig();
        } catch (ConfigLookupException e) {
            return null;
        }
    }

    /**
     * Getter names differ from the sections they read: this one returns the title bar section,
     * typed as GravityConfig.
     */
    public GravityConfig getGravity() {
        try {
            return ConfigManager.getInstance(mContext).getConfig().getUiConfiguration().getTitleBarConfig();
        } catch (ConfigLookupException e) {
            return null;
        }
    }

    /**
     * Returns the tile section, typed as RowConfig.
     */
    public RowConfig getRow() {
        try {
            return ConfigManager.getInstance(mContext).getConfig().getUiConfiguration().getTileConfig();
        } catch (ConfigLookupException e) {
            return null;
        }
    }

    public InlineErrorConfig getInlineError() {
        try {
            return ConfigManager.getInstance(mContext).getConfig().getUiConfiguration().getEditTextErrorType();
        } catch (ConfigLookupException e) {
            return null;
        }
    }

    public LayoutWidthConfig getLayoutWidth() {
        try {
            return ConfigManager.getInstance(mContext).getConfig().getUiConfiguration().getEditTextConfig();
        } catch (ConfigLookupException e) {
            return null;
        }
    }

    public AlignTopConfig getAlignTop() {
        try {
            // Returns the footer position section, typed as AlignTopConfig.
            return ConfigManager.getInstance(mContext).getConfig().getUiConfiguration().getFooterPositionConfig();
        } catch (ConfigLookupException e) {
            return null;
        }
    }

    public DisclosureConfig getDisclosure() {
        try {
            return ConfigManager.getInstance(mContext).getConfig().getUiConfiguration().getAffiliationDisclosureConfig();
        } catch (ConfigLookupException e) {
            return null;
        }
    }

    public BackgroundShowIconsConfig getBackgroundShowIcons(){
        try {
            return ConfigManager.getInstance(mContext).getConfig().getUiConfiguration().getSearchViewConfig();
        }catch (ConfigLookupException e){
            return null;
        }
    }
}
