/*
 * Creates an object from a class name via its no-argument constructor; any reflective failure
 * gives null.
 */
package com.talsaro.fitness.base.controller.tools;

public class ReflectHelper {
    public static Object simpleBuildObject(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
