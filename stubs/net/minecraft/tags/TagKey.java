// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;

public record TagKey<T>(Registries.Key<T> registry, Identifier location) {
    public static <T> TagKey<T> create(Registries.Key<T> registry, Identifier location) { return new TagKey<>(registry, location); }
}
