// Stand-in for the remote module switch SDK: the switches come from the system property "modules"
// (comma-separated ModuleId names); every module is on when it is unset.
package com.component.inapp.manager;

public final class ModuleManager {

    private ModuleManager() {
    }

    public static boolean isModuleEnable(ModuleId id) {
        String modules = System.getProperty("modules");
        if (modules == null) {
            return true;
        }
        for (String name : modules.split(",")) {
            if (name.trim().equals(id.name())) {
                return true;
            }
        }
        return false;
    }
}
