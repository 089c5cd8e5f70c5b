/*
 * Runs the shared setup once, when the mod is built, then adds a listener so that both commands
 * join each dispatcher NeoForge hands out for command registration.
 */
package com.zenderio.neoforge;

import com.zenderio.ZendeRio;
import com.zenderio.config.RadiusCommand;
import com.zenderio.quickstack.QuickStackCommand;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/** NeoForge entrypoint — thin shell over {@link ZendeRio}. */
@Mod(ZendeRio.MOD_ID)
public final class ZendeRioNeoForge {

    public ZendeRioNeoForge(IEventBus modBus) {
        ZendeRio.init();

        // The listener goes on the game event bus, not modBus, because RegisterCommandsEvent is
        // posted there.
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> {
            QuickStackCommand.register(event.getDispatcher());
            RadiusCommand.register(event.getDispatcher());
        });
    }
}
