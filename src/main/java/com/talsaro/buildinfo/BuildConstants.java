/*
 * Compile-time constants describing one build: push package name, debug switch, channel, flavor
 * and version.
 */
package com.talsaro.buildinfo;

/**
 * 描述: 构建的配置变量信息
 */

public final class BuildConstants
{
    public static final String PUSH_PACKAGE_NAME = "com.talsaro.yue.push";
    /**
     * As a compile-time constant, this is inlined into callers, so changing it requires
     * recompiling them.
     */
    public static final boolean DEBUG = false ;
    public static final String BUILD_CHANNEL = "release";
    public static final String FLAVOR = "acdd";
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "1.0.7";
}
