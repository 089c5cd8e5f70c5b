// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

public class Level {
    /** The loaded chunks by chunk x and z: a chunk is loaded once a block entity is set in it. */
    protected final Map<List<Integer>, LevelChunk> chunks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        chunks.computeIfAbsent(chunkKey(pos), key -> new LevelChunk()).getBlockEntities().put(pos, blockEntity);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        LevelChunk chunk = chunks.get(chunkKey(pos));
        return chunk == null ? null : chunk.getBlockEntities().get(pos);
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB bounds, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> bounds.contains(entity.blockPosition()) && filter.test(entity)).toList();
    }

    /** NeoForge's block capability lookup: asks the block entity at {@code pos}, or null. */
    public <T> T getCapability(Function<BlockEntity, T> capability, BlockPos pos, Object context) {
        // The context argument is ignored here, whereas NeoForge passes it to the registered
        // capability provider.
        return capability.apply(getBlockEntity(pos));
    }

    private static List<Integer> chunkKey(BlockPos pos) {
        return List.of(SectionPos.blockToSectionCoord(pos.x()), SectionPos.blockToSectionCoord(pos.z()));
    }
}
