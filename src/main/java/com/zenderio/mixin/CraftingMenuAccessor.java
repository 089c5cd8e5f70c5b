package com.zenderio.mixin;

import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Read-only access to {@link CraftingMenu}'s position, which the mod uses to find nearby storage. */
@Mixin(CraftingMenu.class)
public interface CraftingMenuAccessor {
    /**
     * Exposes the menu's level access, which the recipe fill uses to locate the table's storage.
     */
    @Accessor("access")
    ContainerLevelAccess zendeRio$access();
}
