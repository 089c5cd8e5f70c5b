// Stand-in for Minecraft's CraftingMenu: a Mixin target only.
package net.minecraft.world.inventory;

public class CraftingMenu extends AbstractCraftingMenu {
}
