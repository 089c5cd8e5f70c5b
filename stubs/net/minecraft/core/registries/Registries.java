// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public final class Registries {
    public static final Key<Block> BLOCK = new Key<>("block");
    public static final Key<EntityType<?>> ENTITY_TYPE = new Key<>("entity_type");

    private Registries() {
    }

    public record Key<T>(String name) {
    }
}
