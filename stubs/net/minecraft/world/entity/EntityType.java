// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record EntityType<T extends Entity>(Set<TagKey<EntityType<?>>> tags) {
}
