/*
 * Gathers the item sources inside a cube of the configured radius around an anchor, first from
 * block entities in loaded chunks and then from entities. It returns them as an unmodifiable list
 * in that order. Ender chests collapse into the player's own ender inventory, a double chest
 * counts once, and anything carrying the mod's ignore tags is skipped. Chested horses are wrapped
 * directly here, and every other block or entity is referred to the platform layer to decide
 * whether it holds items.
 */
package com.zenderio.storage;

import com.zenderio.ZendeRio;
import com.zenderio.mixin.AbstractHorseAccessor;
import com.zenderio.platform.Services;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.equine.AbstractChestedHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.AABB;

/**
 * Finds nearby item sources around an anchor point. The platform layer only supplies
 * "is this block/entity storage?" via {@link Services#PLATFORM}.
 */
public final class NearbyStorageScanner {
    /**
     * Block types in this tag are never scanned, even when they hold items.
     */
    private static final TagKey<Block> IGNORED_BLOCKS = TagKey.create(Registries.BLOCK,
            Identifier.fromNamespaceAndPath(ZendeRio.MOD_ID, "ignored"));
    /**
     * Entity types in this tag are never scanned.
     */
    private static final TagKey<EntityType<?>> IGNORED_ENTITIES = TagKey.create(Registries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath(ZendeRio.MOD_ID, "ignored_entities"));

    private NearbyStorageScanner() {
    }

    public static List<ItemSource> scan(ServerLevel level, BlockPos anchor, ServerPlayer player) {
        int radius = ZendeRio.config().radius();
        List<ItemSource> sources = new ArrayList<>();

        // Blocks are collected before entities, so callers that walk the list in order, such as
        // quick stack, fill block storage first.
        scanBlocks(level, anchor, player, radius, sources);
        scanEntities(level, anchor, radius, sources);

        return List.copyOf(sources);
    }

    private static void scanBlocks(ServerLevel level, BlockPos anchor, ServerPlayer player, int radius,
                                   List<ItemSource> sources) {
        // Inclusive cube of side 2×radius+1, e.g. radius 8 spans 17 blocks on each axis.
        BoundingBox bounds = BoundingBox.fromCorners(
                anchor.offset(-radius, -radius, -radius),
                anchor.offset(radius, radius, radius));

        // Local to one scan, so each scan adds the ender inventory at most once no matter how many
        // ender chests are in range.
        boolean enderChestSeen = false;
        for (BlockEntity blockEntity : blockEntitiesIn(level, bounds)) {
            BlockState state = blockEntity.getBlockState();

            if (state.is(Blocks.ENDER_CHEST)) {
                // Every ender chest opens the player's one ender inventory, so add it only once.
                if (!enderChestSeen) {
                    enderChestSeen = true;
                    // The source wraps the scanning player's ender inventory rather than the block
                    // entity.
                    sources.add(ContainerItemSource.of(player.getEnderChestInventory()));
                }
                continue;
            }
            // Tagged blocks and left chest halves are dropped before the platform is asked.
            if (state.is(IGNORED_BLOCKS) || isSecondaryChestHalf(state)) {
                continue;
            }
            // The platform receives only the position and decides whether storage is there.
            Services.PLATFORM.itemSourceAt(level, blockEntity.getBlockPos()).ifPresent(sources::add);
        }
    }

    /**
     * Collects the block entities inside {@code bounds} from the chunks that are already loaded;
     * no chunk is loaded for this.
     */
    private static List<BlockEntity> blockEntitiesIn(ServerLevel level, BoundingBox bounds) {
        List<BlockEntity> found = new ArrayList<>();
        // Converts block bounds to chunk coordinates by shifting right 4 bits, e.g. block -1 maps
        // to chunk -1 and block 16 to chunk 1.
        int minChunkX = SectionPos.blockToSectionCoord(bounds.minX());
        int maxChunkX = SectionPos.blockToSectionCoord(bounds.maxX());
        int minChunkZ = SectionPos.blockToSectionCoord(bounds.minZ());
        int maxChunkZ = SectionPos.blockToSectionCoord(bounds.maxZ());

        for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                // getChunkNow returns null for chunks that are not loaded, and those chunks are
                // skipped instead of being loaded.
                LevelChunk chunk = level.getChunkSource().getChunkNow(chunkX, chunkZ);
                if (chunk == null) {
                    continue;
                }
                for (BlockEntity blockEntity : chunk.getBlockEntities().values()) {
                    // Edge chunks also hold block entities outside the cube, so each position is
                    // checked again against the exact bounds.
                    if (bounds.isInside(blockEntity.getBlockPos())) {
                        found.add(blockEntity);
                    }
                }
            }
        }
        return found;
    }

    /**
     * A double chest has a block entity in each half; the left half is skipped so the chest
     * counts as one source.
     */
    private static boolean isSecondaryChestHalf(BlockState state) {
        // Only LEFT is skipped, so single chests and right halves remain, and a double chest is
        // represented by its right half's block entity.
        return state.getBlock() instanceof ChestBlock
                && state.getValue(BlockStateProperties.CHEST_TYPE) == ChestType.LEFT;
    }

    private static void scanEntities(ServerLevel level, BlockPos anchor, int radius, List<ItemSource> sources) {
        // The anchor block's unit box is inflated by radius on every side, which covers the same
        // extent as the block cube.
        AABB bounds = new AABB(anchor).inflate(radius);
        for (Entity entity : level.getEntitiesOfClass(Entity.class, bounds, NearbyStorageScanner::qualifies)) {
            sourceFor(entity).ifPresent(sources::add);
        }
    }

    /** Skips players, dead entities and entities tagged as ignored. */
    private static boolean qualifies(Entity entity) {
        // Excludes all players, the scanning player included.
        return !(entity instanceof Player)
                && entity.isAlive()
                && !entity.is(IGNORED_ENTITIES);
    }

    private static Optional<ItemSource> sourceFor(Entity entity) {
        // Chested horses only count as storage while a chest is attached.
        if (entity instanceof AbstractChestedHorse horse) {
            // A horse without a chest yields empty and is never passed to the platform.
            return horse.hasChest()
                    ? Optional.of(ContainerItemSource.of(((AbstractHorseAccessor) horse).zendeRio$inventory()))
                    : Optional.empty();
        }
        // Every other entity is left to the platform to decide.
        return Services.PLATFORM.itemSourceFor(entity);
    }
}
