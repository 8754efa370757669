/*
 * The environments an EnvironmentConfigInterface reports, ranging from development to production.
 */
package com.bravotor.lib_base.config;

public enum EnvironmentEnum {
    DEV,
    PreTEST,
    TEST,
    PROD
}
