// Stand-in for Minecraft's Container.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface Container {
    /** [host] The slots, which the other members read and write. */
    List<ItemStack> getItems();

    /** [host] A list of {@code size} empty slots. */
    static List<ItemStack> emptySlots(int size) { return new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }

    default int getContainerSize() { return getItems().size(); }

    default ItemStack getItem(int slot) { return getItems().get(slot); }

    default void setItem(int slot, ItemStack stack) { getItems().set(slot, stack); }

    default ItemStack removeItem(int slot, int amount) { return getItem(slot).split(amount); }

    /**
     * Does nothing; Minecraft's block entities mark themselves for saving.
     */
    default void setChanged() {
    }

    default int getMaxStackSize(ItemStack stack) { return Math.min(64, stack.getMaxStackSize()); }

    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }
}
