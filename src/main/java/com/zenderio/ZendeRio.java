/*
 * Keeps the shared logger and the one current config: it starts as defaults, init replaces it from
 * disk, and each radius change replaces it and writes it back.
 */
package com.zenderio;

import com.zenderio.config.ZendeRioConfig;
import com.zenderio.platform.Services;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ZendeRio {

    public static final String MOD_ID = "nearby_inventory";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static ZendeRioConfig config = ZendeRioConfig.defaults();

    private ZendeRio() {
    }

    public static void init() {
        config = ZendeRioConfig.load(Services.PLATFORM.configDir());
    }

    public static ZendeRioConfig config() {
        return config;
    }

    /**
     * A new record replaces the old one, so anything still holding the previous config keeps the
     * old radius.
     */
    public static void updateRadius(int radius) {
        config = new ZendeRioConfig(radius);
        config.save(Services.PLATFORM.configDir());
    }
}
