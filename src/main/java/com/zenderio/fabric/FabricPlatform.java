/*
 * Supplies the Fabric side of the platform services. Block storage is looked up through the Fabric
 * transfer API and wrapped as an item source, container entities are wrapped through
 * ContainerItemSource, and the config directory comes from the Fabric loader.
 */
package com.zenderio.fabric;

import com.zenderio.platform.Platform;
import com.zenderio.storage.ContainerItemSource;
import com.zenderio.storage.ItemSource;

import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;

public final class FabricPlatform implements Platform {

    @Override
    public Optional<ItemSource> itemSourceAt(ServerLevel level, BlockPos pos) {
        // A null side asks for storage without a specific face. Storages that do not support
        // extraction are dropped, so they never become crafting sources.
        Storage<ItemVariant> storage = ItemStorage.SIDED.find(level, pos, null);
        return Optional.ofNullable(storage)
                .filter(Storage::supportsExtraction)
                .map(TransferItemSource::new);
    }

    @Override
    public Optional<ItemSource> itemSourceFor(Entity entity) {
        return entity instanceof Container container
                ? Optional.of(ContainerItemSource.of(container))
                : Optional.empty();
    }

    @Override
    public Path configDir() {
        return FabricLoader.getInstance().getConfigDir();
    }
}
