/*
 * Client entry point registered with Fabric; it sets up nothing on the client.
 */
package com.zenderio.fabric.client;

import net.fabricmc.api.ClientModInitializer;

public final class ZendeRioFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
