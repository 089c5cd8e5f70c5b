/*
 * Exposes one Platform implementation, found with ServiceLoader through this class's class loader
 * when the class initializes; initializing the class fails when none is registered.
 */
package com.zenderio.platform;

import java.util.ServiceLoader;

/** Finds the running loader's {@link Platform}, registered under {@code META-INF/services}. */
public final class Services {
    public static final Platform PLATFORM = load(Platform.class);

    private Services() {
    }

    private static <T> T load(Class<T> type) {
        // With several registered, findFirst takes the first one ServiceLoader yields.
        return ServiceLoader.load(type, Services.class.getClassLoader())
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("No " + type.getName() + " registered for this loader"));
    }
}
