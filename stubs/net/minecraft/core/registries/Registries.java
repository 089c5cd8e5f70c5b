// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public interface Registries {
    Key<Block> BLOCK = new Key<>("block");
    Key<EntityType<?>> ENTITY_TYPE = new Key<>("entity_type");

    record Key<T>(String name) {
    }
}
