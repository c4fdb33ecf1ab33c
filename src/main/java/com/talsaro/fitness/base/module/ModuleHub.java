/*
 * Static holder for the main module; moduleMain() is null until setModuleMain is called.
 */
package com.talsaro.fitness.base.module;

public class ModuleHub {
    private static IModuleMain moduleMain;

    public static IModuleMain moduleMain() {
        return moduleMain;
    }

    public static void setModuleMain(IModuleMain module) {
        moduleMain = module;
    }
}
