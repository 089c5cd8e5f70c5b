// Stand-in for Minecraft's InventoryMenu: a Mixin target only.
package net.minecraft.world.inventory;

public class InventoryMenu extends AbstractCraftingMenu {
}
