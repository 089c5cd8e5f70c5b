/*
 * Fabric entry point: it loads the config, then registers the quick-stack and radius commands
 * whenever the server builds its command dispatcher.
 */
package com.zenderio.fabric;

import com.zenderio.ZendeRio;
import com.zenderio.config.RadiusCommand;
import com.zenderio.quickstack.QuickStackCommand;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public final class ZendeRioFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        ZendeRio.init();

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            QuickStackCommand.register(dispatcher);
            RadiusCommand.register(dispatcher);
        });
    }
}
