package com.zenderio.platform;

import com.zenderio.storage.ItemSource;

import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

/**
 * The loader-specific bits the mod needs: knowing which blocks hold items and which
 * entities carry them. Everything else lives in common code.
 */
public interface Platform {
    /** Storage behind the block entity at {@code pos}, or empty if there isn't any. */
    Optional<ItemSource> itemSourceAt(ServerLevel level, BlockPos pos);

    /**
     * Storage behind {@code entity}, or empty if it holds none. Chested horses are handled in
     * common code first so they never reach here.
     */
    Optional<ItemSource> itemSourceFor(Entity entity);

    /** The directory holding the mod's configuration. */
    Path configDir();
}
