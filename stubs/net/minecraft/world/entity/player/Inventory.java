// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    /**
     * Main slots only; the game's Inventory size also counts armour and offhand slots.
     */
    public Inventory() { super(36); }

    public List<ItemStack> getNonEquipmentItems() { return getItems(); }

    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < 9; }
}
