/*
 * Gives the shared code its platform hooks. Block and entity item capabilities come back wrapped
 * in ItemHandlerItemSource, or as an empty Optional when there are none. The config directory
 * comes from the loader's paths.
 */
package com.zenderio.neoforge;

import com.zenderio.platform.Platform;
import com.zenderio.storage.ItemSource;

import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;

/** NeoForge implementation of {@link Platform}: block / entity item lookups via the
 *  {@code Capabilities.Item} capabilities. Block lookups pass no side. */
public final class NeoForgePlatform implements Platform {

    @Override
    public Optional<ItemSource> itemSourceAt(ServerLevel level, BlockPos pos) {
        // A null direction asks for the block's handler without picking a face; a position with no
        // handler yields null, hence ofNullable.
        ResourceHandler<ItemResource> handler = level.getCapability(Capabilities.Item.BLOCK, pos, null);
        return Optional.ofNullable(handler).map(ItemHandlerItemSource::new);
    }

    @Override
    public Optional<ItemSource> itemSourceFor(Entity entity) {
        // Entities are queried without any side argument.
        ResourceHandler<ItemResource> handler = entity.getCapability(Capabilities.Item.ENTITY);
        return Optional.ofNullable(handler).map(ItemHandlerItemSource::new);
    }

    @Override
    public Path configDir() {
        return FMLPaths.CONFIGDIR.get();
    }
}
