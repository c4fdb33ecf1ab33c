/*
 * Reads the API base from the talsaro.api property, else localhost port 8080.
 */
package com.talsaro.fitness.base.controller.config;

public class NetConfig {
    public static String apiBaseUrl() {
        return System.getProperty("talsaro.api", "http://localhost:8080/");
    }
}
