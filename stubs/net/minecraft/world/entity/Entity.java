// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final BlockPos position;
    private boolean removed;

    public Entity(EntityType<?> type, Level level, BlockPos position) {
        this.type = type;
        this.level = level;
        this.position = position;
    }

    public Level level() { return level; }

    public BlockPos blockPosition() { return position; }

    public boolean isAlive() { return !removed; }

    /** [host] Takes the entity out of play. */
    public void discard() { removed = true; }

    public boolean is(TagKey<EntityType<?>> tag) { return type.tags().contains(tag); }

    /** NeoForge's entity capability lookup. */
    public <T> T getCapability(Function<? super Entity, T> capability) { return capability.apply(this); }
}
