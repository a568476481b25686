/*
 * Builds a SavedLocationStore over a data adapter whose set call only reports success, then calls
 * reset straight away; the test passes as long as reset throws nothing.
 */
package com.pridalia.touchbanking;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;

import org.junit.Test;

/** Resetting the store works before its list was ever read. */
public class SavedLocationStoreTest {

    @Test
    public void resetBeforeTheListWasRead() {
        MobilitiDataAdapter adapter = new MobilitiDataAdapter(null) {
            @Override
            public boolean set(String key, String value, boolean prefIsSecure) {
                return true;
            }
        };
        new SavedLocationStore(adapter).reset();
    }
}
