package nz.co.lorvario.toolkit.core;

import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * Typed reads of the application settings, through the data adapter.
 */
@Singleton
public class MobilitiSettings {

    @Inject
    private MobilitiDataAdapter dataAdapter;

    public boolean getSettingBool(String key) {
        return dataAdapter.getBooleanSetting(key);
    }

    public int getSettingInt(String key) {
        return dataAdapter.getIntSetting(key);
    }
}
