/*
 * ModuleFactory variant whose createModules returns null instead of throwing when building the
 * list raises ModuleLoadException; other exceptions still propagate.
 */
package com.pridalia.touchbanking;

import java.util.List;

import nz.co.lorvario.phone.MobilitiApplication;

public class SafeModuleFactory extends ModuleFactory {
    @Override
    public List createModules(MobilitiApplication application) {

        try {
            return super.createModules(application);
        } catch (ModuleLoadException error) {
            return null;
        }
    }
}
