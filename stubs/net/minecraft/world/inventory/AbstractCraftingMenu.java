// Stand-in for Minecraft's AbstractCraftingMenu: a Mixin target only.
package net.minecraft.world.inventory;

public abstract class AbstractCraftingMenu {
}
