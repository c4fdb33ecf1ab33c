/*
 * Hands out the app's shared services through static calls: a multi-process preferences store, a
 * signed-in check built on its uid key, and one map of modules keyed by package name. Each
 * preferences call makes a new wrapper, which needs ShadowApp's context already set.
 */
package com.talsaro.fitness.base.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.talsaro.buildinfo.BuildConstants;
import com.talsaro.common.uibase.ShadowApp;

import java.util.HashMap;

public class AppInstance {
    private static final ModuleMgr kModuleMgr = new ModuleMgr();

    public static MulProcessPreferences mulProcessPreferences() {
        return new MulProcessPreferences();
    }

    public static Account account() {
        // Rereads uid on every hasUser call, so any nonzero id counts as signed in.
        return () -> uid() != 0;
    }

    // The app's sign-in writes the user's id as "uid".
    public static long uid() {
        return mulProcessPreferences().getLong("uid", 0);
    }

    public static ModuleMgr moduleMgr() {
        return kModuleMgr;
    }

    public static class MulProcessPreferences {
        private final SharedPreferences prefs =
                ShadowApp.context().getSharedPreferences("mul_process", Context.MODE_MULTI_PROCESS);

        public long getLong(String key, long defValue) {
            return prefs.getLong(key, defValue);
        }

        public void setLong(String key, long value) {
            prefs.edit().putLong(key, value).commit();
        }
    }

    public interface Account {
        boolean hasUser();
    }

    public static class ModuleMgr extends HashMap<String, Module> {
        public Module moduleOfPackage(String packageName) {
            // The first call for a package creates and keeps its Module; later calls return that
            // one.
            return computeIfAbsent(packageName, Module::new);
        }
    }

    public static class Module {
        private final String packageName;

        Module(String packageName) {
            this.packageName = packageName;
        }

        public int versionCode() {
            // Every module reports the app's own build version code.
            return BuildConstants.VERSION_CODE;
        }

        // Every module is built into this one class path, so there is no bundle to install.
        public void setups() {
            Log.i("ModuleMgr", "set up " + packageName);
        }
    }
}
