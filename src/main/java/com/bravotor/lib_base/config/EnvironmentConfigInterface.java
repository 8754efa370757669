/*
 * Per-environment settings given to MyBaseConfig.initConfig. They provide the environment type,
 * service base URLs and the default SDK ids that MyBaseConfig returns when no stored value exists.
 */
package com.bravotor.lib_base.config;

public interface EnvironmentConfigInterface {
    /**
     * 当前启动环境类型
     */
    EnvironmentEnum getEnvironment();


    /**
     * 获取基础API根域名
     */
    String getBaseApiHost();



    /**
     * 获取S3根域名
     */
    String getS3BaseUrl();

    String getBaseProtectionUrl();
    String getAppMatrixBaseUrl();


    String getBuglyAppId();
    String getUmengAppKey();
    String getUmengAppSecret();
    String getAdSparkAppId();
    String getTtAdSdkAppId();
}
