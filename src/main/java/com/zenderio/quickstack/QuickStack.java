package com.zenderio.quickstack;

import com.zenderio.storage.ItemSource;
import com.zenderio.storage.NearbyStorageScanner;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Server-side "dump my backpack": for each non-hotbar inventory slot, insert what it holds into
 * nearby containers that already hold the same item. The configured scan radius is the only bound.
 */
public final class QuickStack {
    private QuickStack() {
    }

    /**
     * Moves items from the player's non-hotbar inventory slots into nearby storage, keeping whatever
     * nowhere nearby is willing to take; returns the number of items moved.
     */
    public static int dumpInventory(ServerPlayer player) {
        // Scanned once per dump, so every slot is offered the same sources in the same order.
        List<ItemSource> sources = NearbyStorageScanner.scan(player.level(), player.blockPosition(), player);
        Inventory inventory = player.getInventory();
        int dumped = 0;
        // Only non-equipment slots are walked, and hotbar slots are skipped below, so held items
        // and worn gear stay put.
        for (int slot = 0; slot < inventory.getNonEquipmentItems().size(); slot++) {
            if (Inventory.isHotbarSlot(slot) || inventory.getNonEquipmentItems().get(slot).isEmpty()) {
                continue;
            }
            dumped += dumpSlot(inventory, slot, sources);
        }
        return dumped;
    }

    /** Dumps one slot, returning how many of its items were moved. */
    private static int dumpSlot(Inventory inventory, int slot, List<ItemSource> sources) {
        ItemStack stack = inventory.getNonEquipmentItems().get(slot);
        int before = stack.getCount();

        // A copy is inserted so the live slot stack is never half-changed. The slot is then
        // overwritten with the remainder, which is empty if everything moved.
        ItemStack remainder = insertWhereContained(sources, stack.copy());
        inventory.setItem(slot, remainder);
        // For example, 64 before and 20 left means 44 moved.
        return before - remainder.getCount();
    }

    /**
     * Pours {@code stack} into each source, in scan order, that already holds the same item,
     * stopping as soon as the stack runs out. Returns what is left.
     */
    private static ItemStack insertWhereContained(List<ItemSource> sources, ItemStack stack) {
        for (ItemSource source : sources) {
            if (stack.isEmpty()) {
                break;
            }
            // A source that holds none of this item, including an empty container, is never
            // filled, so items only join stacks of their own kind.
            if (source.containsSameItem(stack)) {
                stack = source.insert(stack);
            }
        }
        return stack;
    }
}
