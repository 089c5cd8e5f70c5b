/*
 * Exposes a horse's private inventory container so that the scanner can wrap a chested horse as an
 * item source.
 */
package com.zenderio.mixin;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.equine.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reaches a {@link AbstractHorse}'s storage; see {@link CraftingMenuAccessor}. */
@Mixin(AbstractHorse.class)
public interface AbstractHorseAccessor {
    @Accessor("inventory")
    SimpleContainer zendeRio$inventory();
}
