package com.tmall.wireless.common.core;

/**
 * Stand-in for the host's configuration manager: the server environment the app runs against.
 */
public interface ITMConfigurationManager {
    enum AppEnvironment {
        PRODUCT, PRE, TEST
    }

    AppEnvironment getEnvironment();
}
